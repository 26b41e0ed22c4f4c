/*
 * Robolectric tests for the conference room list screen of MainActivity, run against a local
 * ApiServer and the app's linphone Core. start() signs a user up through the API client and
 * registers a default SIP account named after that user's id. Each test calls openList(), which
 * builds the activity, navigates to the list and dismisses its create guide. The tests then drive
 * the UI through typeSubjectAndCreate, createRoom and menuItem, and check the result in three
 * places: the adapter, the server's conference list and the core's chat rooms. find and collect
 * pick views by type and position, so several checks depend on the order of views in the layouts.
 */
package com.daldefen.videochat.activities.main.conference.fragments;

import static com.daldefen.videochat.core.TwoCores.await;
import static com.daldefen.videochat.core.TwoCores.idle;
import static com.daldefen.videochat.core.TwoCores.request;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.activities.main.chat.fragments.DetailChatRoomFragment;
import com.daldefen.videochat.views.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.AccountCreator;
import org.linphone.core.ChatRoom;
import org.linphone.core.Core;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import a8.ApiClient;
import app.conference.list.ConferenceListAdapter;
import server.ApiServer;

/** The conference room list: a room made with its create card, listed, then deleted from its menu. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceRoomsTest {
    private ApiServer server;
    private AppApplication app;
    /**
     * Assigned by openList(), so it is null until a test calls that. The edit test recreates it to
     * turn the screen.
     */
    private ActivityController<MainActivity> main;
    /**
     * The server id of the user signed up in start(). It is the SIP username and the owner id used
     * to ask the server for its conference list.
     */
    private int me;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the server address is stored before the sign-up
        // request below.
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        // nanoTime makes the account id differ between tests that share the process.
        app.getUserInfo().setAccountId("account-" + System.nanoTime());
        // request hands the callback to the client and returns the value it delivers, which is why
        // the result can be cast straight away. The phone suffix is nanoTime modulo 100000000 with
        // no zero padding, so 123456789012 gives "821056789012" and 42 gives "821042".
        ApiClient.UserProfileResult created = (ApiClient.UserProfileResult) request(cb -> app.getApiClient()
                .requestSignup(app, "pw", "device", "", "8210" + System.nanoTime() % 100000000, "Alice", 0,
                        "1990-01-01", "", "hi", 0, "", cb));
        me = created.getId();
        app.getUserInfo().setUserId(me);
        app.getUserInfo().setPassword("pw");
        Core core = AppApplication.Companion.getCoreContext().getCore();
        // The SIP account is created as the core's default. The no-identity test clears that
        // default to take the identity away.
        AccountCreator creator = core.createAccountCreator(null);
        creator.setUsername(String.valueOf(me));
        creator.setPassword("secret");
        creator.setDomain("sip.example.org");
        creator.setAsDefault(true);
        // A null result would mean the core has no account, and no room could be made in any test.
        assertNotNull(creator.createAccountInCore());
        // Lets the work queued by the sign-up and the account creation run before a test starts.
        idle();
    }

    @After
    public void stop() {
        AppApplication.Companion.getCoreContext().getCore().stop();
        server.stop();
    }

    @Test
    public void roomCreatedInTheListAppearsThereAndCanBeDeleted() {
        ConferenceFragment list = openList();
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerViewId);
        ConferenceListAdapter adapter = (ConferenceListAdapter) rows.getAdapter();
        createRoom(list, "Team room");
        // await keeps polling, because the room shows up only after the asynchronous create
        // finishes.
        await(() -> adapter.getItemCount() == 1);
        assertEquals("Team room", adapter.getCurrentList().get(0).getSubject());

        // With a limit of 0 hours, a room created seconds ago is already old enough to delete.
        deleteLimitHours(0);
        menuItem(rows, R.id.menuDelete);
        await(() -> adapter.getItemCount() == 0);
        // The delete must reach all three places: the adapter above, the server here and the core
        // below.
        ApiClient.ConferenceListResult left = (ApiClient.ConferenceListResult) request(cb -> app.getApiClient().requestConferenceList(app, me, cb));
        assertEquals(0, left.getConferences().size());
        assertEquals(0, AppApplication.Companion.getCoreContext().getCore().getChatRooms().length);
    }

    @Test
    public void aNewRoomIsNotDeletedAndARefusedDeleteShowsTheServerMessage() {
        ConferenceFragment list = openList();
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerViewId);
        ConferenceListAdapter adapter = (ConferenceListAdapter) rows.getAdapter();
        createRoom(list, "Team room");
        await(() -> adapter.getItemCount() == 1);

        // The default limit still applies at this point, so deleting the fresh room is refused
        // with a toast that names the limit in hours.
        menuItem(rows, R.id.menuDelete);
        assertEquals(app.getString(R.string.limit_delete_message, app.getDeleteLimitHours()), ShadowToast.getTextOfLatestToast());

        deleteLimitHours(0);
        // The limit no longer blocks the delete, but the wrong password makes the server refuse
        // it, and the check below expects that refusal's message in an alert dialog.
        app.getUserInfo().setPassword("wrong");
        menuItem(rows, R.id.menuDelete);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && app.getString(R.string.server_error_10002).equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        // A refused delete leaves the room in both the list and the core.
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, AppApplication.Companion.getCoreContext().getCore().getChatRooms().length);
    }

    @Test
    public void anEditedSubjectIsSavedOnlyWhenChangedAndLongerThanFourCharacters() {
        ConferenceFragment list = openList();
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerViewId);
        createRoom(list, "Team room");
        await(() -> rows.getAdapter().getItemCount() == 1);
        menuItem(rows, R.id.menuEdit);
        // the edit dialog is made again for its room when the screen turns
        main.recreate();
        idle();
        // Recreation replaces every fragment, so the host, the list and the dialog are all looked
        // up again instead of reusing the old references.
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
        RecyclerView turned = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.recyclerViewId);
        DialogFragment edit = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("edit_conference");
        TextView subject = (TextView) find(edit.requireView(), TextInputEditText.class).get(0);
        // the save row follows the subject rule; the wait layout's root is the first RelativeLayout
        View save = find(edit.requireView(), RelativeLayout.class).get(2);
        // "Team" has only four characters, so save stays disabled. "Team room" is the current
        // subject, so save stays disabled too. "Night owls" has ten characters and differs, so
        // save is enabled.
        subject.setText("Team");
        idle();
        assertFalse(save.isEnabled());
        subject.setText("Team room");
        idle();
        assertFalse(save.isEnabled());
        subject.setText("Night owls");
        idle();
        assertTrue(save.isEnabled());
        tap(save);
        idle();
        ChatRoom room = AppApplication.Companion.getCoreContext().getCore().getChatRooms()[0];
        assertEquals("Night owls", room.getSubject());
        // the room keeps its member
        assertEquals(1, room.getParticipants().length);
        // the server keeps the new name, and the list reloaded from it shows it
        ConferenceListAdapter adapter = (ConferenceListAdapter) turned.getAdapter();
        await(() -> adapter.getItemCount() == 1 && "Night owls".equals(adapter.getCurrentList().get(0).getSubject()));
        ApiClient.ConferenceListResult onServer = (ApiClient.ConferenceListResult) request(cb -> app.getApiClient().requestConferenceList(app, me, cb));
        assertEquals("Night owls", onServer.getConferences().get(0).getSubject());
        // the room opened from its menu: its top bar shows the subject, and no address under it
        menuItem(turned, R.id.menuOpenChat);
        List<View> bar = find(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView(), MarqueeTextView.class);
        assertEquals("Night owls", ((TextView) bar.get(0)).getText().toString());
        // The second marquee is the line under the subject. A group room shows no address there.
        assertEquals("", ((TextView) bar.get(1)).getText().toString());
        // its delete button, confirmed, takes the group room out of the core
        tap(((DetailChatRoomFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().actionIcon);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        assertEquals(0, AppApplication.Companion.getCoreContext().getCore().getChatRooms().length);
    }

    @Test
    public void aSubjectTheServerRefusesMakesNoRoom() {
        ConferenceFragment list = openList();
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerViewId);
        // too short
        DialogFragment dialog = typeSubjectAndCreate(list, "ab");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.conference_subject_refused),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // After the refusal, the create dialog stays open so the subject can be changed.
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(0, AppApplication.Companion.getCoreContext().getCore().getChatRooms().length);
        // Dismisses the refused dialog so that the next lookup by its tag finds a freshly opened
        // one.
        dialog.dismiss();
        idle();
        // taken by a room already there
        createRoom(list, "Team room");
        await(() -> rows.getAdapter().getItemCount() == 1);
        DialogFragment again = typeSubjectAndCreate(list, "Team room");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && app.getString(R.string.conference_subject_refused).equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        assertTrue(again.getDialog().isShowing());
        assertEquals(1, AppApplication.Companion.getCoreContext().getCore().getChatRooms().length);
    }

    @Test
    public void withoutASipIdentityNoRoomIsMadeAndTheDialogStopsWaiting() {
        ConferenceFragment list = openList();
        // Without a default account the core has no SIP identity to create a room from.
        AppApplication.Companion.getCoreContext().getCore().setDefaultAccount(null);
        // The list has no rows yet, so the first card is the create card.
        tap(find(list.requireView(), CardView.class).get(0));
        idle();
        DialogFragment dialog = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("create_conference");
        ((TextView) find(dialog.requireView(), TextInputEditText.class).get(0)).setText("Team room");
        tap(find(dialog.requireView(), CardView.class).get(1));
        idle();
        assertEquals(0, AppApplication.Companion.getCoreContext().getCore().getChatRooms().length);
        assertTrue(dialog.getDialog().isShowing());
        // The first RelativeLayout is the root of the wait layout. Being GONE shows the dialog
        // stopped waiting after the failure.
        assertEquals(View.GONE, find(dialog.requireView(), RelativeLayout.class).get(0).getVisibility());
    }

    /** The age in hours a room needs before its owner may delete it (a core setting). */
    private void deleteLimitHours(int hours) {
        // Written with commit() so the new limit is stored before the next delete reads it.
        app.getSharedPreferences("core_preferences", Context.MODE_PRIVATE).edit().putInt("conference_delete_limit_hours", hours).commit();
    }

    private ConferenceFragment openList() {
        // setup() takes the activity through create, start and resume. Each call builds a new
        // activity and replaces main.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
        host.getNavController().navigate(R.id.conferenceFragment);
        idle();
        // The list fragment is the nav host's primary navigation fragment after the navigate
        // above.
        ConferenceFragment list = (ConferenceFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // a user who owns no room is shown the create guide first
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.conferenceRoomCreateDescription),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
        return list;
    }

    /** The create card opens the room dialog; its subject field and create card make the room. */
    private void createRoom(ConferenceFragment list, String subject) {
        DialogFragment dialog = typeSubjectAndCreate(list, subject);
        // Returns once the dialog is gone or hidden, which happens only when creation succeeds. A
        // refused subject would keep this waiting.
        await(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    private DialogFragment typeSubjectAndCreate(ConferenceFragment list, String subject) {
        // the list's create card comes after the rows' cards
        List<View> cards = find(list.requireView(), CardView.class);
        // Taking the last card works whether or not rows are already shown.
        tap(cards.get(cards.size() - 1));
        idle();
        DialogFragment dialog = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("create_conference");
        ((TextView) find(dialog.requireView(), TextInputEditText.class).get(0)).setText(subject);
        // In the create dialog, the second card is the create button.
        tap(find(dialog.requireView(), CardView.class).get(1));
        idle();
        return dialog;
    }

    private static void menuItem(RecyclerView rows, int item) {
        // Acts on the row at position 0. findViewHolderForAdapterPosition returns null when that
        // row has no bound holder, so a row must be laid out before this is called.
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item instead of clicking inside the
        // popup window.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    private static List<View> find(View view, Class<?> type) {
        // Views are collected depth-first, with each parent before its children, so index order
        // follows layout order, and the fixed indexes used by the tests rely on this.
        List<View> found = new ArrayList<>();
        collect(view, type, found);
        return found;
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        // A matching ViewGroup is added and still searched, so nested matches such as the
        // RelativeLayouts are all counted.
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }
}
