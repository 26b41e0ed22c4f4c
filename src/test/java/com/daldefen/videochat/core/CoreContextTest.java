/*
 * Chat and calls between the app's own core and a second core that TwoCores creates in the same
 * process, signed in as users "1" and "2". Each test acts on one side and then runs the main
 * looper through idle(), so that callbacks queued by both cores arrive before anything is
 * asserted. The chat test follows the sent message through delivery and read receipt, and then
 * checks the notification for the peer's reply. The call test records every call state from a core
 * listener while the peer accepts, and then checks the call log.
 */
package com.daldefen.videochat.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.daldefen.videochat.AppApplication;

import app.data.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.CallLog;
import org.linphone.core.ChatMessage;
import org.linphone.core.ChatRoom;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Chat and calls through the core context that AppApplication starts, with a second core in the
 * same process standing for the other user.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreContextTest {
    /**
     * Rebuilt before every test by signIn; peer is the same object as cores.peer.
     */
    private AppApplication app;
    private CoreContext coreContext;
    private TwoCores cores;
    private Core peer;

    @Before
    public void signIn() {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // TwoCores takes its core from this same context, so the account for user "1" is added to
        // the core that these tests drive.
        coreContext = AppApplication.Companion.getCoreContext();
        cores = new TwoCores(app, "1", "2");
        peer = cores.peer;
    }

    @After
    public void stopCores() {
        // Runs after every test, failed ones included, so the peer core made in signIn is stopped
        // before the next test builds its own.
        cores.stop();
    }

    private static void idle() {
        TwoCores.idle();
    }

    @Test
    public void chatMessageReachesPeerIsDeliveredAndTheAnswerIsNotified() {
        Core core = coreContext.getCore();
        // The bare user name "2" is resolved against the default account that TwoCores gave this
        // core.
        ChatRoom room = core.createChatRoom(core.createDefaultChatRoomParams(), null,
                new Address[] {core.interpretUrl("2", false)});
        ChatMessage message = room.createMessageFromUtf8("hello");
        List<ChatMessage.State> states = new ArrayList<>();
        // The listener is added before send(), so the first state, InProgress, is recorded too.
        message.addListener((m, state) -> states.add(state));
        message.send();
        // A single idle runs every task already due, which carries the message to the peer and
        // brings both delivery reports back.
        idle();

        assertEquals(Arrays.asList(ChatMessage.State.InProgress, ChatMessage.State.Delivered,
                ChatMessage.State.DeliveredToUser), states);
        // The incoming message created the peer's only room, so it is at index 0.
        ChatRoom peerRoom = peer.getChatRooms()[0];
        assertEquals("hello", peerRoom.getLastMessageInHistory().getUtf8Text());

        // Marking the room read sends a display receipt back, which moves the sender's message on
        // to Displayed.
        peerRoom.markAsRead();
        idle();
        assertEquals(ChatMessage.State.Displayed, message.getState());

        // the notification names the peer by the nickname cached for him
        UserInfo two = new UserInfo();
        // The id 2 matches the peer account's user name "2", so the notification finds this cached
        // nickname.
        two.setUserId(2);
        two.setNickName("Bob");
        app.getChatDatabase().saveUserInfo(two, 0);
        peerRoom.createMessageFromUtf8("hi").send();
        idle();
        ShadowNotificationManager notifications =
                shadowOf(app.getSystemService(NotificationManager.class));
        // Exactly one notification: sending "hello" from this side posted none.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Bob", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hi", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void outgoingCallConnectsEndsAndIsLogged() {
        List<Call.State> states = new ArrayList<>();
        // Registered before startCall so that OutgoingInit, the first state, is not missed.
        coreContext.getCore().addListener(new CoreListenerStub() {
            @Override
            public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
                states.add(state);
            }
        });
        Call call = coreContext.startCall("2", false);
        idle();
        // The invite has reached the peer, which is now ringing, so the caller stays in
        // OutgoingRinging.
        assertEquals(Call.State.OutgoingRinging, call.getState());

        // Only the peer has a current call at this point, and it is the incoming side of this
        // call.
        Call incoming = peer.getCurrentCall();
        assertEquals(Call.Dir.Incoming, incoming.getDir());
        incoming.accept();
        idle();
        // The acceptance travels back, taking the caller through Connected to StreamsRunning.
        assertEquals(Call.State.StreamsRunning, call.getState());

        call.terminate();
        idle();
        // After terminate the caller goes through End and then Released; the list is the full
        // sequence in order.
        assertEquals(Arrays.asList(Call.State.OutgoingInit, Call.State.OutgoingProgress,
                Call.State.OutgoingRinging, Call.State.Connected, Call.State.StreamsRunning,
                Call.State.End, Call.State.Released), states);
        // Index 0 is taken as the log of this test's call.
        CallLog log = coreContext.getCore().getCallLogs()[0];
        assertEquals(Call.Dir.Outgoing, log.getDir());
        assertEquals(Call.Status.Success, log.getStatus());
        // The bare "2" passed to startCall was completed with the account's domain.
        assertEquals("sip:2@sip.example.org", log.getRemoteAddress().asStringUriOnly());
    }
}
