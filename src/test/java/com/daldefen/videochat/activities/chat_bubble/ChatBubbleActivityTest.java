/*
 * Robolectric tests of the chat bubble activity, run against a local ApiServer and a second
 * linphone Core that plays the other user. Before each test the app's "server" preferences are
 * pointed at the server and the peer core is started. Each send test signs both users up through
 * the app's ApiClient and creates an account for each in its own core. The peer then sends "hi",
 * which gives the local core a room, and the bubble is launched with that room's addresses. The
 * activity's private binding is read by reflection; typing, the send tap and the answers to
 * dialogs go through it and ShadowDialog. Results are read back from the peer's room history, the
 * local point balance and the chat database.
 */
package com.daldefen.videochat.activities.chat_bubble;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import a8.ApiClient;
import app.data.UserInfo;
import app.ui.binding.MessageInputBinding;
import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.AccountCreator;
import org.linphone.core.Address;
import org.linphone.core.ChatRoom;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** J29: the chat bubble opens the room of a message, sends what is typed, and charges the first message. */
@RunWith(RobolectricTestRunner.class)
public class ChatBubbleActivityTest {
    /**
     * Shared by every test in the class: started once before them all and stopped once after.
     */
    private static ApiServer server;
    private AppApplication app;
    private Core core;
    /**
     * Second core, created fresh for each test, standing in for the other user; sent messages are
     * checked in its rooms.
     */
    private Core peer;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the domain is already stored when the application's
        // code next reads these preferences.
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        core = AppApplication.Companion.getCoreContext().getCore();
        // Built on the same application context and started here so that openBubble can create a
        // room and send from it.
        peer = Factory.instance().createCore(null, null, app);
        peer.start();
    }

    @After
    public void stopCores() {
        peer.stop();
        core.stop();
    }

    /**
     * Adds an account named by the decimal user id to the given core and makes it the default, so
     * rooms created on that core use it; fails the test if no account comes back.
     */
    private static void createAccount(Core core, int userId) {
        AccountCreator creator = core.createAccountCreator(null);
        creator.setUsername(String.valueOf(userId));
        creator.setPassword("secret");
        creator.setDomain("sip.example.org");
        creator.setAsDefault(true);
        assertNotNull(creator.createAccountInCore());
    }

    /**
     * Polls for up to 10 s, draining the main looper each round so posted callbacks (server
     * answers, LiveData updates) run, and sleeping 10 ms to let background threads move on. After
     * a timeout the final assertTrue fails, so a stuck wait shows as an assertion error rather
     * than a hang; an interrupt is turned into one as well.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The one-element array carries the callback's result out of the anonymous class. onError
     * fails the test with the server's message, and the result is cast to UserProfileResult, so
     * any other result type fails with a ClassCastException.
     */
    private int signUp(String phone, String nickname) {
        ApiClient.ApiResult[] answer = new ApiClient.ApiResult[1];
        // Each phone gets its own account and device id, so two signups in one test don't collide.
        app.getUserInfo().setAccountId("account-" + phone);
        app.getApiClient().requestSignup(app, "secret", "device-" + phone, "", phone, nickname, 1, "1990-01-01", "",
                "", 0, "", new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess2(ApiClient.ApiResult result) {
                        answer[0] = result;
                    }

                    @Override
                    public void onError(int resultCode, String resultMsg) {
                        throw new AssertionError(resultMsg);
                    }
                });
        await(() -> answer[0] != null);
        return ((ApiClient.UserProfileResult) answer[0]).getId();
    }

    /** The peer writes first, and the bubble opens the room the message made. */
    private MessageInputBinding openBubble(int me, int other) throws Exception {
        // The peer's message is what creates the room on the local core, so the first element of
        // getChatRooms() exists only after the main looper has been idled.
        createAccount(core, me);
        createAccount(peer, other);
        peer.createChatRoom(peer.createDefaultChatRoomParams(), null,
                new Address[] {peer.interpretUrl(String.valueOf(me), false)}).createMessageFromUtf8("hi").send();
        shadowOf(Looper.getMainLooper()).idle();
        ChatRoom room = core.getChatRooms()[0];
        // The extras carry the room's addresses as bare URIs; without them the activity closes at
        // once (see the last test).
        Intent intent = new Intent(app, ChatBubbleActivity.class)
                .putExtra("LocalSipUri", room.getLocalAddress().asStringUriOnly())
                .putExtra("RemoteSipUri", room.getPeerAddress().asStringUriOnly());
        ChatBubbleActivity bubble = Robolectric.buildActivity(ChatBubbleActivity.class, intent).setup().get();
        // binding is a private field, so renaming it in the activity breaks every test here.
        java.lang.reflect.Field field = ChatBubbleActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (MessageInputBinding) field.get(bubble);
    }

    /**
     * Sets the text, idles so the binding enables the control, taps attachIcon, then idles again
     * so that any dialog the send raises is the latest dialog when the caller reads it.
     */
    private static void typeAndSend(MessageInputBinding binding, String text) {
        binding.messageEditText.setText(text);
        // the send button is enabled once the typed text is bound
        shadowOf(Looper.getMainLooper()).idle();
        tap(binding.attachIcon);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstMessageIsChargedThenSentToThePeer() throws Exception {
        // The user signed up second is the local user, with 100 points and the password the server
        // was given.
        int bob = signUp("821000000002", "Bob");
        int alice = signUp("821000000001", "Alice");
        app.getUserInfo().setUserId(alice);
        app.getUserInfo().setPassword("secret");
        app.getUserInfo().setPoint(100);
        MessageInputBinding binding = openBubble(alice, bob);
        // Waits for the nickname and the incoming "hi" to be shown, so the send starts from a
        // fully loaded room.
        await(() -> "Bob".equals(binding.getViewModel().getDisplayName().getValue()));
        await(() -> binding.messageList.getAdapter().getItemCount() == 1);

        typeAndSend(binding, "hello");
        // The first message first raises a confirmation dialog; its positive button accepts the
        // charge.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> "hello".equals(peer.getChatRooms()[0].getLastMessageInHistory().getUtf8Text()));

        // 100 points before and 90 after, so this first message cost 10. The peer's id is then
        // recorded as a recent chat, and the local list holds two rows: "hi" and "hello".
        assertEquals(90, app.getUserInfo().getPoint());
        assertTrue(app.getChatDatabase().isChatRecent(bob));
        await(() -> binding.messageList.getAdapter().getItemCount() == 2);
    }

    @Test
    public void withTooFewPointsThePointDialogShowsAndNothingIsSent() throws Exception {
        // This user is only saved in the local database, not signed up, so the ids 3 and 4 are
        // used directly; with 0 points the check stops the send before any server call.
        UserInfo bob = new UserInfo();
        bob.setUserId(3);
        bob.setNickName("Bob");
        app.getChatDatabase().saveUserInfo(bob, System.currentTimeMillis());
        app.getUserInfo().setPoint(0);
        MessageInputBinding binding = openBubble(4, 3);

        typeAndSend(binding, "hello");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_point_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The peer's last message is still its own "hi", so "hello" never left.
        assertEquals("hi", peer.getChatRooms()[0].getLastMessageInHistory().getUtf8Text());
    }

    @Test
    public void okInThePointDialogOpensTheShop() throws Exception {
        int bob = signUp("821000000006", "Bob");
        int alice = signUp("821000000005", "Alice");
        app.getUserInfo().setUserId(alice);
        app.getUserInfo().setPassword("secret");
        app.getUserInfo().setPoint(0);
        MessageInputBinding binding = openBubble(alice, bob);

        typeAndSend(binding, "hello");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_point_text), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // OK in the no-point dialog starts MainActivity; building that activity from the captured
        // intent must land its nav graph on the shop screen.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        await(() -> host.getNavController().getCurrentDestination().getId() == R.id.inAppFragment);
    }

    @Test
    public void refusedChargeShowsTheServerErrorAndNothingIsSent() throws Exception {
        int bob = signUp("821000000004", "Bob");
        int alice = signUp("821000000003", "Alice");
        app.getUserInfo().setUserId(alice);
        // A wrong password makes the server refuse the charge while the local balance still allows
        // it.
        app.getUserInfo().setPassword("not-her-password");
        app.getUserInfo().setPoint(100);
        MessageInputBinding binding = openBubble(alice, bob);

        typeAndSend(binding, "hello");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        String error = app.getString(R.string.server_error_10002);
        // Every shown dialog is scanned rather than only the latest one; a dialog without a
        // message view yields null and is skipped.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> {
            TextView message = d.findViewById(android.R.id.message);
            return message != null && error.contentEquals(message.getText());
        }));
        assertEquals("hi", peer.getChatRooms()[0].getLastMessageInHistory().getUtf8Text());
        // The refused charge leaves the local balance at its full 100.
        assertEquals(100, app.getUserInfo().getPoint());
    }

    @Test
    public void withoutTheRoomAddressesTheBubbleCloses() {
        // Android does not resume an activity that finishes in onCreate, so only create runs.
        ChatBubbleActivity bubble = Robolectric.buildActivity(ChatBubbleActivity.class,
                new Intent(app, ChatBubbleActivity.class)).create().get();
        // With neither address extra the activity has finished by the end of onCreate.
        assertTrue(bubble.isFinishing());
    }
}
