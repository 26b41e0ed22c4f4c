/*
 * Runs two linphone cores in one process against an ApiServer on a free port. start signs up Bob
 * and Alice, gives the app's core Alice's account and a second core Bob's; stop shuts both cores
 * and then the server. In each test Bob calls or messages Alice, and the test checks the app's
 * call notification (its text, title and actions, fed straight to NotificationBroadcastReceiver)
 * or its chat notification. Other tests build a CallActivity on the call and drive its gift
 * button, options dialogs and in-call chat. idle and await pace the asynchronous steps between
 * calls.
 */
package com.daldefen.videochat.calls;

import static com.daldefen.videochat.core.TwoCores.signUp;
import static com.daldefen.videochat.core.TwoCores.await;
import static com.daldefen.videochat.core.TwoCores.idle;
import static com.daldefen.videochat.core.TwoCores.request;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.dialog.fragments.GiftDialogFragment;
import com.daldefen.videochat.activities.voip.CallActivity;
import com.daldefen.videochat.activities.voip.fragments.ConferenceCallFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.AccountCreator;
import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import a8.ApiClient;
import app.data.UserInfo;
import app.notifications.NotificationBroadcastReceiver;
import app.notifications.NotificationsManager;
import server.ApiServer;

/** The incoming-call and chat notifications, and the call screen's gift, options and layout picker. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenExtrasTest {
    private ApiServer server;
    private AppApplication app;
    private Core peerCore;
    private int me;
    private int peer;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server pick a free port; its address is stored as the "domain"
        // preference so the app's requests reach this server.
        server = ApiServer.start(0);
        app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        // Bob is signed up first with 1, Alice second with 0; only Alice becomes the app's user.
        peer = signUp(app, "Bob", 1);
        me = signUp(app, "Alice", 0);
        app.getUserInfo().setUserId(me);
        app.getUserInfo().setPassword("pw");
        // The accounts exist only inside the cores; both use the same password and domain.
        account(AppApplication.Companion.getCoreContext().getCore(), me);
        // A second core built on the app context acts as Bob; it is started before its account is
        // added.
        peerCore = Factory.instance().createCore(null, null, app);
        peerCore.start();
        account(peerCore, peer);
        idle();
    }

    @After
    public void stop() {
        // Both cores stop before the server shuts down.
        peerCore.stop();
        AppApplication.Companion.getCoreContext().getCore().stop();
        server.stop();
    }

    /** Bob, the caller, as the local cache of peers holds him: a man who charges 1500 points a minute. */
    private void saveBobCharging1500() {
        UserInfo bob = new UserInfo();
        bob.setUserId(peer);
        bob.setSex(1);
        bob.setCallPoint(1500);
        // Saved to the chat database, where the notification code can find the caller's per-minute
        // price locally.
        app.getChatDatabase().saveUserInfo(bob, 0);
    }

    @Test
    public void incomingCallNotificationShowsTheCostAndItsActionsAnswerOrDecline() {
        // Bob charges 1500 points a minute; a point is worth 2 coins; Alice has less than a minute's cost
        saveBobCharging1500();
        app.getUserInfo().setCoinMultiplication(2);
        app.getUserInfo().setPoint(100);

        Call first = callMe();
        Notification shown = notification(first);
        // The expected text is the spend tip, the estimate with 1500 × 2 = 3,000 formatted with a
        // grouping comma, a space, and the audio-call toast.
        assertEquals(app.getString(R.string.callcoin_spendtips) + String.format(app.getString(R.string.callcoin_estimate_cost), "3,000")
                + " " + app.getString(R.string.incoming_audio_call_toast), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Action 0 answers and action 1 declines.
        assertEquals(2, shown.actions.length);
        press(shown.actions[0]);
        idle();
        assertEquals(Call.State.StreamsRunning, first.getState());
        // Answering removes the call notification stored under CALL_TAG and the caller's id.
        assertNull(manager().getNotification(NotificationsManager.CALL_TAG, id(first)));
        // The first call ends before the second, so id() still reads the only live call at
        // getCalls()[0].
        first.terminate();
        idle();

        Call second = callMe();
        press(notification(second).actions[1]);
        idle();
        assertEquals(Call.State.Released, second.getState());
    }

    @Test
    public void chatNotificationNamesThePeerByTheNicknameFromTheServer() {
        // Bob opens a chat room with Alice's user id and sends "hi"; the notification title must
        // be the nickname the server holds for him.
        peerCore.createChatRoom(peerCore.createDefaultChatRoomParams(), null,
                new Address[] {peerCore.interpretUrl(String.valueOf(me), false)}).createMessageFromUtf8("hi").send();
        await(() -> !manager().getAllNotifications().isEmpty());
        assertEquals("Bob", manager().getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void callNotificationNamesThePeerByTheNicknameFromTheServer() {
        assertEquals("Bob", notification(callMe()).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void aVipIsOfferedTheChoiceOfHowToPayInsteadOfTheCost() {
        saveBobCharging1500();
        // With VIP level 1 the choice text replaces the cost estimate, even though Bob's price is
        // saved.
        app.getUserInfo().setVipLevel(1);
        Notification shown = notification(callMe());
        assertEquals(app.getString(R.string.callcoin_vip_choicemode) + " " + app.getString(R.string.incoming_audio_call_toast),
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void callScreenOpensTheGiftDialogAndItsOptionsChangeTheLayoutAndReloadOnVideo() {
        saveBobCharging1500();
        callMe();
        // An empty conferenceId is passed, as for a 1:1 call.
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, new Intent(app, CallActivity.class).putExtra("conferenceId", ""))
                .setup().get();
        idle();
        tap(screen.findViewById(R.id.answer));
        idle();
        ConferenceCallFragment call = callFragment(screen);
        // a participant called into a room logs the call once its video runs
        call.setMConferenceId("room");
        // The id is set to "room" only while getConferenceVideoLog records the log, then reset to
        // "", which the gift arguments below expect.
        call.getConferenceVideoLog();
        await(() -> app.getVideoLog() != 0);
        call.setMConferenceId("");

        tap(call.requireView().findViewById(R.id.gift));
        idle();
        Fragment gift = call.getParentFragmentManager().findFragmentByTag("gift");
        assertTrue(gift instanceof GiftDialogFragment);
        // the gift goes to the call's peer
        assertEquals(peer, ((UserInfo) gift.requireArguments().getSerializable("userInfo")).getUserId());
        assertEquals("", gift.requireArguments().getString("conferenceId"));
        // The gift carries the video log number recorded above.
        assertEquals(app.getVideoLog(), gift.requireArguments().getInt("videoLog"));
        ((GiftDialogFragment) gift).dismiss();
        idle();

        // options -> layout -> audio only: the new layout, and the call screen made anew
        tap(call.requireView().findViewById(R.id.options));
        choose(0);
        // choose always acts on the newest dialog, so this pick lands in the layout list that
        // replaced the options dialog.
        choose(2);
        assertEquals(Integer.valueOf(2), call.getConferenceViewModel().getLayout().getValue());
        ConferenceCallFragment refreshed = callFragment(screen);
        // A different fragment instance proves the call screen was recreated after the layout
        // change.
        assertNotSame(call, refreshed);

        // options -> video: the video goes on in the audio-only layout, so the screen reloads and keeps it on
        tap(refreshed.requireView().findViewById(R.id.options));
        choose(1);
        ConferenceCallFragment reloaded = callFragment(screen);
        assertNotSame(refreshed, reloaded);
        // The reloaded screen still has video on.
        assertEquals(Boolean.TRUE, reloaded.getControlsViewModel().isVideoEnabled().getValue());
    }

    @Test
    public void aMessageSentInTheCallShowsInTheCallsChatList() {
        callMe();
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, new Intent(app, CallActivity.class).putExtra("conferenceId", ""))
                .setup().get();
        idle();
        tap(screen.findViewById(R.id.answer));
        idle();
        // The chat line is formatted with the sender's nickname, so it is set before sending.
        app.getUserInfo().setNickName("Alice");
        ((EditText) screen.findViewById(R.id.chat_input)).setText("hello");
        tap(screen.findViewById(R.id.send_message));
        RecyclerView list = screen.findViewById(R.id.chat_list);
        // The single row appears once the sent message is added to the list.
        await(() -> list.getChildCount() == 1);
        assertEquals(app.getString(R.string.conference_chat_message, "Alice", "hello"),
                ((TextView) list.getChildAt(0).findViewById(R.id.outlineLabel)).getText().toString());
    }

    /**
     * Clicks the given row of the newest AlertDialog's list; performItemClick needs a row view, so
     * one is built from the adapter. idle then lets the click's effects run.
     */
    private static void choose(int position) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static ConferenceCallFragment callFragment(FragmentActivity screen) {
        // The activity's primary navigation fragment is a host whose own primary navigation
        // fragment is the current call screen.
        Fragment host = screen.getSupportFragmentManager().getPrimaryNavigationFragment();
        return (ConferenceCallFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Notification notification(Call call) {
        Notification[] found = new Notification[1];
        // The assignment inside the condition keeps the last lookup's result, so no second lookup
        // is needed.
        await(() -> (found[0] = manager().getNotification(NotificationsManager.CALL_TAG, id(call))) != null);
        return found[0];
    }

    private void press(Notification.Action action) {
        // The PendingIntent is not sent; its saved intent goes straight to the receiver's
        // onReceive.
        new NotificationBroadcastReceiver().onReceive(app, shadowOf(action.actionIntent).getSavedIntent());
    }

    private org.robolectric.shadows.ShadowNotificationManager manager() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private Call callMe() {
        // interpretUrl expands Alice's bare user id into an address that Bob's core can invite.
        Call call = peerCore.inviteAddressWithParams(peerCore.interpretUrl(String.valueOf(me), false), peerCore.createCallParams(null));
        idle();
        return call;
    }

    /** The notification's id: the caller's address as the callee's core sees it. */
    private static int id(Call outgoing) {
        // The id is the hash of the remote address of the first call on the app's core, so it
        // names the right notification only while that is the app's only call.
        return AppApplication.Companion.getCoreContext().getCore().getCalls()[0].getRemoteAddress().asStringUriOnly().hashCode();
    }

    private static void account(Core core, int userId) {
        // setAsDefault makes this the core's default account; assertNotNull fails the setup if
        // createAccountInCore returns null.
        AccountCreator creator = core.createAccountCreator(null);
        creator.setUsername(String.valueOf(userId));
        creator.setPassword("secret");
        creator.setDomain("sip.example.org");
        creator.setAsDefault(true);
        assertNotNull(creator.createAccountInCore());
    }
}
