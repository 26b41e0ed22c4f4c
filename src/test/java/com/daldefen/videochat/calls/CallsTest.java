/*
 * Tests 1:1 calls through the app's own call code, with a second linphone core in this process as
 * the other user and an ApiServer on a free port for points, logs and ratings. setUp signs up Bob
 * and Alice and gives Alice 100 points, which the later balances are computed from. Outgoing calls
 * start from MainActivity.callUser. Incoming calls start on Bob's core, and nextStarted picks up
 * the intent each step launches, so CallActivity and CallRatingActivity are built with exactly
 * that intent. The tests check screen state, then confirm what reached the server through
 * ApiClient requests.
 */
package com.daldefen.videochat.calls;

import static com.daldefen.videochat.core.TwoCores.signUp;
import static com.daldefen.videochat.core.TwoCores.await;
import static com.daldefen.videochat.core.TwoCores.idle;
import static com.daldefen.videochat.core.TwoCores.request;
import static com.daldefen.videochat.core.TwoCores.requestsEnded;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.activities.voip.CallActivity;
import com.daldefen.videochat.activities.voip.CallRatingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.AccountCreator;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import a8.ApiClient;
import app.chat.adapter.ConversationAdapter;
import app.data.CallLog;
import app.data.UserInfo;
import server.ApiServer;

/**
 * 1:1 calls through the app's call code: MainActivity places them, CallActivity shows them, a
 * second Linphone core in this process is the other user.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private ApiServer server;
    private AppApplication app;
    private Core peerCore;
    private int me;
    private int peer;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server choose a free port; its address is stored as the "domain"
        // preference so the app's requests reach it.
        server = ApiServer.start(0);
        app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        peer = signUp(app, "Bob", 1);
        me = signUp(app, "Alice", 0);
        app.getUserInfo().setUserId(me);
        app.getUserInfo().setPassword("pw");
        app.getUserInfo().setSex(0);
        // Alice starts with 100 points; the 90 and 70 asserted below are derived from this value.
        app.getUserInfo().setPoint(100);
        createAccount(AppApplication.Companion.getCoreContext().getCore(), me);
        // The second core acts as Bob and is started before its account is added.
        peerCore = Factory.instance().createCore(null, null, app);
        peerCore.start();
        createAccount(peerCore, peer);
        idle();
    }

    @After
    public void stop() {
        // Both cores stop before the server shuts down.
        peerCore.stop();
        AppApplication.Companion.getCoreContext().getCore().stop();
        server.stop();
    }

    @Test
    public void callPlacedToAUserRingsConnectsEndsAndIsRatedWithItsPointsOnTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfo bob = new UserInfo();
        bob.setUserId(peer);
        bob.setNickName("Bob");
        bob.setSex(1);
        bob.setCallPoint(10);
        main.callUser(bob, false, true);
        idle();
        // a normal call: its cost is confirmed first
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idle();

        // The intent MainActivity started is used as is, so the screen sees the same extras the
        // app passed.
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, nextStarted(CallActivity.class)).setup().get();
        idle();
        TextView state = screen.findViewById(R.id.call_state);
        assertEquals("Bob", ((TextView) screen.findViewById(R.id.remote_name)).getText().toString());
        // Before Bob answers, the state shows the outgoing text.
        assertEquals(app.getString(R.string.mlelt_video_out), state.getText().toString());

        peerCore.getCurrentCall().accept();
        // The video log number becomes nonzero once the call has connected, which is what the wait
        // relies on.
        await(() -> app.getVideoLog() != 0);
        assertEquals(app.getString(R.string.call_active), state.getText().toString());
        // Kept so the rating intent and the server query can be checked against it.
        int log = app.getVideoLog();

        tap(screen.findViewById(R.id.hang_up));
        Intent rating = nextStarted(CallRatingActivity.class);
        // The rating screen receives the call's log index and the peer.
        assertEquals(log, rating.getIntExtra("callLogIndex", 0));
        assertEquals(peer, ((UserInfo) rating.getSerializableExtra("userInfo")).getUserId());
        assertTrue(screen.isFinishing());
        // the caller paid the first minute of Bob's per-minute points; the app holds and saves what she has left
        assertEquals(90, app.getUserInfo().getPoint());
        assertEquals(90, UserInfo.Companion.load(app).getPoint());
        // The server records 10 points for this log, Bob's price for one minute, matching 100 − 10
        // = 90 left.
        ApiClient.CallPointResult points = (ApiClient.CallPointResult) request(cb -> app.getApiClient().requestAddCallPoint(app, me, log, cb));
        assertEquals(10, points.getCallPoint());

        // the rating screen sends the slider's rating of Bob
        CallRatingActivity rate = Robolectric.buildActivity(CallRatingActivity.class, rating).setup().get();
        ((Slider) rate.findViewById(R.id.amountSlider)).setValue(1f);
        List<View> sides = new ArrayList<>();
        collect(rate.getWindow().getDecorView(), RelativeLayout.class, sides);
        // Index 1 is the second RelativeLayout in depth-first view order, the side that submits
        // the rating.
        tap(sides.get(1));
        await(rate::isFinishing);
        ApiClient.UserDetailResult rated = (ApiClient.UserDetailResult) request(cb -> app.getApiClient().requestUserInfo(app, peer, cb));
        assertEquals(1, rated.getUser().getRating());
    }

    @Test
    public void afterARoomCallTheRatingSendsTheGiftChosenWithinThePoints() {
        UserInfo bob = new UserInfo();
        bob.setUserId(peer);
        bob.setNickName("Bob");
        bob.setSex(1);
        // requestVideoLog with type 1 returns the new log number through getCheck.
        int log = ((ApiClient.CheckResult) request(cb -> app.getApiClient().requestVideoLog(app, me, peer, 1, "", 0, 0, cb))).getCheck();
        // the rating the call screen opens once a call in a room ends
        CallRatingActivity rate = Robolectric.buildActivity(CallRatingActivity.class, new Intent(app, CallRatingActivity.class)
                .putExtra("callLogIndex", log).putExtra("userInfo", bob).putExtra("conferenceId", "room")).setup().get();
        idle();

        // the gifts of 10, 30, 50, 100, 200 and 500 points: 200 is more than Alice's 100 points and
        // is refused; 30 is chosen, then sent with the rating
        List<View> gifts = gifts(rate);
        assertEquals(6, gifts.size());
        // Index 4 is the 200-point gift, above Alice's 100 points, so the point_leak dialog
        // appears.
        tap(gifts.get(4));
        idle();
        assertEquals(app.getString(R.string.point_leak),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Dismissing the dialog leaves the refused gift unselected.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(gifts.get(4).isSelected());
        // Index 1 is the 30-point gift.
        tap(gifts.get(1));
        idle();
        assertTrue(gifts.get(1).isSelected());
        List<View> sides = new ArrayList<>();
        collect(rate.getWindow().getDecorView(), RelativeLayout.class, sides);
        tap(sides.get(1));
        await(rate::isFinishing);
        // 100 − 30 leaves 70 points.
        assertEquals(70, app.getUserInfo().getPoint());
    }

    /** The rating's gift buttons on screen: the shown labels' buttons. */
    private static List<View> gifts(CallRatingActivity rate) {
        // Collects every TextView, then keeps those shown whose parent is a LinearLayoutCompat;
        // that parent is the tappable gift button, and hidden labels are skipped.
        List<View> labels = new ArrayList<>();
        collect(rate.getWindow().getDecorView(), TextView.class, labels);
        List<View> buttons = new ArrayList<>();
        for (View label : labels) {
            if (label.isShown() && label.getParent() instanceof androidx.appcompat.widget.LinearLayoutCompat) buttons.add((View) label.getParent());
        }
        return buttons;
    }

    @Test
    public void callHistoryListsTheEndedCall() {
        ApiClient.CheckResult log = (ApiClient.CheckResult) request(cb -> app.getApiClient().requestVideoLog(app, me, peer, 1, "", 0, 0, cb));
        // Ends the logged call with a duration of 65, the value the row is expected to show.
        request(cb -> app.getApiClient().requestVideoEndLog(app, me, 65, log.getCheck(), 0, 20, 0, cb));
        // a voice call (type 2) too: the first tab, Video calls, lists only the video call
        request(cb -> app.getApiClient().requestVideoLog(app, me, peer, 2, "", 0, 0, cb));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        host.getNavController().navigate(R.id.callListFragment);
        idle();
        RecyclerView list = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.recycler_view);
        // every answer handled: the call is listed once
        await(() -> list.getAdapter().getItemCount() > 0 && requestsEnded(app));
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        CallLog row = ((ConversationAdapter) list.getAdapter()).getCurrentList().get(0);
        assertEquals(65, row.getDuration());
        assertEquals(peer, row.getUser().getUserId());
        // the row shows the call's start as a date and time
        await(() -> list.getChildCount() == 1);
        List<View> texts = new ArrayList<>();
        collect(list.getChildAt(0), TextView.class, texts);
        // The start must read as yyyy-MM-dd HH:mm, e.g. 2000-01-02 03:04.
        assertTrue(texts.stream().anyMatch(t -> ((TextView) t).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")));
    }

    /**
     * Pre-order depth-first walk: a parent is added before its children, so list indices follow
     * view-tree order, which the index-based taps above depend on.
     */
    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    @Test
    public void incomingCallIsAnsweredOrDeclinedOnTheCallScreen() {
        Call first = callMe();
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, nextStarted(CallActivity.class)).setup().get();
        idle();
        // While ringing, answer shows and hang-up is gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.answer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.hang_up).getVisibility());
        tap(screen.findViewById(R.id.answer));
        idle();
        assertEquals(Call.State.StreamsRunning, first.getState());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hang_up).getVisibility());
        // Hanging up from Bob's side must finish the call screen.
        first.terminate();
        idle();
        assertTrue(screen.isFinishing());

        Call second = callMe();
        CallActivity ringing = Robolectric.buildActivity(CallActivity.class, nextStarted(CallActivity.class)).setup().get();
        idle();
        tap(ringing.findViewById(R.id.decline));
        idle();
        assertEquals(Call.State.Released, second.getState());
        // The most recent call log is first, and it records the decline.
        assertEquals(Call.Status.Declined, AppApplication.Companion.getCoreContext().getCore().getCallLogs()[0].getStatus());
        assertTrue(ringing.isFinishing());
    }

    private Call callMe() {
        CallParams params = peerCore.createCallParams(null);
        Call call = peerCore.inviteAddressWithParams(peerCore.interpretUrl(String.valueOf(me), false), params);
        idle();
        return call;
    }

    /**
     * Drains started intents until one for the given class appears; other intents taken from the
     * queue on the way are dropped.
     */
    private Intent nextStarted(Class<?> activity) {
        Application application = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void createAccount(Core core, int userId) {
        AccountCreator creator = core.createAccountCreator(null);
        creator.setUsername(String.valueOf(userId));
        creator.setPassword("secret");
        creator.setDomain("sip.example.org");
        creator.setAsDefault(true);
        // assertNotNull fails the setup if the account could not be created in the core.
        assertNotNull(creator.createAccountInCore());
    }
}
