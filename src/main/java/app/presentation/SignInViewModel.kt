package app.presentation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import com.daldefen.videochat.AppApplication
import org.linphone.core.Account
import org.linphone.core.AccountCreator
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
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

    private val accounts = ArrayList<Account>()

    private val listener = object : CoreListenerStub() {
        override fun onAccountRegistrationStateChanged(core: Core, account: Account, state: RegistrationState, message: String) {
            if (!accounts.contains(account)) return
            Log.i(logTag, "[Assistant] [Sign In] Registration state is $state: $message")
            if (state == RegistrationState.Ok) {
                accounts.remove(account)
                freeAccountCheck.value = Event(true)
            } else if (state == RegistrationState.Failed) {
                accounts.remove(account)
                invalidCredentials.value = Event(true)
            }
        }
    }

    init {
        AppApplication.coreContext.core.addListener(listener)
    }

    fun login() {
        val account = accountCreator.createAccountInCore()
        if (account == null) {
            Log.e(logTag, "[Assistant] [Sign In] Account creator couldn't create account")
            assistantMessage.value = Event("Error: Failed to create account object")
            return
        }
        accounts.add(account)
    }

    /** After refused credentials: the same creator values are tried again. */
    fun retry() = login()

    override fun onCleared() {
        AppApplication.coreContext.core.removeListener(listener)
        super.onCleared()
    }
}
