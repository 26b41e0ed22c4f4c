/*
 * Runs the app's start through MainActivity under Robolectric in two cases. With no user, the
 * launcher hands off to AssistantActivity and stays put after the sign-in is left. With a user
 * signed up on an ApiServer and saved to preferences, the launcher stays, signs the user in again
 * and stores the refreshed profile. Its tabs and side menu then move the main graph, and once the
 * server suspends the account, another start ends in the server's error dialog.
 */
package com.daldefen.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import com.daldefen.videochat.activities.assistant.AssistantActivity;
import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.core.TwoCores;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import a8.ApiClient;
import app.data.UserInfo;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherWithoutAccountOpensSignIn() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // Checks this path's precondition: the fresh application's user id must read -1.
        assertEquals(-1, app.getUserInfo().getUserId());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // The test depends on MainActivity being the manifest's launcher.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity launcher = start.get();
        assertEquals(Lifecycle.State.RESUMED, launcher.getLifecycle().getCurrentState());

        // MainActivity starts AssistantActivity on its own during setup; that intent is then built
        // to check that it reaches RESUMED.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AssistantActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AssistantActivity> signIn = Robolectric.buildActivity(AssistantActivity.class, next).setup();
        assertEquals(Lifecycle.State.RESUMED, signIn.get().getLifecycle().getCurrentState());

        // backed out of the sign-in without signing in: the launcher stays as it was
        start.pause().stop();
        signIn.pause().stop().destroy();
        start.restart().resume();
        assertFalse(launcher.isFinishing());
        // Coming back neither finishes the launcher nor starts the sign-in again.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void launcherWithSavedUserOpensMain() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
            // An array lets the anonymous callback write the id. 0 means no answer yet and -2
            // means an error, so the check id > 0 fails for both.
            int[] id = {0};
            app.getApiClient().requestSignup(app, "pw", "device", "", "821022223333", "Kim", 0, "1990-01-01", "", "hi", 0, "",
                    new ApiClient.ResponseCallback() {
                        @Override public void onSuccess2(ApiClient.ApiResult result) { id[0] = ((ApiClient.UserProfileResult) result).getId(); }
                        @Override public void onError(int code, String message) { id[0] = -2; }
                    });
            // Polls every 10 ms for up to 10 s, idling the main looper so the callback can run.
            long end = System.currentTimeMillis() + 10_000;
            while (id[0] == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(id[0] > 0);
            app.getUserInfo().setUserId(id[0]);
            app.getUserInfo().setPassword("pw");
            // The id and password are set before saving, since the next line replaces the
            // in-memory user with the copy read back from preferences.
            app.getUserInfo().saveToPreferences(app);
            // the next start restores the saved user, as AppApplication.onCreate does
            app.setUserInfo(UserInfo.Companion.load(app));

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            MainActivity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            // With a saved user, the launcher starts nothing else and registers itself as the
            // app's main activity.
            assertNull(shadowOf(launcher).getNextStartedActivity());
            assertSame(launcher, app.getMainActivity());

            // the start signs the saved user in again: the login answer refreshes the profile
            TwoCores.await(() -> app.getUserInfo().getPoint() == 100);
            // Waiting on the points rather than a fixed delay ends as soon as the login answer is
            // applied. The copy loaded from preferences must hold the same points, which shows the
            // refresh was saved.
            assertEquals(1, app.getUserInfo().getPointValue());
            assertEquals(id[0], app.getUserInfo().getMemberId());
            assertEquals(100, UserInfo.Companion.load(app).getPoint());

            // the tabs and the side menu open their screens in the main graph
            NavController nav = ((NavHostFragment) launcher.getSupportFragmentManager().findFragmentById(R.id.main_content)).getNavController();
            ((BottomNavigationView) launcher.findViewById(R.id.tabs)).setSelectedItemId(R.id.chatRoomsFragment);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.chatRoomsFragment, nav.getCurrentDestination().getId());
            ((NavigationView) launcher.findViewById(R.id.side_menu)).getMenu().performIdentifierAction(R.id.settingFragment, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.settingFragment, nav.getCurrentDestination().getId());

            // a suspended account's start is refused in the sign-in screens' blocked dialog
            server.suspend(id[0]);
            // A new MainActivity built from the same launch intent repeats the start; its result
            // is seen only through the dialog.
            Robolectric.buildActivity(MainActivity.class, launch).setup();
            TwoCores.await(() -> dialogText(app.getString(R.string.server_error_99999)));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }

    /**
     * Returns false when there is no dialog, when the dialog has no android.R.id.message view, or
     * when the text differs.
     */
    private static boolean dialogText(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message != null && text.contentEquals(message.getText());
    }
}
