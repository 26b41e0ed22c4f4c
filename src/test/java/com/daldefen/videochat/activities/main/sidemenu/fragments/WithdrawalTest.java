/*
 * Shows the withdrawal form over the csCenter screen as a child dialog tagged "withdrawal", the
 * way the settings footer shows it. It checks that confirming with no reason chosen neither
 * handles the tap nor finishes the activity.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.dialog.fragments.WithdrawalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leave form, shown as the settings footer shows it (tag "withdrawal"). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest extends MenuHost {

    private WithdrawalFragment showForm() {
        open(R.id.csCenterFragment);
        WithdrawalFragment form = new WithdrawalFragment();
        form.show(current().getChildFragmentManager(), "withdrawal");
        // show() commits asynchronously, so the form's view is awaited before a test touches it.
        waitFor(() -> form.getView() != null);
        return form;
    }

    /** The form's confirm text (binding_3, third child of the form). */
    private static View confirm(WithdrawalFragment form) {
        return ((ViewGroup) form.requireView()).getChildAt(2);
    }

    @Test
    public void leavingWithoutAReasonIsNotPossible() {
        WithdrawalFragment form = showForm();
        // tap returns false because the confirm view ignores the tap while no reason is checked.
        assertFalse(tap(confirm(form)));
        assertFalse(activity.isFinishing());
    }
}
