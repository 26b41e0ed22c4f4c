package chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.UserInfo;
import com.daldefen.videochat.AppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.AccountCreator;
import org.linphone.core.Address;
import org.linphone.core.ChatRoom;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J27: a room of the chat list shows its peer, its last message and its unread count. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomListTest {
    private AppApplication app;
    private Core core;
    private Core peer;

    @Before
    public void signIn() {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        core = AppApplication.Companion.getCoreContext().getCore();
        createAccount(core, "1");
        peer = Factory.instance().createCore(null, null, app);
        peer.start();
        createAccount(peer, "2");
        idle();
    }

    @After
    public void stopCores() {
        peer.stop();
        core.stop();
    }

    private static void createAccount(Core core, String userId) {
        AccountCreator creator = core.createAccountCreator(null);
        creator.setUsername(userId);
        creator.setPassword("secret");
        creator.setDomain("sip.example.org");
        creator.setAsDefault(true);
        assertNotNull(creator.createAccountInCore());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void roomShowsPeerLastMessageAndUnreadCount() {
        UserInfo bob = new UserInfo();
        bob.setUserId(2);
        bob.setNickName("Bob");
        app.getChatDatabase().saveUserInfo(bob, System.currentTimeMillis());

        peer.createChatRoom(peer.createDefaultChatRoomParams(), null,
                new Address[] {peer.interpretUrl("1", false)}).createMessageFromUtf8("hello").send();
        idle();

        ChatRoom room = core.getChatRooms()[0];
        ChatRoomViewModel2 row = new ChatRoomViewModel2(room);
        row.refresh();
        assertEquals("Bob", row.getContact().getValue().getName());
        assertEquals("hello", row.getLastMessageText().getValue().toString().trim());
        assertEquals(1, (int) row.getUnreadCount().getValue());

        row.markAsRead();
        assertEquals(0, room.getUnreadMessagesCount());
        row.removeCoreListener();
    }
}
