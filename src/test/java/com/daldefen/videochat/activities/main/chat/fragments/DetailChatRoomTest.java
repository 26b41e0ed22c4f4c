/*
 * Runs MainActivity under Robolectric against an ApiServer started once per class and two linphone
 * cores (core for the signed-in user, peer for the other user), so chat rooms, sending, point
 * charges, forwarding, sharing, deletion and notifications are checked end to end. Before each
 * test, signIn writes the server's address into the "server" preferences, signs up fresh users and
 * builds new cores. stopCores tears the cores down after each test. The private helpers drive the
 * screen: shown settles the main looper and returns the current navigation fragment, and the
 * others type and send, pick dialog rows, or find and tap chat-list rows. Asynchronous results
 * from the cores, the server and list diffing are polled with await before any assertion reads
 * them.
 */
package com.daldefen.videochat.activities.main.chat.fragments;

import static com.daldefen.videochat.core.TwoCores.signUp;
import static com.daldefen.videochat.core.TwoCores.await;
import static com.daldefen.videochat.core.TwoCores.idle;
import static com.daldefen.videochat.core.TwoCores.request;
import static com.daldefen.videochat.core.TwoCores.requestsEnded;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import a8.ApiClient;
import app.data.UserInfo;
import app.item.viewmodel.SharedViewModel;
import app.ui.binding.MainScreenBinding;
import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.activities.main.files.fragments.PdfViewerFragment;
import com.daldefen.videochat.activities.main.sidemenu.fragments.PdfViewerTest;
import com.daldefen.videochat.activities.main.sidemenu.fragments.ShadowPdfProcessor;
import com.daldefen.videochat.core.TwoCores;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Address;
import org.linphone.core.ChatRoom;
import org.linphone.core.Content;
import org.linphone.core.Factory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** J27, J28, J30: the chat list and a chat room of MainActivity (forwarding too), with the other user on a second core. */
@RunWith(RobolectricTestRunner.class)
public class DetailChatRoomTest {
    /**
     * One server serves every test of the class. refusedChargeShowsTheServerErrorAndNothingIsSent
     * replaces it with a new instance, so later tests use that one.
     */
    private static ApiServer server;
    private AppApplication app;
    /**
     * Built anew in signIn with the signed-in user's id, then the peer's id. core is that user's
     * side and peer is the other user's side.
     */
    private TwoCores cores;
    /**
     * The other user's id and nick name. signIn stores them in the chat database's user info, and
     * chatNotificationOpensTheRoom deletes that row to force a fresh name lookup.
     */
    private UserInfo bob;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // This runs first, so the sign-ups and cores below are made only after the app points at
        // this class's server.
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        bob = new UserInfo();
        bob.setUserId(signUp(app, "Bob", 0));
        bob.setNickName("Bob");
        int alice = signUp(app, "Alice", 0);
        // The newly signed-up user becomes the app's signed-in user. "pw" is the password the
        // charge tests depend on, and refusedChargeShowsTheServerErrorAndNothingIsSent swaps it
        // for a different one to get a refused charge.
        app.getUserInfo().setUserId(alice);
        app.getUserInfo().setPassword("pw");
        // A local balance of 100. Tests that need an empty balance first give these 100 points
        // away on the server and then set 0 here.
        app.getUserInfo().setPoint(100);
        // This saves only the profile. Tests that want sending to go through without a charge
        // dialog also call saveChatUser.
        app.getChatDatabase().saveUserInfo(bob, System.currentTimeMillis());
        // Cores are built last, once both ids exist, with the ids as strings for their identities.
        cores = new TwoCores(app, String.valueOf(alice), String.valueOf(bob.getUserId()));
    }

    @After
    public void stopCores() {
        // Each test gets its own pair of cores, so rooms and history never carry over between
        // tests.
        cores.stop();
    }
    /**
     * Returns the fragment of the nav host's current destination. idle() runs first so pending
     * navigation and fragment transactions are applied. Without it, casts to
     * DetailChatRoomFragment right after a navigation could see the previous screen.
     */
    private static Fragment shown(MainActivity activity) {
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the room with Bob from his profile's entry point and types and sends [text]. */
    private MainScreenBinding openRoomAndSend(MainActivity activity, String text) {
        // Opens the room straight from the profile data. shown then waits for the navigation to
        // finish.
        activity.openDirectChat(bob);
        MainScreenBinding binding = ((DetailChatRoomFragment) shown(activity)).getBinding();
        send(binding, text);
        return binding;
    }

    /** Types [text] into the open room's sending bar and taps send. */
    private static void send(MainScreenBinding binding, String text) {
        binding.sendingBinding.inputText.setText(text);
        // the send button is enabled once the typed text is bound
        idle();
        // imageView is the send button. The second idle lets the send's main-thread work finish
        // before callers read dialogs or the list.
        tap(binding.sendingBinding.imageView);
        idle();
    }

    /**
     * Builds row [item] from the latest AlertDialog's adapter and clicks it, which fires the
     * dialog's item listener. In these tests, item 0 is Delete and item 1 is Forward.
     */
    private static void choose(int item) {
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
        idle();
    }

    /** Taps the chat list's row of the room with [name], once the list shows it. */
    private static void openRow(MainActivity activity, String name) {
        // Each chat-list row is a plain TextView inside the RecyclerView that is the fragment's
        // root view.
        await(() -> shown(activity) instanceof ChatRoomsFragment);
        RecyclerView rooms = (RecyclerView) shown(activity).getView();
        // A one-element array lets the lambda hand back the match, because captured locals must be
        // effectively final.
        TextView[] row = new TextView[1];
        await(() -> {
            for (int i = 0; i < rooms.getChildCount(); i++) {
                TextView text = (TextView) rooms.getChildAt(i);
                // This is a prefix match on the row text. "Bob (1)\nhi there" matches "Bob", and
                // when several rows match, the last child scanned wins.
                if (text.getText().toString().startsWith(name)) row[0] = text;
            }
            return row[0] != null;
        });
        tap(row[0]);
    }

    /**
     * Bob has written "hi there" and Alice has a room with [carol]: Bob's message, held down in his
     * room, is forwarded with its menu to Carol's room picked in the chat list, and confirmed.
     */
    private ChatRoom forwardBobsMessageToCarol(int carol) {
        // The signed-in user's room with the forward target is made first, so the chat list can
        // offer it and its history can be checked afterwards.
        ChatRoom carolsRoom = cores.core.createChatRoom(cores.core.createDefaultChatRoomParams(), null,
                new Address[] {cores.core.interpretUrl(String.valueOf(carol), false)});
        // The peer writes first, so the signed-in user has a room with one received message to
        // forward.
        cores.peer.createChatRoom(cores.peer.createDefaultChatRoomParams(), null,
                new Address[] {cores.peer.interpretUrl(String.valueOf(app.getUserInfo().getUserId()), false)})
                .createMessageFromUtf8("hi there").send();
        // setup() takes the activity through create, start and resume before it navigates to the
        // chat list.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content))
                .getNavController().navigate(R.id.chatRoomsFragment);
        openRow(activity, "Bob");
        RecyclerView list = ((DetailChatRoomFragment) shown(activity)).getBinding().listView;
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // A long press on the message bubble opens the message menu.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.alignAnchor).performLongClick();
        // Forward takes the user back to the chat list to pick the target room.
        choose(1);
        openRow(activity, "Carol");
        idle();
        // The forward confirmation is checked in both callers. When the target chat was never
        // started, the points dialog comes only after confirming.
        assertEquals(app.getString(R.string.chat_message_forward_dialog), dialogMessage());
        // The positive button confirms the forward. The second caller reads the dialog that
        // follows it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        return carolsRoom;
    }

    @Test
    public void messageForwardedFromItsMenuGoesToTheRoomPickedInTheChatList() {
        UserInfo carol = new UserInfo();
        carol.setUserId(signUp(app, "Carol", 0));
        // Alice's chat with Carol was started (and paid) before
        app.getChatDatabase().saveChatUser(carol, System.currentTimeMillis());

        ChatRoom carolsRoom = forwardBobsMessageToCarol(carol.getUserId());

        // Forwarding is asynchronous, so the target room's last message is polled until it
        // appears.
        await(() -> carolsRoom.getLastMessageInHistory() != null);
        assertEquals("hi there", carolsRoom.getLastMessageInHistory().getUtf8Text());
        // nothing went back into Bob's room
        assertEquals(1, cores.peer.getChatRooms()[0].getHistoryMessageEvents(0).length);
    }

    @Test
    public void forwardToAPeerNotChattedWithYetNeedsThePaidFirstMessage() {
        // Alice gives all her points to Bob (the start's login reads the balance from the server)
        request(cb -> app.getApiClient().requestPresentPointLogOnMsg(app, bob.getUserId(), app.getUserInfo().getUserId(),
                100, System.currentTimeMillis() / 1000, 0, "", cb));
        // The local balance is set to match the server's balance after the gift.
        app.getUserInfo().setPoint(0);

        // The forward target is signed up without saveChatUser, so the forward is a first message
        // and needs points that the user no longer has.
        ChatRoom carolsRoom = forwardBobsMessageToCarol(signUp(app, "Carol", 0));

        assertEquals(app.getString(R.string.no_point_text), dialogMessage());
        // Nothing reached the target room.
        assertEquals(0, carolsRoom.getHistoryMessageEvents(0).length);
    }

    @Test
    public void sharedContentThatCannotBeReadLeavesTheAppOnTheChatList() {
        // No installed provider serves this URI, so reading the shared file fails.
        Intent share = new Intent(app, MainActivity.class).setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.example.gone/photo.jpg"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, share).setup().get();

        await(() -> shown(activity) instanceof ChatRoomsFragment);
        // After the failed read, the list of files to share is empty instead of holding the
        // unreadable entry.
        assertTrue(new ViewModelProvider(activity).get(SharedViewModel.class).getFilesToShare().getValue().isEmpty());
    }

    private static String dialogMessage() {
        // Reads the message view of the latest dialog. Callers first make sure that the latest
        // dialog has a message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void typedMessageIsSentShownAndReachesBobsRoom() {
        // With the chat marked as started, sending shows no cost dialog and goes straight out.
        app.getChatDatabase().saveChatUser(bob, System.currentTimeMillis());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        MainScreenBinding binding = openRoomAndSend(activity, "hello");

        // The peer's core has a room only once the message has arrived.
        await(() -> cores.peer.getChatRooms().length == 1);
        assertEquals("hello", cores.peer.getChatRooms()[0].getLastMessageInHistory().getUtf8Text());
        assertEquals(1, binding.listView.getAdapter().getItemCount());
        // The input box is cleared after a successful send.
        assertEquals("", binding.sendingBinding.inputText.getText().toString());
    }

    @Test
    public void withTooFewPointsThePointDialogShowsNothingIsSentAndTheShopOpens() {
        // Alice gives all her points to Bob (the start's login reads the balance from the server)
        request(cb -> app.getApiClient().requestPresentPointLogOnMsg(app, bob.getUserId(), app.getUserInfo().getUserId(),
                100, System.currentTimeMillis() / 1000, 0, "", cb));
        // The points dialog appears at once on send, with no cost dialog before it.
        app.getUserInfo().setPoint(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        openRoomAndSend(activity, "hello");

        assertEquals(app.getString(R.string.no_point_text), dialogMessage());
        // The peer never got a room, so nothing was sent.
        assertEquals(0, cores.peer.getChatRooms().length);
        // buying points: OK, then the shop's prompt, whose either answer opens the shop
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertEquals(app.getString(R.string.charge_point), dialogMessage());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        idle();
        // Both answers of the shop prompt lead to the in-app purchase destination. The test checks
        // the negative answer.
        assertEquals(R.id.inAppFragment, ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content))
                .getNavController().getCurrentDestination().getId());
    }

    @Test
    public void refusedChargeShowsTheServerErrorAndNothingIsSent() throws Exception {
        // A password the server does not accept, so the charge request is refused.
        app.getUserInfo().setPassword("not-her-password");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        MainScreenBinding binding = openRoomAndSend(activity, "hello");
        // Without saveChatUser, sending first shows the cost dialog, and its positive button
        // starts the charge.
        AlertDialog cost = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(cost.getButton(DialogInterface.BUTTON_POSITIVE));
        // the server's answer comes after the charge request: wait for the dialog with a message
        await(() -> ShadowDialog.getLatestDialog() != cost
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);

        assertEquals(app.getString(R.string.server_error_10002), dialogMessage());
        assertEquals(0, cores.peer.getChatRooms().length);
        // The balance is still the 100 set in signIn, because the refused charge took nothing.
        assertEquals(100, app.getUserInfo().getPoint());

        // a charge that cannot reach the server shows the network error (later tests get a new server)
        server.stop();
        // The app's preferences still hold the old address written in signIn, so the next charge
        // cannot reach a server. The new instance is only there for the tests that follow.
        server = ApiServer.start(0);
        // The room is still open, so a second send brings a new cost dialog.
        send(binding, "hello");
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(again.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> ShadowDialog.getLatestDialog() != again
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals(app.getString(R.string.network_error), dialogMessage());
        assertEquals(0, cores.peer.getChatRooms().length);
    }

    @Test
    public void voiceMemoAsksForTheMicrophoneThenIsRecordedSentAndReachesBobsRoom() {
        app.getChatDatabase().saveChatUser(bob, System.currentTimeMillis());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openDirectChat(bob);
        MainScreenBinding binding = ((DetailChatRoomFragment) shown(activity)).getBinding();

        // imageView2 is the microphone button. Its first tap asks for RECORD_AUDIO.
        tap(binding.sendingBinding.imageView2);
        idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, ask.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer permission requests itself. The test grants the permission
        // and then delivers the result to the activity by hand.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Advances the main looper's clock by two seconds, so the recording covers two seconds of
        // simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The recording bar is a view stub that is inflated once recording starts.
        assertTrue(binding.sendingBinding.secondBinding.isInflated());
        // Tapping send while recording stops the memo and sends it.
        tap(binding.sendingBinding.imageView);

        await(() -> cores.peer.getChatRooms().length == 1);
        Content memo = cores.peer.getChatRooms()[0].getLastMessageInHistory().getContents()[0];
        // The content is flagged as a voice recording, not as a plain file.
        assertTrue(memo.isVoiceRecording());
        // a WAV of about two seconds of 8 kHz 8-bit silence
        assertTrue(new File(memo.getFilePath()).length() > 8000);
        // Lets the main thread apply the UI changes that follow the send.
        idle();
        // the memo's controls (the second stub's bar) close once it is sent
        assertEquals(android.view.View.GONE,
                ((app.ui.binding.RowItemBinding) binding.sendingBinding.secondBinding.getBinding()).badgeLayout.getVisibility());
    }

    @Test
    public void deletedMessageLeavesTheRoomAndItsHistoryAfterTheUndoDelay() {
        app.getChatDatabase().saveChatUser(bob, System.currentTimeMillis());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenBinding binding = openRoomAndSend(activity, "hello");
        RecyclerView list = binding.listView;
        await(() -> list.findViewHolderForAdapterPosition(0) != null);

        // the row's bubble (ChatMessageItemBinding's container) takes the long press; Delete in its menu
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.alignAnchor).performLongClick();
        // Item 0 is Delete. Its confirmation dialog follows.
        choose(0);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Three seconds of simulated time pass, so the deletion that waits for the undo delay
        // takes effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // This is the signed-in user's side, which holds the only room.
        ChatRoom room = cores.core.getChatRooms()[0];
        assertEquals(0, room.getHistoryMessageEvents(0).length);
        // the list's diff runs off the main thread
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void deletedRoomLeavesTheCoreAndItsPaidStartAndTheScreenCloses() {
        app.getChatDatabase().saveChatUser(bob, System.currentTimeMillis());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenBinding binding = openRoomAndSend(activity, "hello");

        // the room's top-bar action button
        tap(binding.actionIcon);
        // Confirms the room deletion asked for by the top-bar action.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle();

        assertEquals(0, cores.core.getChatRooms().length);
        // The saveChatUser record is removed too, so a new chat with this user would need the paid
        // first message again.
        assertFalse(app.getChatDatabase().isChatRecent(bob.getUserId()));
        // The room screen was popped.
        assertFalse(shown(activity) instanceof DetailChatRoomFragment);
    }

    @Test
    public void chatListShowsTheRoomWithItsLastMessageAndOpensIt() {
        // The peer's message creates the room that the chat list should show.
        cores.peer.createChatRoom(cores.peer.createDefaultChatRoomParams(), null,
                new Address[] {cores.peer.interpretUrl(String.valueOf(app.getUserInfo().getUserId()), false)})
                .createMessageFromUtf8("hi there").send();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content))
                .getNavController().navigate(R.id.chatRoomsFragment);
        // The chat list fragment's root view is the RecyclerView.
        RecyclerView rooms = (RecyclerView) shown(activity).getView();
        await(() -> rooms.findViewHolderForAdapterPosition(0) != null);

        TextView row = (TextView) rooms.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the name, then " (1)", then the last message on a new line.
        assertEquals("Bob (1)\nhi there", row.getText().toString());
        tap(row);
        MainScreenBinding binding = ((DetailChatRoomFragment) shown(activity)).getBinding();
        // Opening the row shows the room's single received message.
        assertEquals(1, binding.listView.getAdapter().getItemCount());
        // the received message's row: its text in the bubble, then its sender and time
        await(() -> binding.listView.findViewHolderForAdapterPosition(0) != null);
        android.view.View message = binding.listView.findViewHolderForAdapterPosition(0).itemView;
        android.view.ViewGroup bubble = message.findViewById(R.id.alignAnchor);
        // The fourth child of the bubble holds the message text. This index depends on the row
        // layout.
        assertEquals("hi there", ((TextView) bubble.getChildAt(3)).getText().toString());
        // The label is the sender's name followed by a two-digit hour and minute, as in "Bob -
        // 09:05".
        assertTrue(((TextView) message.findViewById(R.id.messageLabel)).getText().toString().matches("Bob - \\d\\d:\\d\\d"));
    }

    @Test
    public void aChatIntentForARoomThatDoesNotExistGoesBack() {
        // The controller is kept so that newIntent can deliver a second intent to the same running
        // activity.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // The local URI is the signed-in core's identity. The remote URI names a user with no room
        // on that core.
        Intent open = new Intent(app, MainActivity.class).putExtra("Chat", true)
                .putExtra("LocalSipUri", cores.core.getDefaultAccount().getParams().getIdentityAddress().asStringUriOnly())
                .putExtra("RemoteSipUri", "sip:99999@sip.example.org");
        List<Integer> shown = new ArrayList<>();
        ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_content))
                .getNavController().addOnDestinationChangedListener((nav, destination, args) -> shown.add(destination.getId()));

        controller.newIntent(open);
        idle();
        // the room screen opened and went back at once
        assertEquals(Arrays.asList(R.id.mainFragment, R.id.detailChatRoomFragment, R.id.mainFragment), shown);
    }

    @Test
    public void chatNotificationOpensTheRoom() throws Exception {
        ChatRoom bobsRoom = cores.peer.createChatRoom(cores.peer.createDefaultChatRoomParams(), null,
                new Address[] {cores.peer.interpretUrl(String.valueOf(app.getUserInfo().getUserId()), false)});
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the startup requests finish, so the held-back request below is the only one in
        // flight.
        await(() -> requestsEnded(app));
        // Bob's name is looked up anew, and the server answers only once his room was opened and
        // left: that message was read, and no notification comes
        app.getChatDatabase().getWritableDatabase().delete("tb_user_info", "fd_user_id = ?", new String[] {String.valueOf(bob.getUserId())});
        CountDownLatch held = new CountDownLatch(1);
        // Reflection reaches the server's private api object. The holder thread takes that
        // object's monitor and keeps it until held is counted down.
        Field api = ApiServer.class.getDeclaredField("api");
        api.setAccessible(true);
        Object lock = api.get(server);
        Thread holder = new Thread(() -> {
            synchronized (lock) {
                try {
                    held.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the interruption is not lost.
                    Thread.currentThread().interrupt();
                }
            }
        });
        holder.start();
        // This message arrives while the name lookup is held back.
        bobsRoom.createMessageFromUtf8("hello").send();
        idle();
        first.openDirectChat(bob);
        shown(first);
        // Opening and then leaving the room marks the message as read before the lookup is
        // answered.
        first.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Releases the monitor, so the server can answer the lookup.
        held.countDown();
        await(() -> requestsEnded(app));
        idle();
        // No notification was posted, because the message was already read.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());

        // The room is not on screen now, so this message posts a notification.
        bobsRoom.createMessageFromUtf8("are you there?").send();
        idle();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);

        // The intent saved in the notification's PendingIntent starts a fresh activity, which
        // opens the room directly.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();

        MainScreenBinding binding = ((DetailChatRoomFragment) shown(activity)).getBinding();
        // The room shows the two messages from the peer.
        assertEquals(2, binding.listView.getAdapter().getItemCount());
        // a message that arrives while the room is on screen is read, and notifies nothing
        bobsRoom.createMessageFromUtf8("yes").send();
        await(() -> binding.listView.getAdapter().getItemCount() == 2);
        assertEquals(0, cores.core.getChatRooms()[0].getUnreadMessagesCount());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void fileSharedIntoTheAppIsSentToTheRoomPicked() throws Exception {
        app.getChatDatabase().saveChatUser(bob, System.currentTimeMillis());
        // The peer's message gives the signed-in user a room that the chat list can offer for the
        // share.
        cores.peer.createChatRoom(cores.peer.createDefaultChatRoomParams(), null,
                new Address[] {cores.peer.interpretUrl(String.valueOf(app.getUserInfo().getUserId()), false)})
                .createMessageFromUtf8("send me the photo").send();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // A share intent with a readable file, so the activity starts on the chat list with that
        // file waiting to be sent.
        Intent share = new Intent(app, MainActivity.class).setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        await(() -> shown(activity) instanceof ChatRoomsFragment);
        RecyclerView rooms = (RecyclerView) shown(activity).getView();
        await(() -> rooms.findViewHolderForAdapterPosition(0) != null);

        // Tapping the only row opens that room with the shared file attached.
        tap(rooms.findViewHolderForAdapterPosition(0).itemView);
        // the send button is enabled once the shared file is attached
        View send = ((DetailChatRoomFragment) shown(activity)).getBinding().sendingBinding.imageView;
        await(send::isEnabled);
        tap(send);

        ChatRoom bobsRoom = cores.peer.getChatRooms()[0];
        // The peer's history holds its own text plus the received file.
        await(() -> bobsRoom.getHistoryMessageEvents(0).length == 2);
        assertTrue(bobsRoom.getLastMessageInHistory().getContents()[0].getFilePath().endsWith("photo.jpg"));
    }

    @Test
    public void fileChosenWithTheAttachButtonIsSentToBob() throws Exception {
        app.getChatDatabase().saveChatUser(bob, System.currentTimeMillis());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openDirectChat(bob);
        MainScreenBinding binding = ((DetailChatRoomFragment) shown(activity)).getBinding();

        // iconImage is the attach button. Its tap starts a content picker for a result.
        assertTrue(tap(binding.sendingBinding.iconImage));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Feeds the picked file back to the activity as if the picker had returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Sending stays disabled until the attachment is in place.
        await(binding.sendingBinding.imageView::isEnabled);
        tap(binding.sendingBinding.imageView);

        await(() -> cores.peer.getChatRooms().length == 1);
        assertTrue(cores.peer.getChatRooms()[0].getLastMessageInHistory().getContents()[0].getFilePath().endsWith("photo.jpg"));
    }

    /** The first view of [type] in [view]'s tree. */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(shadows = ShadowPdfProcessor.class)
    public void aPdfFileTappedInTheRoomOpensInThePdfViewer() throws Exception {
        app.getChatDatabase().saveChatUser(bob, System.currentTimeMillis());
        File pdf = new File(app.getCacheDir(), "doc.pdf");
        // The file holds the bytes from PdfViewerTest.pdf(), named with a .pdf extension.
        Files.write(pdf.toPath(), PdfViewerTest.pdf());
        Content file = Factory.instance().createContent();
        file.setName("doc.pdf");
        file.setFilePath(pdf.getPath());
        // The peer sends the PDF as a file transfer, so the room opens with one file message.
        cores.peer.createChatRoom(cores.peer.createDefaultChatRoomParams(), null,
                new Address[] {cores.peer.interpretUrl(String.valueOf(app.getUserInfo().getUserId()), false)})
                .createFileTransferMessage(file).send();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openDirectChat(bob);
        MainScreenBinding binding = ((DetailChatRoomFragment) shown(activity)).getBinding();
        // Waits until the list has laid out the single message row.
        await(() -> binding.listView.getChildCount() == 1);

        // the file's chip in the bubble's file list
        tap(((ViewGroup) find(binding.listView.getChildAt(0), com.google.android.flexbox.FlexboxLayout.class)).getChildAt(0));
        // Tapping the chip navigated to the PDF viewer.
        await(() -> shown(activity) instanceof PdfViewerFragment);
    }
}
