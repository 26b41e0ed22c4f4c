/*
 * Function that returns a new, empty MutableLiveData on each call; SettingsViewModel passes its
 * INSTANCE to LazyKt.lazy to build the account-error stream.
 */
package app.presentation;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AccountErrorSource extends Lambda implements Function0 {
    public static final AccountErrorSource INSTANCE = new AccountErrorSource();

    AccountErrorSource() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
