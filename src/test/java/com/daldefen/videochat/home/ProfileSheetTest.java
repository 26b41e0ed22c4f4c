/*
 * Robolectric tests of the profile sheet, the UserInfoBottomSheetFragment that
 * MainActivity.showUserProfile adds under the "profile" tag. @Before starts a local ApiServer,
 * points the app at it and signs Alice in with password "pw" and sex 1, so each test only adds the
 * other users and relations it needs. The sheet's controls are private fields of its binding, so
 * sheetView, binding and view reach them by reflection on field names, and a renamed field fails
 * these tests. Alerts are found with showing and title, which scan every shown dialog rather than
 * only the latest. open and sheetView are also used by ReportBlockTest.
 */
package com.daldefen.videochat.home;

import static com.daldefen.videochat.core.TwoCores.signUp;
import static com.daldefen.videochat.core.TwoCores.await;
import static com.daldefen.videochat.core.TwoCores.layOut;
import static com.daldefen.videochat.core.TwoCores.request;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.activities.main.dialog.fragments.UserInfoBottomSheetFragment;
import com.daldefen.videochat.activities.main.story.fragments.StoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import a8.ApiClient;
import app.adapter.AvatarAdapter;
import app.data.UserInfo;
import app.ui.binding.MainFragmentBinding;
import server.ApiServer;

/**
 * The profile sheet against the server stand-in: the user's photo, like and follow (its count,
 * and the user's story opened from it).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSheetTest {

    private ApiServer server;
    private AppApplication app;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // The address is committed before signUp, so the sign-up requests already go to this
        // test's server.
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        // Alice becomes the signed-in user; requests later in a test act for her unless the test
        // changes the id.
        app.getUserInfo().setUserId(signUp(app, "Alice", 1));
        app.getUserInfo().setPassword("pw");
        app.getUserInfo().setSex(1);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void likingAUserFromTheProfileSheetPutsTheUserInTheLikedList() throws Exception {
        int bob = signUp(app, "Bob", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // Tapping the binding field chatCard sends the like; the wait is for an alert with the
        // like description.
        tap(sheetView(open(activity, bob), "chatCard"));
        await(() -> showing(app.getString(R.string.dialog_like_description)));
        // The alert must also carry the success title, so an error alert with the same message
        // would fail here.
        assertEquals(app.getString(R.string.dialog_like_success), title(app.getString(R.string.dialog_like_description)));

        // the home screen hears of the like: no reload by a resume
        RecyclerView liked = activity.findViewById(R.id.fifth_list);
        // The adapter is checked for null first because its contents are read through a cast of
        // getAdapter().
        await(() -> liked.getAdapter() != null && ((AvatarAdapter) liked.getAdapter()).getCurrentList().size() == 1);
        assertEquals(bob, ((AvatarAdapter) liked.getAdapter()).getCurrentList().get(0).getUserId());
    }

    @Test
    public void followingFromTheProfileSheetShowsAtOnceInTheHomeFollowingList() throws Exception {
        // Carol is briefly set as the signed-in user so her follow gives Bob one follower; the id
        // is set back to Alice before Alice's like.
        int bob = signUp(app, "Bob", 0);
        int alice = app.getUserInfo().getUserId();
        app.getUserInfo().setUserId(signUp(app, "Carol", 1));
        request(cb -> app.getApiClient().requestSetUserFollow(app, app.getUserInfo().getUserId(), bob, cb, false));
        app.getUserInfo().setUserId(alice);
        request(cb -> app.getApiClient().requestSetUserLike(app, alice, bob, cb, false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView following = activity.findViewById(R.id.third_list);
        // Waiting for the adapter only ensures the following list exists; it is expected to be
        // empty until the follow.
        await(() -> following.getAdapter() != null);

        // the sheet shows the server's follower count and the like made before, and a follow moves
        // the count and marks the user followed
        UserInfoBottomSheetFragment sheet = open(activity, bob);
        // chatLevelText holds the follower count, which is 1 from Carol's follow.
        TextView followers = (TextView) sheetView(sheet, "chatLevelText");
        assertEquals("1", followers.getText().toString());
        // hiddenIcon shows Alice's earlier like as on, while iconPrimary, the follow mark, starts
        // off.
        assertTrue(marked(sheetView(sheet, "hiddenIcon")));
        assertFalse(marked(binding(sheet).iconPrimary));
        // callCard sends the follow; the checks that follow are the following list, the alert, the
        // count going from 1 to 2, and the mark turning on.
        tap(sheetView(sheet, "callCard"));
        await(() -> ((AvatarAdapter) following.getAdapter()).getCurrentList().size() == 1);
        assertEquals(bob, ((AvatarAdapter) following.getAdapter()).getCurrentList().get(0).getUserId());
        await(() -> showing(app.getString(R.string.dialog_follow_description)));
        assertEquals(app.getString(R.string.dialog_follow_success), title(app.getString(R.string.dialog_follow_description)));
        assertEquals("2", followers.getText().toString());
        assertTrue(marked(binding(sheet).iconPrimary));

        // the user's story, opened from the sheet, shows that count and offers to unfollow
        tap(sheetView(sheet, "menuCard"));
        // menuCard opens the user's story inside the main NavHostFragment; the wait is for a
        // StoryFragment with a view.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof StoryFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        StoryFragment story = (StoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // footerLabel is read from the story binding by reflection and must show the count of 2
        // after the follow.
        assertEquals("2", ((TextView) view(story.getBinding(), "footerLabel")).getText().toString());
        // After the follow the story's followButton must show the unfollow text.
        assertEquals(app.getString(R.string.unfollow), ((TextView) story.requireView().findViewById(R.id.followButton)).getText().toString());
    }

    @Test
    public void theSheetShowsTheUsersPhoto() {
        // The exact photo URL is kept because the final assert looks for this same string.
        String photo = server.address() + "/files/bob.jpg";
        app.getUserInfo().setAccountId("account-Bob");
        // requestSignup's result is cast to UserProfileResult to read the new user's id; an
        // account id is set on UserInfo before the call.
        int bob = ((ApiClient.UserProfileResult) request(cb -> app.getApiClient().requestSignup(app,
                "pw", "device", "", "821033334444", "Bob", 0, "1990-01-01", photo, "hi", 0, "",
                cb))).getId();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = open(activity, bob).requireView().findViewById(R.id.viewPager);
        // ViewPager2's first child is its internal RecyclerView, whose children are the pages.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Layout is repeated inside the wait because the pager gets page views only after a layout
        // pass that follows the profile load.
        await(() -> {
            layOut(pager.getRootView());
            return pages.getChildCount() > 0;
        });
        View page = pages.getChildAt(0);
        // A non-zero size checks that the page is laid out, not just attached.
        assertTrue(page.getWidth() > 0 && page.getHeight() > 0);
        // Glide keeps its request on the target view under glide_custom_view_target_tag; the
        // request's string form must contain "[model=" followed by the photo URL and a comma,
        // which shows the image was requested from that URL.
        Object drawing = page.findViewById(R.id.mediaImage)
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(drawing).contains("[model=" + photo + ","));
    }

    @Test
    public void aFollowTheServerRefusesShowsTheServerError() throws Exception {
        int bob = signUp(app, "Bob", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfoBottomSheetFragment sheet = open(activity, bob);

        // The password is changed only after the sheet has opened, so only the follow request is
        // sent with a password different from "pw".
        app.getUserInfo().setPassword("not the key");
        tap(sheetView(sheet, "callCard"));
        // The follow must end in an alert whose message is the server_error_10002 string.
        await(() -> showing(app.getString(R.string.server_error_10002)));
    }

    @Test
    public void whenThePairsRewardCallsAreUsedUpOnlyTheNormalCallIsOffered() throws Exception {
        // Bob is signed up with 1 as the sex argument; the signed-in user is then switched to Al,
        // with 0 both on the server and on UserInfo.
        int bob = signUp(app, "Bob", 1);
        // a man signed in (the start's login reads the sex from the server)
        app.getUserInfo().setUserId(signUp(app, "Al", 0));
        app.getUserInfo().setSex(0);
        // Two reward call logs are written for the Al and Bob pair, each finished before the next
        // starts.
        for (int i = 0; i < 2; i++) {
            // A one-element array lets the anonymous callback set a flag that the lambda reads,
            // since captured locals must be effectively final; onError leaves it false, so a
            // failed log never satisfies the wait.
            boolean[] done = new boolean[1];
            app.getApiClient().requestSetRewardsCallLog(app, app.getUserInfo().getUserId(), bob, new a8.ApiClient.ResponseCallback() {
                @Override
                public void onSuccess2(a8.ApiClient.ApiResult result) {
                    done[0] = true;
                }

                @Override
                public void onError(int code, String message) {
                }
            });
            await(() -> done[0]);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        tap(sheetView(open(activity, bob), "searchCard"));
        // The offer's message is reward_call_description_1 formatted with 0 as its argument.
        await(() -> showing(String.format(app.getString(R.string.reward_call_description_1), 0)));
        androidx.appcompat.app.AlertDialog offer = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The offer must have normal_call as its positive button and close as its negative one.
        assertEquals(app.getString(R.string.normal_call), offer.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(app.getString(R.string.close), offer.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());

        // the normal call goes on to its cost confirmation
        tap(offer.getButton(Dialog.BUTTON_POSITIVE));
        // The next dialog must be a different one from offer, must be showing, and its message
        // must start with callcoin_spendtips.
        await(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .startsWith(app.getString(R.string.callcoin_spendtips)));
    }

    /**
     * Builds a UserInfo that holds only the id, asks the activity to show it, and waits until the
     * "profile" fragment and its view exist, so the returned sheet can be used at once.
     */
    static UserInfoBottomSheetFragment open(MainActivity activity, int userId) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        activity.showUserProfile(user, false);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("profile") != null
                && activity.getSupportFragmentManager().findFragmentByTag("profile").getView() != null);
        return (UserInfoBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("profile");
    }

    /** Whether a state mark of the sheet shows where a user can see it, and shows the state on. */
    private static boolean marked(View mark) {
        // The whole view tree is laid out first so the mark gets its size; a hidden or zero-size
        // mark fails the test through the assert instead of returning false.
        layOut(mark.getRootView());
        assertTrue(mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0);
        return mark.isSelected();
    }

    /** A view of the sheet's binding (NowPlayingItemBinding keeps its views private). */
    static View sheetView(UserInfoBottomSheetFragment sheet, String name) throws Exception {
        // The field name is looked up on the binding the sheet holds in _binding.
        return view(binding(sheet), name);
    }

    private static MainFragmentBinding binding(UserInfoBottomSheetFragment sheet) throws Exception {
        // _binding is read by reflection; if the field is renamed this throws
        // NoSuchFieldException, which the throws clause passes up to the test.
        Field bindingField = UserInfoBottomSheetFragment.class.getDeclaredField("_binding");
        bindingField.setAccessible(true);
        return (MainFragmentBinding) bindingField.get(sheet);
    }

    private static View view(Object binding, String name) throws Exception {
        // getDeclaredField searches only the binding's own class, not its superclasses.
        Field view = binding.getClass().getDeclaredField(name);
        view.setAccessible(true);
        return (View) view.get(binding);
    }

    /** Whether an alert with [message] shows (the home lists' reload may show its progress dialog after it). */
    private static boolean showing(String message) {
        return title(message) != null;
    }

    /** The title of the alert that shows [message] ("" when it has none), or null when none shows it. */
    private static String title(String message) {
        // Every shown dialog is scanned, not just the latest, because another dialog may appear
        // after the alert.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> {
            if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !dialog.isShowing()) {
                return false;
            }
            TextView text = dialog.findViewById(android.R.id.message);
            // contentEquals compares the CharSequence by its characters, so a styled message still
            // matches plain text.
            return text != null && message.contentEquals(text.getText());
        }).map(dialog -> {
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            // A missing or hidden title counts as "", so showing() stays true for an alert that
            // has no title.
            return title == null || !title.isShown() ? "" : title.getText().toString();
        }).findFirst().orElse(null);
    }
}
