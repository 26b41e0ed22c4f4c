/*
 * Drives the settings screen through the MenuHost harness: settings() opens it, waits for the
 * SettingFragment's view, and tests then reach its children by position. One test flips the
 * notifications option and checks both the stored preference and which switch shows it. The other
 * goes from the footer into the withdrawal form, picks a reason and confirms. It then takes the
 * server's refusal of a user-info lookup for the old user id as proof the account is gone.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.dialog.fragments.WithdrawalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import a8.ApiClient;

/** The settings screen stores its options and shows each on its own switch; its footer deletes the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MenuHost {

    /**
     * Returns the fragment's root so callers can index its children; the wait is needed because
     * navigation completes asynchronously and requireView throws while the view is still null.
     */
    private ViewGroup settings() {
        open(R.id.settingFragment);
        waitFor(() -> current() instanceof SettingFragment && current().getView() != null);
        return (ViewGroup) current().requireView();
    }

    @Test
    public void anOptionIsStoredWhenTapped() {
        ViewGroup view = settings();
        boolean before = AppApplication.corePreferences.getNotificationsEnabled();
        // Child 1 is the notifications switch; the assert right after reads the preference at
        // once, so the tap must store it synchronously.
        tap(view.getChildAt(1));
        assertEquals(!before, AppApplication.corePreferences.getNotificationsEnabled());
        // the tapped switch, not another one, shows the new state
        waitFor(() -> view.getChildAt(1).isSelected() == !before
                && view.getChildAt(2).isSelected() == AppApplication.corePreferences.getSoundEnabled());
    }

    @Test
    public void deletingTheAccountFromTheFooterSignsTheUserOut() {
        ViewGroup view = settings();
        // Child 12 is the footer; tapping it adds the withdrawal form as a child fragment of the
        // settings screen under the tag "withdrawal".
        tap(view.getChildAt(12));
        waitFor(() -> current().getChildFragmentManager().findFragmentByTag("withdrawal") != null);
        WithdrawalFragment form = (WithdrawalFragment) current().getChildFragmentManager().findFragmentByTag("withdrawal");
        waitFor(() -> form.getView() != null);
        // Child 2 of the form is the leave button, which stays disabled until a reason radio is
        // checked, hence the wait after the tap below.
        View leave = ((ViewGroup) form.requireView()).getChildAt(2);
        tap(form.requireView().findViewById(R.id.leave_radio_00));
        waitFor(leave::isEnabled);
        tap(leave);
        waitFor(() -> activity.isFinishing());
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // poll; only onError sets it, so a successful lookup would time the test out.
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
}
