/*
 * Serves two bindings with one class: a conversation row and the settings screen. It holds only
 * the LiveData fields the layouts bind and plain listener properties. Its only logic is exposing
 * the constructor's display-name choice, and all values come from whoever creates it.
 */
package conversation

import androidx.lifecycle.MutableLiveData
import app.presenter.CallPresenter
import app.settings.InputValidator
import chat.ChatSender

/**
 * A conversation row (ConversationItemBinding): the peer's display name or address, the icon's
 * size, whether the title shows; a tap hands the address to [chatSender]. As the settings screen's
 * model (SettingsFragmentBinding): its rows' titles, values and checked states (the switches write
 * theirs back), the list row's options and selection, whether it loads, and each row's listener
 * (text rows an InputValidator, the others a CallPresenter).
 */
class ConversationViewModel(val chatSender: ChatSender? = null, private val displayNameFirst: Boolean = true) {
    /**
     * The row's fields start without a value until a caller sets them.
     */
    val displayName = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val iconWidth = MutableLiveData<Int>()
    val iconHeight = MutableLiveData<Int>()
    val titleVisible = MutableLiveData<Boolean>()

    /**
     * The settings fields hold titles as strings, values as ints and checked states as booleans,
     * all unset until a caller fills them.
     */
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val firstTitle = MutableLiveData<String>()
    val firstSubtitle = MutableLiveData<String>()
    val thirdTitle = MutableLiveData<String>()
    val fourthTitle = MutableLiveData<String>()
    val seventhTitle = MutableLiveData<String>()
    val tenthTitle = MutableLiveData<String>()
    val eleventhTitle = MutableLiveData<String>()
    val fourteenthTitle = MutableLiveData<String>()
    val fifthValue = MutableLiveData<Int>()
    val sixthValue = MutableLiveData<Int>()
    val firstChecked = MutableLiveData<Boolean>()
    val secondChecked = MutableLiveData<Boolean>()
    val thirdChecked = MutableLiveData<Boolean>()
    val fourthChecked = MutableLiveData<Boolean>()
    val eighthChecked = MutableLiveData<Boolean>()
    val ninthChecked = MutableLiveData<Boolean>()
    val thirteenthChecked = MutableLiveData<Boolean>()
    val seventeenthChecked = MutableLiveData<Boolean>()
    val eighteenthChecked = MutableLiveData<Boolean>()
    val nineteenthHidden = MutableLiveData<Boolean>()
    /**
     * listSelected and loading start unset (null) rather than false.
     */
    val listSelected = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * An untyped list: its elements can be of any type, so the reader must know what a given
     * caller put in.
     */
    val options = MutableLiveData<ArrayList<Any>>()
    val selectedPosition = MutableLiveData<Int>()
    /**
     * The listener slots are plain properties, not LiveData, so a bound view does not see a later
     * reassignment by itself. Each slot is either a CallPresenter or an InputValidator, as typed.
     */
    var sender: CallPresenter? = null
    var sender1: InputValidator? = null
    var sender2: InputValidator? = null
    var sender3: CallPresenter? = null
    var sender4: InputValidator? = null
    var sender5: InputValidator? = null
    var sender6: CallPresenter? = null
    var sender7: CallPresenter? = null
    var sender8: CallPresenter? = null
    var sender9: CallPresenter? = null
    var sender10: InputValidator? = null
    var sender11: InputValidator? = null
    var sender12: CallPresenter? = null
    var sender13: CallPresenter? = null
    var sender14: InputValidator? = null
    var sender15: InputValidator? = null
    var sender16: InputValidator? = null
    var sender17: InputValidator? = null
    var sender18: InputValidator? = null
    var sender19: InputValidator? = null
    var sender20: CallPresenter? = null
    var sender21: CallPresenter? = null
    var sender22: CallPresenter? = null
    var sender23: CallPresenter? = null
    var sender24: InputValidator? = null

    /**
     * Returns the constructor flag, which is true by default and never changed by this class.
     */
    fun useDisplayName(): Boolean = displayNameFirst
}
