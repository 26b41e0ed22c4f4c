/*
 * One Boolean LiveData for the overlay, starting with no value; the final getter returns the same
 * object to read and to set.
 */
package app.item.viewmodel;

import androidx.lifecycle.MutableLiveData;

/** The drawer's overlay (MainDrawerBinding): whether it shows. */
public final class OverlayViewModel {
    private final MutableLiveData<Boolean> overlayVisible = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getOverlayVisible() {
        return overlayVisible;
    }
}
