/*
 * Wires the form. init makes sendEnabled and validateEnabled follow the text fields and registers
 * the RegistrationWatcher on the app's shared core; onCleared removes it. Taps only set flags and
 * post events, and the fragment does the checks and calls createAccount and reset itself.
 */
package viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import app.presentation.RegistrationWatcher
import com.daldefen.videochat.AppApplication
import org.linphone.core.AccountCreator

/**
 * The phone-number sign-in form (PhoneAccountCreationFragment, bound by LoginFormBinding): the
 * country code and number go into the account creator, "send" asks the fragment to check the
 * number, "confirm" to check the code; the SIP accounts the fragment fills in are created here.
 */
class PhoneAccountViewModel(val creator: AccountCreator) : ViewModel() {
    private val logTag = PhoneAccountViewModel::class.java.simpleName

    /**
     * These start as empty strings, so the !! in onSignUpClick holds unless a caller stores null.
     */
    val countryCode = MutableLiveData("")
    val phoneNumber = MutableLiveData("")
    val verificationCode = MutableLiveData("")
    val title = MutableLiveData("")

    val resendEnabled = MutableLiveData(false)
    val submitting = MutableLiveData(false)
    val sending = MutableLiveData(false)
    val checking = MutableLiveData(false)
    val busy = MutableLiveData(false)
    val needsRegistration = MutableLiveData(false)
    val subAccountChecked = MutableLiveData(false)

    val sendEnabled = MediatorLiveData<Boolean>()
    val validateEnabled = MediatorLiveData<Boolean>()

    val retryEvent = MutableLiveData<Event<Boolean>>()
    val validateEvent = MutableLiveData<Event<Boolean>>()
    val errorEvent = MutableLiveData<Event<String>>()
    val subAccountEvent = MutableLiveData<Event<Boolean>>()
    val invalidCredentialsEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Declared before init so that it exists when init registers it; property initializers and
     * init blocks run in source order.
     */
    private val listener = RegistrationWatcher(logTag, "Phone Account",
        { subAccountEvent.value = Event(true) }, { invalidCredentialsEvent.value = Event(true) })

    init {
        // Both sources run the same check, so a change to either field recomputes sendEnabled. The
        // sources are only observed while sendEnabled has an active observer.
        sendEnabled.addSource(phoneNumber) { sendEnabled.value = isNumberValid() }
        sendEnabled.addSource(countryCode) { sendEnabled.value = isNumberValid() }
        // Whitespace counts as blank, so a code of spaces keeps confirm disabled.
        validateEnabled.addSource(verificationCode) { validateEnabled.value = !verificationCode.value.isNullOrBlank() }
        AppApplication.coreContext.core.addListener(listener)
    }

    private fun isNumberValid() = !phoneNumber.value.isNullOrBlank() && !countryCode.value.isNullOrBlank()

    /** The send button: the full number goes into the creator, then the fragment checks it. */
    fun onSignUpClick() {
        // Example: countryCode "+82 " gives "82", and phoneNumber "01011112222" loses its leading
        // zero, giving "+821011112222". trimStart drops every leading zero, not just one.
        val code = countryCode.value!!.trim().removePrefix("+")
        creator.phoneNumber = "+" + code + phoneNumber.value!!.trim().trimStart('0')
        busy.value = true
        sending.value = true
        retryEvent.value = Event(true)
    }

    /** The confirm button. */
    fun onSubmitClick() {
        submitting.value = true
        validateEvent.value = Event(true)
    }

    /** Creates in the core the SIP account the creator holds now. */
    fun createAccount() {
        // A false result from the watcher's create becomes an errorEvent with a fixed message; on
        // true, nothing is posted here.
        if (!listener.create(creator)) errorEvent.value = Event("Error: Failed to create account object")
    }

    /** After refused credentials: the form starts over with a new code. */
    fun reset() {
        verificationCode.value = ""
        submitting.value = false
        resendEnabled.value = true
    }

    /**
     * Removes the listener from the app-wide core, so the core stops calling into a cleared model.
     */
    override fun onCleared() {
        AppApplication.coreContext.core.removeListener(listener)
        super.onCleared()
    }
}
