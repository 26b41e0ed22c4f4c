/*
 * Holds one observable text, set to an empty string at construction so it has a value before
 * anything else writes it.
 */
package app.assistant;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class NoticeViewModel extends ViewModel {

    private final MutableLiveData<String> text = new MutableLiveData<>();

    public final MutableLiveData<String> getText() {
        return this.text;
    }

    public NoticeViewModel() {
        this.text.setValue("");
    }
}
