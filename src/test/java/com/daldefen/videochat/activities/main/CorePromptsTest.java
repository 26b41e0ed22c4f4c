/*
 * Checks MainActivity's answer to an authentication request from the core. The activity is set up
 * so that its core listeners are in place, and an account without a password is added to the app's
 * core; registration fails, and the activity's prompt becomes the latest dialog. The password
 * typed there and confirmed must register the account and become the core's first auth info.
 * editText finds the dialog's input by walking its decor view, since the test has no id for it.
 */
package com.daldefen.videochat.activities.main;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.daldefen.videochat.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Account;
import org.linphone.core.AccountCreator;
import org.linphone.core.Core;
import org.linphone.core.RegistrationState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's core prompts: an account the registrar asks a password for gets it from the dialog. */
@RunWith(RobolectricTestRunner.class)
public class CorePromptsTest {

    @Test
    public void thePasswordTypedInTheAuthenticationDialogRegistersTheAccount() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getUserInfo().setUserId(1);
        Robolectric.buildActivity(MainActivity.class).setup();
        Core core = AppApplication.Companion.getCoreContext().getCore();

        AccountCreator creator = core.createAccountCreator(null);
        creator.setUsername("alice");
        creator.setDomain("sip.example.org");
        // With no password the registrar's challenge can't be answered, so the first registration
        // ends in Failed and the prompt shows.
        creator.setPassword(null);
        Account account = creator.createAccountInCore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RegistrationState.Failed, account.getState());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        // The input is searched from the dialog's decor view, as the dialog's own layout is not
        // referenced by id.
        editText(dialog.getWindow().getDecorView()).setText("secret");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        // One idle after the tap is enough for the retried registration to reach Ok and for the
        // auth info to hold the typed password.
        assertEquals(RegistrationState.Ok, account.getState());
        assertEquals("secret", core.getAuthInfoList()[0].getPassword());
    }

    /**
     * Depth-first search in child order that returns the first EditText, or null if the tree has
     * none; a null here makes the caller throw a NullPointerException.
     */
    private static EditText editText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
