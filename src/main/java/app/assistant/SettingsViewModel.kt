/*
 * Backs a settings screen whose switches mirror stored preferences. The init block seeds each
 * toggle LiveData from prefs, or from the call core for incoming-call vibration. onOptionClicked
 * flips the stored setting for a row position and then republishes it. darkModeListener turns a
 * chosen dark-mode row into a stored value and emits it as a toast event.
 */
package app.assistant

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.adapters.Event
import app.base.BaseViewModel
import app.listeners.ChatSender
import com.daldefen.videochat.R
import com.daldefen.videochat.AppApplication
import java.util.ArrayList

class SettingsViewModel  : BaseViewModel() {
    private val TAG = SettingsViewModel::class.java.simpleName
    private val app = AppApplication.coreContext.context.getApplicationContext() as AppApplication

    /**
     * Each toggle is filled from the store in init and after every flip in onOptionClicked, so
     * observers see the persisted value, not a locally negated copy.
     */
    val notificationsEnabled: MutableLiveData<Boolean> = MediatorLiveData<Boolean>()
    val soundEnabled = MediatorLiveData<Boolean>()
    val vibrationOnMessage = MediatorLiveData<Boolean>()
    val showAvatar = MediatorLiveData<Boolean>()
    val autoDownload = MediatorLiveData<Boolean>()
    val vibrationOnCall = MediatorLiveData<Boolean>()
    val hideOnline = MediatorLiveData<Boolean>()
    val locationEnabled = MediatorLiveData<Boolean>()


    /**
     * Labels are added in the same order as darkModeValues, so a row index picks the same entry in
     * both lists.
     */
    val languageNames = MutableLiveData<List<String>>()

    /**
     * The position indexes darkModeValues directly, so 0 stores -1 and 2 stores 1; a position
     * outside 0..2 makes the ArrayList lookup throw before anything is saved.
     */
    val darkModeListener = object: ChatSender {
        override fun onDarkModeSelected( position: Int) {
            darkModeIndex.value = position
            val checkedValue = darkModeValues[position]
            prefs.setDarkMode( checkedValue )
            toastEvent.value = Event(checkedValue)
        }
    }
    val darkModeIndex = MutableLiveData<Int>()
    private val darkModeValues = arrayListOf<Int>( -1, 0, 1 )

    // event
    val toastEvent = MutableLiveData<Event<Int>>()
    val cacheSize = MediatorLiveData<Any>()

    init {
        notificationsEnabled.value = prefs.notificationsEnabled
        soundEnabled.value = prefs.soundEnabled
        vibrationOnMessage.value = prefs.vibrationOnMessage
        showAvatar.value = prefs.showAvatar
        autoDownload.value = prefs.autoDownload
        vibrationOnCall.value =  AppApplication.coreContext.core.isVibrationOnIncomingCallEnabled
        hideOnline.value = prefs.hideOnline
        locationEnabled.value = prefs.locationEnabled
        cacheSize.value = app.userInfo

        languageNames.value =  ArrayList<String>().apply { // this : ArrayList
            this.add(prefs.getString(R.string.dark_mode_auto))
            this.add(prefs.getString(R.string.dark_mode_off))
            this.add(prefs.getString(R.string.dark_mode_on))
        }

        // indexOf yields -1 when the stored value is not one of the three entries, so no row
        // starts checked.
        darkModeIndex.value = darkModeValues.indexOf( prefs.darkModeValue )
    }

    /**
     * Each branch writes the negated setting first and then reads it back from the store for the
     * LiveData; positions other than 0 to 7 fall through and change nothing.
     */
    fun onOptionClicked(position: Int) {
        when (position) {
            0 -> {
                prefs.setNotificationsEnabled(prefs.notificationsEnabled.not())
                notificationsEnabled.setValue(prefs.notificationsEnabled)
            }
            1 -> {
                prefs.setSoundEnabled(prefs.soundEnabled.not())
                soundEnabled.setValue(prefs.soundEnabled)
            }
            2 -> {
                prefs.setVibrationOnMessage(prefs.vibrationOnMessage.not())
                vibrationOnMessage.setValue(prefs.vibrationOnMessage)
            }
            3 -> {
                prefs.setShowAvatar(prefs.showAvatar.not())
                showAvatar.setValue(prefs.showAvatar)
            }
            4 -> {
                prefs.setAutoDownload(prefs.autoDownload.not())
                autoDownload.setValue(prefs.autoDownload)
            }
            // Incoming-call vibration is kept on the call core instead of prefs, so both the
            // toggle and the read-back go through the core.
            5 -> {
                AppApplication.coreContext.core.setVibrationOnIncomingCallEnabled(
                    AppApplication.coreContext.core.isVibrationOnIncomingCallEnabled.not()
                )
                vibrationOnCall.setValue( AppApplication.coreContext.core.isVibrationOnIncomingCallEnabled)
            }
            6 -> {
                prefs.setHideOnline(prefs.hideOnline.not())
                hideOnline.setValue(prefs.hideOnline)
            }
            7-> {
                prefs.setLocationEnabled( prefs.locationEnabled.not())
                locationEnabled.setValue(prefs.locationEnabled)

                // Seconds since the epoch, narrowed to Int when stored; turning location off
                // stores 0 and switches the location service off.
                val currentTime = System.currentTimeMillis()/1000
                if( prefs.locationEnabled ) {
                    prefs.setLocationTime( currentTime.toInt() )
                    AppApplication.coreContext.setLocationService( app.locationOn() )
                }else {
                    prefs.setLocationTime( 0 )
                    AppApplication.coreContext.setLocationService( app.locationOff() )
                }
            }

            else -> {

            }
        }
    }
}
