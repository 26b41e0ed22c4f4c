package app.assistant;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.data.AlarmMessage;

public final class StatusViewModel extends ViewModel {

    private final String tag = StatusViewModel.class.getSimpleName();

    /**
     * No initial value is set, so observers see nothing until a list is loaded.
     */
    private final MutableLiveData<List<AlarmMessage>> status = new MutableLiveData<>();

    public final MutableLiveData<List<AlarmMessage>> getStatus() {
        return this.status;
    }
}
