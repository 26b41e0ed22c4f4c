/*
 * Card state held in four private LiveData fields exposed through final getters, so callers read
 * and write the same objects. All of them start with no value. Besides the state, badge count and
 * translation, it also holds an alpha value.
 */
package app.item.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A home card (HomeCardBinding: ItemDetailBinding, ViewActionBinding): its state (0 or not), its
 * badge count and the title's vertical offset.
 */
public final class CardModel extends ViewModel {
    private final MutableLiveData<Integer> stateFlag = new MutableLiveData<>();
    private final MutableLiveData<Integer> badgeCount = new MutableLiveData<>();
    private final MutableLiveData<Float> translationValue = new MutableLiveData<>();
    private final MutableLiveData<Float> alpha = new MutableLiveData<>();

    public final MutableLiveData<Integer> getStateFlag() {
        return stateFlag;
    }

    public final MutableLiveData<Integer> getBadgeCount() {
        return badgeCount;
    }

    public final MutableLiveData<Float> getTranslationValue() {
        return translationValue;
    }

    public final MutableLiveData<Float> getAlpha() {
        return alpha;
    }
}
