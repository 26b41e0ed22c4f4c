/*
 * Drives one sign-in attempt: its watcher turns the account's registration into freeAccountCheck
 * on Ok or invalidCredentials on Failed, and login reports a creation failure through
 * assistantMessage. The watcher is on the core from construction until onCleared.
 */
package app.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import com.daldefen.videochat.AppApplication
import org.linphone.core.AccountCreator
import org.linphone.core.RegistrationState

/**
 * Signs the SIP account the creator holds in (LoginFragment): a registered account reports
 * freeAccountCheck, refused credentials invalidCredentials.
 */
class SignInViewModel(val accountCreator: AccountCreator) : ViewModel() {
    private val logTag = SignInViewModel::class.java.simpleName

    val subAccountLoaded = MutableLiveData(false)
    val assistantMessage = MutableLiveData<Event<String>>()
    val freeAccountCheck = MutableLiveData<Event<Boolean>>()
    val invalidCredentials = MutableLiveData<Event<Boolean>>()

    private val listener = RegistrationWatcher(logTag, "Sign In",
        { freeAccountCheck.value = Event(true) }, { invalidCredentials.value = Event(true) })

    init {
        AppApplication.coreContext.core.addListener(listener)
    }

    fun login() {
        // A false result means no account was added, so no registration event will follow for this
        // attempt.
        if (!listener.create(accountCreator)) assistantMessage.value = Event("Error: Failed to create account object")
    }

    /**
     * After refused credentials: the refused account is dropped and the same creator values are
     * tried again.
     */
    fun retry() {
        val core = AppApplication.coreContext.core
        // Only failed accounts whose identity username and domain both equal the creator's are
        // removed; for example, with a failed and a registered account for the same user, only the
        // failed one goes before login adds a new account from the same values.
        core.accountList.filter {
            it.state == RegistrationState.Failed && it.params.identityAddress?.username == accountCreator.username &&
                it.params.identityAddress?.domain == accountCreator.domain
        }.forEach { core.removeAccount(it) }
        login()
    }

    override fun onCleared() {
        AppApplication.coreContext.core.removeListener(listener)
        super.onCleared()
    }
}
