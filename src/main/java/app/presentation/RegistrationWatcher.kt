/*
 * Creates SIP accounts from an AccountCreator and reports once per account whether its
 * registration ended Ok or Failed. The owner must add it to the core as a listener so registration
 * events reach it; create records each new account, and the callback acts only on recorded
 * accounts, calling onOk or onFailed and forgetting that account. logTag and step only label the
 * log lines.
 */
package app.presentation

import android.util.Log
import com.daldefen.videochat.AppApplication
import org.linphone.core.Account
import org.linphone.core.AccountCreator
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.RegistrationState

/**
 * The core listener of the sign-in screens' models (SignInViewModel, PhoneAccountViewModel): it
 * creates the SIP account a creator holds and follows its registration until Ok or Failed.
 */
class RegistrationWatcher(
    private val logTag: String,
    private val step: String,
    private val onOk: () -> Unit,
    private val onFailed: () -> Unit
) : CoreListenerStub() {
    /**
     * Accounts created here whose registration has not yet reached Ok or Failed; events for any
     * other account are ignored.
     */
    private val accounts = ArrayList<Account>()

    /** Creates the creator's account in the core; false when the creator could not. */
    fun create(creator: AccountCreator): Boolean {
        val account = creator.createAccountInCore()
        if (account == null) {
            Log.e(logTag, "[Assistant] [$step] Account creator couldn't create account")
            return false
        }
        accounts.add(account)
        // a signed-in main-domain account runs in background mode, as sign-up's box sets it (the profile form needs it)
        if (creator.domain == AppApplication.corePreferences.defaultDomain) AppApplication.corePreferences.setBackgroundModeEnabled(true)
        return true
    }

    override fun onAccountRegistrationStateChanged(core: Core, account: Account, state: RegistrationState, message: String) {
        if (!accounts.contains(account)) return
        Log.i(logTag, "[Assistant] [$step] Registration state is $state: $message")
        // Intermediate states are only logged and the account stays recorded; removing it on Ok or
        // Failed keeps a later state change of the same account from firing a callback a second
        // time.
        if (state == RegistrationState.Ok) {
            accounts.remove(account)
            onOk()
        } else if (state == RegistrationState.Failed) {
            accounts.remove(account)
            onFailed()
        }
    }
}
