/*
 * Robolectric tests that start a local ApiServer for each test, point the app's "server"
 * preferences at it, create users and relations through the TwoCores helpers and the app's
 * ApiClient, then build MainActivity and check its home screen. Every test follows the same order:
 * store the server address under "domain", sign users up, set the signed-in id and password on the
 * application's UserInfo, and only then build the activity, so anything the activity asks for at
 * start goes to the server that already holds the test's data. The home lists are read through
 * ids(), which turns a list's AvatarAdapter contents into user ids. The tests cover the list
 * contents, the error dialog for an unknown user, the see-all list screen across a recreate and a
 * trip to Settings, the video sex filter, and the new-users pop-up. ReportBlockTest.find is reused
 * to locate views by their text.
 */
package com.daldefen.videochat.home;

import static com.daldefen.videochat.core.TwoCores.signUp;
import static com.daldefen.videochat.core.TwoCores.await;
import static com.daldefen.videochat.core.TwoCores.idle;
import static com.daldefen.videochat.core.TwoCores.layOut;
import static com.daldefen.videochat.core.TwoCores.request;
import static com.daldefen.videochat.core.TwoCores.requestsEnded;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.activities.main.sidemenu.fragments.FriendFragment;
import com.daldefen.videochat.activities.main.video.fragments.VideoFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import a8.ApiClient;
import app.adapter.AvatarAdapter;
import app.adapter.UserInfoAdapter;
import app.data.UserInfo;
import server.ApiServer;

/** MainActivity's home screen against the server stand-in: each list shows the users the server holds in it. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server instance; the URL the app should use is read back through
        // server.address(), so the port argument is not needed anywhere else.
        server = ApiServer.start(0);
    }

    @After
    public void stopServer() {
        // Stopped after every test, including a failed one, so a server lives only for the test
        // that started it.
        server.stop();
    }

    @Test
    public void homeListsShowTheServersLists() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, unlike apply(), so the address is stored before signUp
        // and the activity run.
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        // signUp returns the new user's id; Alice is signed up with 1 as the sex argument and the
        // three others with 0, and setSex(1) below puts the same value on the signed-in UserInfo.
        int me = signUp(app, "Alice", 1);
        int bob = signUp(app, "Bob", 0);
        int carol = signUp(app, "Carol", 0);
        int dave = signUp(app, "Dave", 0);
        app.getUserInfo().setUserId(me);
        app.getUserInfo().setPassword("pw");
        app.getUserInfo().setSex(1);
        ApiClient api = app.getApiClient();
        // Bob is followed, Carol liked and Dave blocked before the activity exists, so the lists
        // can only get these users from what the activity loads from the server.
        request(cb -> api.requestSetUserFollow(app, me, bob, cb, false));
        request(cb -> api.requestSetUserLike(app, me, carol, cb, false));
        request(cb -> api.requestAddFriendBlock(app, me, dave, false, cb));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView blocked = activity.findViewById(R.id.seventh_list);
        // All five counts are waited on together so none of the asserts below reads a list that is
        // still loading: one blocked user, two users in first_list, a hidden fourth_list, one
        // followed user and one liked user.
        await(() -> ids(blocked).size() == 1 && ids(activity.findViewById(R.id.first_list)).size() == 2
                && activity.findViewById(R.id.fourth_list).getVisibility() == android.view.View.GONE
                && ids(activity.findViewById(R.id.third_list)).size() == 1 && ids(activity.findViewById(R.id.fifth_list)).size() == 1);

        // The comparison is order-sensitive: first_list must hold Carol before Bob.
        assertEquals(List.of(carol, bob), ids(activity.findViewById(R.id.first_list)));
        assertEquals(List.of(bob), ids(activity.findViewById(R.id.third_list)));
        assertEquals(List.of(carol), ids(activity.findViewById(R.id.fifth_list)));
        assertEquals(List.of(dave), ids(blocked));
        // nobody follows Alice: the empty followers list is hidden
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.fourth_list).getVisibility());
    }

    @Test
    public void profileOfAUserTheServerLacksShowsTheServerErrorDialog() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        // Erin has no follows, likes or blocks, so the only dialog the test expects comes from the
        // profile request.
        app.getUserInfo().setUserId(signUp(app, "Erin", 0));
        app.getUserInfo().setPassword("pw");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        UserInfo gone = new UserInfo();
        // An id that none of the test's sign-ups is expected to produce, so the profile request
        // asks for a user the server does not have.
        gone.setUserId(99999);
        activity.showUserProfile(gone, false);
        // Only an appcompat AlertDialog ends the wait, so another kind of dialog shown earlier,
        // such as a progress dialog, does not count.
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        // The shown dialog must also be the one MainActivity keeps through its Companion
        // getDialog, not just any dialog on screen.
        assertEquals(dialog, MainActivity.Companion.getDialog(activity));
        // The message is read from the alert's standard android.R.id.message view and must equal
        // the server_error_10004 string resource.
        assertEquals(app.getString(R.string.server_error_10004), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void eachListHasItsHeadingAndSeeAllOpensTheWholeList() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        int alice = signUp(app, "Alice", 1);
        app.getUserInfo().setUserId(alice);
        app.getUserInfo().setPassword("pw");
        // one more than a page (20) followed
        for (int i = 1; i <= 21; i++) {
            // 21 users are signed up and followed one after another, each request finishing before
            // the next sign-up, so all 21 follows exist before the activity starts.
            int followed = signUp(app, "M" + i, 0);
            // followed is declared inside the loop so the lambda can capture it; the loop variable
            // i is not effectively final and could not be captured.
            request(cb -> app.getApiClient().requestSetUserFollow(app, alice, followed, cb, false));
        }
        // The controller is kept so recreate() can rebuild the same activity later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The home screen is the NavHostFragment's primary navigation fragment; waiting for its
        // view keeps requireView() below from throwing IllegalStateException.
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        View home = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();

        // find searches the whole home view tree by text, and the isShown assert checks that the
        // heading is actually visible, not just present.
        TextView following = ReportBlockTest.find(home, app.getString(R.string.friend_title_follow_type0));
        assertTrue(following.isShown());
        // The see-all link is taken as the second child of the heading's parent, so this line
        // depends on the order of views in the heading row.
        TextView seeAll = (TextView) ((ViewGroup) following.getParent()).getChildAt(1);
        assertEquals(app.getString(R.string.home_see_all), seeAll.getText().toString());
        assertTrue(ReportBlockTest.find(home, app.getString(R.string.friend_title_like_type0)).isShown());

        tap(seeAll);
        // the list screen, a page of its rows
        await(() -> rows(host) == 20);
        assertTrue(ReportBlockTest.find(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView(),
                app.getString(R.string.friend_title_follow_type0)) != null);

        // a turn shows the first page again
        controller.recreate();
        NavHostFragment turned = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
        // requestsEnded is part of the condition so a second page cannot arrive after the count
        // was read; the assert after idle() checks that the count stays at 20 rather than only
        // reaching it once.
        await(() -> rows(turned) == 20 && requestsEnded(app));
        idle();
        assertEquals(20, rows(turned));

        // so does coming back to it from Settings
        MainActivity back = controller.get();
        NavigationView menu = back.findViewById(R.id.side_menu);
        // The Settings item is fired directly through the menu's performIdentifierAction, without
        // opening the side menu first.
        menu.getMenu().performIdentifierAction(R.id.settingFragment, 0);
        idle();
        // Going back returns to the list screen, which must again hold exactly the first page of
        // 20.
        back.getOnBackPressedDispatcher().onBackPressed();
        await(() -> rows(turned) == 20 && requestsEnded(app));
        idle();
        assertEquals(20, rows(turned));
    }

    /** The rows of the list screen [host] shows. */
    private static int rows(NavHostFragment host) {
        // Any other screen, or one whose view does not exist yet, gives -1, which no wait in this
        // file accepts.
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return screen instanceof FriendFragment && screen.getView() != null
                ? ((FriendFragment) screen).getBinding().recyclerView.getAdapter().getItemCount() : -1;
    }

    @Test
    public void theNewAndPopularListsAndTheVideoFilterShowTheAskedSex() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        int bob = signUp(app, "Bob", 0);
        int fiona = signUp(app, "Fiona", 1);
        // Alice is signed up after Bob and Fiona and set as the signed-in user with sex 1.
        app.getUserInfo().setUserId(signUp(app, "Alice", 1));
        app.getUserInfo().setPassword("pw");
        app.getUserInfo().setSex(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the other sex; the start's other requests end before the video tab sends its own
        await(() -> ids(activity.findViewById(R.id.first_list)).equals(List.of(bob))
                && ids(activity.findViewById(R.id.second_list)).equals(List.of(bob)) && requestsEnded(app));

        ((BottomNavigationView) activity.findViewById(R.id.tabs)).setSelectedItemId(R.id.videoFragment);
        idle();
        // After the tab switch the video screen must be the primary navigation fragment; if
        // another screen is primary this cast throws ClassCastException.
        VideoFragment video = (VideoFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_content)).getChildFragmentManager().getPrimaryNavigationFragment();
        UserInfoAdapter grid = (UserInfoAdapter) video.getBinding().userGrid.getAdapter();
        // Before any filter pick the grid holds both other users, Bob and Fiona.
        await(() -> grid.getCurrentList().size() == 2);
        // Each pair is {position in the filter menu, the one user id the grid must then hold}:
        // position 1 leaves only Bob, position 2 only Fiona.
        for (int[] pick : new int[][] {{1, bob}, {2, fiona}}) {
            tap(video.getBinding().anchor);
            idle();
            // The filter menu is the latest popup window, and its content's first child is the
            // RecyclerView of choices; it is laid out so findViewHolderForAdapterPosition has
            // holders to return.
            RecyclerView menu = (RecyclerView) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0);
            layOut(menu);
            tap(menu.findViewHolderForAdapterPosition(pick[0]).itemView);
            // pick is captured by the lambda; an enhanced-for variable that is never reassigned is
            // effectively final.
            await(() -> grid.getCurrentList().size() == 1 && grid.getCurrentList().get(0).getUserId() == pick[1]);
        }

        // the popular strip's card, where a finger reaches it, opens that user's profile
        RecyclerView strip = video.requireView().findViewById(R.id.statusRecyclerView);
        // The layout pass is repeated inside the wait because the strip gets child views only
        // after its data have arrived and a layout has run.
        await(() -> {
            layOut(strip.getRootView());
            return strip.getChildCount() > 0;
        });
        // The result of tap is asserted, so a card that does not take the touch fails here, before
        // the wait for the profile.
        assertTrue(tap(strip.getChildAt(0)));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("profile") != null);
    }

    @Test
    public void theNewUsersPopUpStepsThroughWhoJoinedUntilItIsClosedForTheDay() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        signUp(app, "Bob", 0);
        signUp(app, "Carol", 0);
        // Alice joins after Bob and Carol, so the pop-up has two users to show, with Carol as the
        // newest.
        int alice = signUp(app, "Alice", 1);
        app.getUserInfo().setUserId(alice);
        app.getUserInfo().setPassword("pw");
        app.getUserInfo().setSex(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pop-up is a DialogFragment tagged "new_users"; waiting for its view lets
        // requireView() below succeed.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("new_users") != null
                && activity.getSupportFragmentManager().findFragmentByTag("new_users").getView() != null);
        DialogFragment popup = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("new_users");
        View view = popup.requireView();
        assertTrue(popup.getDialog().isShowing());
        // the newest first, at its position of the count; "next" steps to the next user
        assertTrue(ReportBlockTest.find(view, "Carol") != null);
        assertTrue(ReportBlockTest.find(view, "1 / 2").isShown());
        // The next control is tapped through the parent of the text labelled count_label_above,
        // not through the text view itself.
        tap(((View) ReportBlockTest.find(view, app.getString(R.string.count_label_above)).getParent()));
        idle();
        assertTrue(ReportBlockTest.find(view, "Bob") != null);
        assertTrue(ReportBlockTest.find(view, "2 / 2").isShown());
        // On the last of the two users the control's text is count_label_default.
        assertTrue(ReportBlockTest.find(view, app.getString(R.string.count_label_default)) != null);

        // its close button: no pop-up on the next start that day
        tap(((View) view.findViewById(R.id.tab_image).getParent()));
        // The close control is the parent of the tab_image view; waiting until the fragment is
        // removed ensures the close was handled before a second activity starts.
        await(() -> !popup.isAdded());
        // A second MainActivity in the same application, with the same preferences, stands for the
        // next start on the same day.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // every request of the next start answered and handled
        await(() -> ids(next.findViewById(R.id.first_list)).size() == 2 && requestsEnded(app));
        idle();
        // Because every request has ended and idle() has run, a missing "new_users" fragment means
        // the pop-up was not shown again, not merely that it has not been shown yet.
        assertNull(next.getSupportFragmentManager().findFragmentByTag("new_users"));
    }

    /**
     * The list's adapter is cast to AvatarAdapter; a list without an adapter yet throws
     * NullPointerException here, which is why some waits first check getAdapter(). An empty list
     * gives an empty result.
     */
    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (UserInfo user : ((AvatarAdapter) list.getAdapter()).getCurrentList()) {
            ids.add(user.getUserId());
        }
        return ids;
    }
}
