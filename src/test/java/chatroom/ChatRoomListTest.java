/*
 * Connects two cores through TwoCores and lets the peer send one message to the first core. The
 * room that arrives is wrapped in a ChatRoomViewModel2 to check what refresh shows and that
 * markAsRead clears the core's unread count.
 */
package chatroom;

import static org.junit.Assert.assertEquals;


import app.data.UserInfo;
import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.core.TwoCores;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Address;
import org.linphone.core.ChatRoom;
import org.linphone.core.Core;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J27: a room of the chat list shows its peer, its last message and its unread count. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomListTest {
    private AppApplication app;
    private TwoCores cores;
    private Core core;
    private Core peer;

    @Before
    public void signIn() {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // Each test gets fresh cores, which are stopped again after it.
        cores = new TwoCores(app, "1", "2");
        core = cores.core;
        peer = cores.peer;
    }

    @After
    public void stopCores() {
        cores.stop();
    }

    private static void idle() {
        TwoCores.idle();
    }

    @Test
    public void roomShowsPeerLastMessageAndUnreadCount() {
        UserInfo bob = new UserInfo();
        bob.setUserId(2);
        bob.setNickName("Bob");
        // The peer's nickname is stored in the chat database before the message arrives, so
        // refresh can find a name for the room.
        app.getChatDatabase().saveUserInfo(bob, System.currentTimeMillis());

        peer.createChatRoom(peer.createDefaultChatRoomParams(), null,
                new Address[] {peer.interpretUrl("1", false)}).createMessageFromUtf8("hello").send();
        // Idling lets the message travel between the cores before the local rooms are read.
        idle();

        ChatRoom room = core.getChatRooms()[0];
        ChatRoomViewModel2 row = new ChatRoomViewModel2(room);
        row.refresh();
        assertEquals("Bob", row.getContact().getValue().getName());
        assertEquals("hello", row.getLastMessageText().getValue().toString().trim());
        assertEquals(1, (int) row.getUnreadCount().getValue());

        row.markAsRead();
        assertEquals(0, room.getUnreadMessagesCount());
        // Unhooks the row from the core so that it does not outlive the test's cores.
        row.removeCoreListener();
    }
}
