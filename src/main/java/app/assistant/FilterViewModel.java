/*
 * Holds observable filter state: a position, a text, a count and a flag. The constructor seeds
 * each one (zero, empty, zero, false), so none of them starts as null. The tag field keeps the
 * simple class name.
 */
package app.assistant;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FilterViewModel extends ViewModel {
    private final String tag = FilterViewModel.class.getSimpleName();

    private final MutableLiveData<Integer> position;

    private final MutableLiveData<String> text;

    private final MutableLiveData<Integer> count;

    private final MutableLiveData<Boolean> flag;

    public final MutableLiveData<String> getText() {
        return text;
    }

    public final MutableLiveData<Integer> getPosition() {
        return position;
    }

    public final MutableLiveData<Boolean> getFlag() {
        return flag;
    }

    public final MutableLiveData<Integer> getCount() {
        return count;
    }

    public FilterViewModel() {
        position = new MutableLiveData();
        text = new MutableLiveData();
        count = new MutableLiveData();
        flag = new MutableLiveData();

        // One boxed zero is shared by position and count; Integer is immutable, so neither value
        // can change the other.
        Integer zero = 0;
        position.setValue(zero);
        text.setValue("");
        count.setValue(zero);
        flag.setValue(false);
    }
}
