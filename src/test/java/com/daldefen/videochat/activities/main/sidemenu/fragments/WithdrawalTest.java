package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.dialog.fragments.WithdrawalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import a8.ApiClient;

/** The leave form, shown as the settings footer shows it (tag "withdrawal"). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest extends MenuHost {

    private WithdrawalFragment showForm() {
        open(R.id.csCenterFragment);
        WithdrawalFragment form = new WithdrawalFragment();
        form.show(current().getChildFragmentManager(), "withdrawal");
        waitFor(() -> form.getView() != null);
        return form;
    }

    /** The form's confirm text (binding_3, third child of the form). */
    private static View confirm(WithdrawalFragment form) {
        return ((ViewGroup) form.requireView()).getChildAt(2);
    }

    @Test
    public void deletingTheAccountRemovesItAndClosesTheApp() {
        WithdrawalFragment form = showForm();
        tap(form.requireView().findViewById(R.id.leave_radio_00));
        waitFor(confirm(form)::isEnabled);
        tap(confirm(form));
        waitFor(() -> activity.isFinishing());
        boolean[] refused = new boolean[1];
        app.getApiClient().requestUserInfo(app, app.getUserInfo().getUserId(), new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess2(ApiClient.ApiResult result) {
            }

            @Override
            public void onError(int resultCode, String resultMsg) {
                refused[0] = true;
            }
        });
        waitFor(() -> refused[0]);
    }

    @Test
    public void leavingWithoutAReasonIsNotPossible() {
        WithdrawalFragment form = showForm();
        assertFalse(tap(confirm(form)));
        assertFalse(activity.isFinishing());
    }
}
