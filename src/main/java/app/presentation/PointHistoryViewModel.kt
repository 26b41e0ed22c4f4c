package app.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldefen.videochat.AppApplication
import org.linphone.core.AccountCreator

/** The assistant's shared state (activity scope): the account creator the sign-in screens fill. */
class PointHistoryViewModel : ViewModel() {
    val assistantResponse = MutableLiveData<String>()

    private var accountCreator: AccountCreator? = null

    fun createAccountCreator(): AccountCreator =
        accountCreator ?: AppApplication.coreContext.core
            .createAccountCreator(AppApplication.corePreferences.xmlRpcServerUrl).also { accountCreator = it }
}
