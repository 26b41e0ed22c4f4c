package app.item.viewmodel

import androidx.lifecycle.MutableLiveData

/** The drawer's overlay (MainDrawerBinding): whether it shows. */
class OverlayViewModel {
    val overlayVisible = MutableLiveData<Boolean>()
}
