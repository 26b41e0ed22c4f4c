/*
 * Builds a SettingsViewModel around the AccountCreator given at construction; create returns that
 * view model whatever class is requested.
 */
package app.presentation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.linphone.core.AccountCreator;

public final class AccountLoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final AccountCreator accountCreator;

    public AccountLoginViewModelFactory(AccountCreator accountCreator) {
        super();
        this.accountCreator = accountCreator;
    }

    @Override
    public ViewModel create(Class modelClass) {
        return new SettingsViewModel(accountCreator);
    }
}
