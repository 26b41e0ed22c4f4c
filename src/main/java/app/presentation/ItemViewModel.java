package app.presentation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A six-entry menu (MenuGridBinding on ListenerTextBinding): the selected entry, 1 to 6. */
public final class ItemViewModel extends ViewModel {
    private final MutableLiveData<Integer> selection = new MutableLiveData<>();

    public final MutableLiveData<Integer> getSelection() {
        return selection;
    }

    public final void handleClick(int entry) {
        selection.setValue(entry);
    }
}
