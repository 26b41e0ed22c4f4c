/*
 * Always builds a PhoneAccountViewModel on the given AccountCreator, whatever modelClass asks for;
 * the unchecked cast fails for any other class.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.linphone.core.AccountCreator

class PhoneAccountViewModelFactory(private val accountCreator: AccountCreator) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PhoneAccountViewModel(accountCreator) as T
}
