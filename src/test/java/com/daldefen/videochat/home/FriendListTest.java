/*
 * Signs up two users on an ApiServer started for each test and makes the first follow the second
 * through the API. It then opens MainActivity, waits for the home fragment's binding, and taps its
 * summaryText view, which it reaches by reflection. Once the navigation has moved to the friend
 * list and its adapter holds a single row, it checks that row. current() and rows() answer null
 * until each stage is ready, so await can poll them.
 */
package com.daldefen.videochat.home;

import static com.daldefen.videochat.core.TwoCores.signUp;
import static com.daldefen.videochat.core.TwoCores.await;
import static com.daldefen.videochat.core.TwoCores.layOut;
import static com.daldefen.videochat.core.TwoCores.request;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.activities.main.home.fragments.HomeFragment;
import com.daldefen.videochat.activities.main.sidemenu.fragments.FriendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import a8.ApiClient;
import app.chat.adapter.UserListAdapter;
import app.ui.binding.RefreshListBinding5;
import server.ApiServer;

/** The user list page against the server stand-in: "see all" of the home screen's following row. */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest {

    /**
     * A new server for each test, stopped afterwards even when the test fails.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port.
        server = ApiServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void seeAllOfTheFollowingRowListsTheUsersFollowed() throws Exception {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // Saved before any sign-up, so every request goes to this test's server.
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        // Each signUp replaces the account id; the user id and password are set afterwards for the
        // user who acts.
        int me = signUp(app, "Alice", 1);
        int bob = signUp(app, "Bob", 0);
        app.getUserInfo().setUserId(me);
        app.getUserInfo().setPassword("pw");
        ApiClient api = app.getApiClient();
        // request() fails the test if the server refuses the follow.
        request(cb -> api.requestSetUserFollow(app, me, bob, cb, false));

        // setup() takes the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The binding is awaited as well, because it is null until the fragment's view exists.
        await(() -> current(host) instanceof HomeFragment && ((HomeFragment) current(host)).getBinding() != null);
        Object homeBinding = ((HomeFragment) current(host)).getBinding();
        // Reads the generated binding's field by its name, so renaming that view's id breaks the
        // lookup.
        Field seeAll = homeBinding.getClass().getDeclaredField("summaryText");
        seeAll.setAccessible(true);
        tap(((View) seeAll.get(homeBinding)));

        // Polls until the navigation has reached the friend list and the adapter holds exactly one
        // row.
        await(() -> current(host) instanceof FriendFragment && rows(host) != null && rows(host).getCurrentList().size() == 1);
        assertEquals(bob, rows(host).getCurrentList().get(0).getUserId());
        // the row's follower count is the server's (Alice follows Bob)
        assertEquals(1, rows(host).getCurrentList().get(0).getFollowerCount());
        // the unblock label shows on the blocked list's rows alone, whose rows its tap unblocks
        RecyclerView list = ((FriendFragment) current(host)).getBinding().recyclerView;
        // Laying out the list makes RecyclerView create its row views, which getChildAt needs.
        layOut(list.getRootView());
        assertFalse(list.getChildAt(0).findViewById(R.id.label2).isShown());
    }

    private static Fragment current(NavHostFragment host) {
        // The primary navigation fragment is the destination currently on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static UserListAdapter rows(NavHostFragment host) {
        RefreshListBinding5 binding = ((FriendFragment) current(host)).getBinding();
        RecyclerView list = binding == null ? null : binding.recyclerView;
        // Null at any missing stage, so the await conditions stay false rather than throwing.
        return list == null ? null : (UserListAdapter) list.getAdapter();
    }
}
