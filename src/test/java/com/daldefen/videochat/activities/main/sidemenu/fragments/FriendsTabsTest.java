/*
 * Opens the friends screen, checks its five tabs and the type of its first page, then follows a
 * newly signed-up user and reopens the screen to see that user listed. The first page is found by
 * its fragment tag "f0" in the screen's child fragments. After the follow, the second instance of
 * the screen is told apart from the first by identity, and its list row is laid out and tapped to
 * open a profile.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.R;
import com.daldefen.videochat.core.TwoCores;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.TabPagerBinding2;

/** The friends screen shows five tabs of user lists; the first page is the following list (type 3) without its own top bar. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTabsTest extends MenuHost {

    @Test
    public void theTabsShowTheFollowLists() {
        open(R.id.friendsFragment);
        waitFor(() -> current() instanceof FriendsFragment && current().getView() != null);
        FriendsFragment friends = (FriendsFragment) current();
        TabPagerBinding2 binding = (TabPagerBinding2) friends.getBinding();
        assertEquals(5, binding.tabLayout.getTabCount());
        // each tab's title names its list: follow types 3 to 7
        assertEquals(app.getString(R.string.friend_title_like_type0), binding.tabLayout.getTabAt(2).getText().toString());
        assertEquals(app.getString(R.string.friend_title_like_type1), binding.tabLayout.getTabAt(3).getText().toString());
        assertEquals(app.getString(R.string.mlelt_black_title), binding.tabLayout.getTabAt(4).getText().toString());
        // The first page is created after the view pager attaches, so the test waits for the tag
        // to appear.
        waitFor(() -> friends.getChildFragmentManager().findFragmentByTag("f0") != null);
        Fragment first = friends.getChildFragmentManager().findFragmentByTag("f0");
        assertEquals(FriendFragment.class, first.getClass());
        // The page is given its list type through its arguments, and 3 is the value the first page
        // must carry.
        assertEquals(3, first.requireArguments().getInt("follow_type"));

        // the screen opened again after a follow lists the user followed, whose row shows whole and
        // takes a tap
        int me = app.getUserInfo().getUserId();
        // Signing Bob up changes the app's user id, which is then set back so that the follow
        // below is made by the original user.
        int bob = TwoCores.signUp(app, "Bob", 0);
        app.getUserInfo().setUserId(me);
        TwoCores.request(cb -> app.getApiClient().requestSetUserFollow(app, me, bob, cb, false));
        host.getNavController().navigate(R.id.friendsFragment);
        // current() != friends ensures that checks run on the newly opened screen, whose first
        // page reloads the follow list.
        waitFor(() -> current() != friends && current().getView() != null
                && current().getChildFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView list = ((FriendFragment) current().getChildFragmentManager().findFragmentByTag("f0")).getBinding().recyclerView;
        // One row is expected: Bob, the only user followed.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The row's bounds are valid only after a layout pass, so the check below compares them
        // against the list height.
        TwoCores.layOut(list.getRootView());
        assertTrue(list.getChildAt(0).getBottom() <= list.getHeight());
        // tap returns whether the row took the tap, and the tap must then add a fragment tagged
        // "profile" to the activity.
        assertTrue(TwoCores.tap(list.getChildAt(0)));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("profile") != null);
    }
}
