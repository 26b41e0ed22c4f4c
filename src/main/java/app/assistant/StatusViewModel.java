package app.assistant;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {

    private final String tag = StatusViewModel.class.getSimpleName();

    /**
     * No initial value is set, so observers see nothing until something posts a status.
     */
    private final MutableLiveData<Boolean> status = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getStatus() {
        return this.status;
    }
}
