/*
 * Holds the state of a generic item shown in several layouts: visibility flags for six areas and
 * sub-areas, progress, a title, an image, a subtitle, priority and active marks, and recording
 * state. Every field is LiveData, so the bound views update on change. The three methods write
 * their LiveData with setValue, so they must run on the main thread.
 */
package items

import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event

/**
 * An item with six optional areas (CallProgressBinding on ControlsBaseBinding): which areas show
 * and the progress in percent the center area's indicator shows; as a card (CardItemBinding4 on
 * BaseBindingWithHandlers): its title, its image's address and whether the image is rounded; a
 * tap on the card posts [itemClickEvent]. As a content row (ContentBinding2): its subtitle, whether
 * its details show and its priority and active marks. As a voice recorder row (VoiceRecordBinding on
 * LongPressItemBinding): whether it records (its icon taps start and stop it), its label, the
 * bar's colour and the bar's trailing icon.
 */
class ItemViewModel(val isRoundedImage: Boolean = false) : ViewModel() {
    /**
     * Each flag starts null and counts as hidden only as far as the layout treats null.
     */
    val isRightViewVisible = MutableLiveData<Boolean>()
    val isLeftViewVisible = MutableLiveData<Boolean>()
    val isTopViewVisible = MutableLiveData<Boolean>()
    val isBottomViewVisible = MutableLiveData<Boolean>()
    val isExtraViewVisible = MutableLiveData<Boolean>()
    val isCenterViewVisible = MutableLiveData<Boolean>()
    val isCenterViewSecondaryVisible = MutableLiveData<Boolean>()
    val isCenterViewTertiaryVisible = MutableLiveData<Boolean>()
    val isProgressVisible = MutableLiveData<Boolean>()
    /**
     * Percent shown by the center area's indicator, for example 0 to 100.
     */
    val progress = MutableLiveData<Int>()
    val title = MutableLiveData<String>()
    val image = MutableLiveData<String>()
    val subtitle = MutableLiveData<Spannable>()
    val showDetails = MutableLiveData<Boolean>()
    val showTopPriorityIcon = MutableLiveData<Boolean>()
    val showHighPriorityIcon = MutableLiveData<Boolean>()
    val showMediumPriorityIcon = MutableLiveData<Boolean>()
    val showLowPriorityIcon = MutableLiveData<Boolean>()
    val showActiveIcon = MutableLiveData<Boolean>()
    /**
     * A fresh Event is posted per tap, so each tap notifies observers separately.
     */
    val itemClickEvent = MutableLiveData<Event<Boolean>>()
    val recordingState = MutableLiveData<Boolean>()
    val primaryValue = MutableLiveData<Int>()
    val secondaryValue = MutableLiveData<Int>()
    val labelText = MutableLiveData<String>()
    /**
     * true only when recordingState holds true; a value never set (null) reads as false.
     */
    val isRecording: Boolean
        get() = recordingState.value == true

    fun onItemClick() {
        itemClickEvent.value = Event(true)
    }

    /**
     * The icon taps call this and stopRecording to flip recordingState.
     */
    fun startRecording() {
        recordingState.value = true
    }

    fun stopRecording() {
        recordingState.value = false
    }
}
