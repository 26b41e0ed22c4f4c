/*
 * Card state in four private LiveData fields: icon state, count, badge count and a label resource
 * id. The final getters return the same objects, so callers both observe and set them; all start
 * with no value.
 */
package app.item.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A counter card (CardBinding on InfoRowBinding2): its icon state, count, badge and label. */
public final class CardViewModel extends ViewModel {
    private final MutableLiveData<Integer> iconState = new MutableLiveData<>();
    private final MutableLiveData<Integer> countValue = new MutableLiveData<>();
    private final MutableLiveData<Integer> badgeCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> labelRes = new MutableLiveData<>();

    public final MutableLiveData<Integer> getIconState() {
        return iconState;
    }

    public final MutableLiveData<Integer> getCountValue() {
        return countValue;
    }

    public final MutableLiveData<Integer> getBadgeCount() {
        return badgeCount;
    }

    public final MutableLiveData<Integer> getLabelRes() {
        return labelRes;
    }
}
