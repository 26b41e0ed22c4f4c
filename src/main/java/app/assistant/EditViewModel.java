/*
 * Keeps three observable editor values, seeded in the constructor as an empty string, zero and
 * false; count and flag are exposed through getters.
 */
package app.assistant;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class EditViewModel extends ViewModel {

    private final MutableLiveData<String> text;

    private final MutableLiveData<Integer> count;

    private final MutableLiveData<Boolean> flag;

    public final MutableLiveData<Boolean> getFlag()  {
        return this.flag;
    }

    public final MutableLiveData<Integer> getCount()  {
        return this.count;
    }

    public EditViewModel()  {
        this.text = new MutableLiveData<>();
        this.count = new MutableLiveData<>();
        this.flag = new MutableLiveData<>();

        // Seeding means each value is non-null from the start, so readers can unbox count and flag
        // without meeting null.
        this.text.setValue("");
        this.count.setValue(0);
        this.flag.setValue(false);
    }
}
