/*
 * Checks the notification inbox, NotificationFragment. It shows pushes stored in the chat database
 * newest first, deletes rows by swipe or by selection, and opens the screen that each push's news
 * belongs to in its side pane. The pushes are either inserted into the database directly or handed
 * to the FirebaseMessaging service as RemoteMessages. The tests then move through the inbox's
 * RecyclerView and its child NavHostFragment. One test also sends a comment on a post and checks
 * that the server and the user's story list it once.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static com.daldefen.videochat.core.TwoCores.request;
import static com.daldefen.videochat.core.TwoCores.requestsEnded;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.post.fragments.CommentFragment;
import com.daldefen.videochat.activities.main.story.fragments.StoryFragment;
import com.daldefen.videochat.firebase.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import a8.ApiClient;
import app.adapters.SwipeHelper;
import app.chat.adapter.SelectableListAdapter;
import app.data.AlarmMessage;
import app.data.Comment;
import app.ui.binding.SlidingPaneBinding;

/** The notification inbox lists the stored pushes; a row opens the screen of its news; a swiped or selected row is deleted from the list and the database. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends MenuHost {

    /**
     * Maps rows to their contents, so that order and membership can be compared as a list of
     * strings.
     */
    private static List<String> contents(List<AlarmMessage> rows) {
        List<String> out = new ArrayList<>();
        for (AlarmMessage row : rows) out.add(row.getContent());
        return out;
    }

    @Test
    public void aStoredNotificationShowsAndDeletingItRemovesIt() {
        // app is fetched before open() because the rows must be in the database before the inbox
        // first loads.
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // The last argument rises 1, 2, 3, and the list is expected newest first, so the order is
        // third, second, first.
        app.getChatDatabase().insertAlarmMessage(12, app.getPushTypeLike(), "[Like]", "first", "", 1L);
        app.getChatDatabase().insertAlarmMessage(13, app.getPushTypeGift(), "[Gift]", "second", "", 2L);
        app.getChatDatabase().insertAlarmMessage(14, app.getPushTypeGift(), "[Gift]", "third", "", 3L);
        open(R.id.notificationFragment);
        waitFor(() -> current() instanceof NotificationFragment && current().getView() != null);
        NotificationFragment inbox = (NotificationFragment) current();
        RecyclerView list = ((SlidingPaneBinding) inbox.getBinding()).recyclerView;
        SelectableListAdapter adapter = (SelectableListAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(List.of("third", "second", "first"), contents(adapter.getCurrentList()));

        // A swipe opens the top row's delete button: a tap on it, then Delete, removes the row.
        SwipeHelper.Button delete = inbox.deleteButton(list.findViewHolderForAdapterPosition(0), 0);
        // Drawing the button into the 100×100 rect gives it the area where the ACTION_DOWN at (50,
        // 50) below lands.
        delete.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)), new RectF(0, 0, 100, 100));
        delete.handleEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // The positive button of the confirm dialog stands for Delete; the count then falls from 3
        // to 2, removing "third".
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> adapter.getItemCount() == 2);

        // The header's edit button turns selection on; the row's check box selects that row, also
        // after a deletion moved it up; the edit button, tapped again, deletes the selected row.
        View edit = ((ViewGroup) ((ViewGroup) inbox.requireView()).getChildAt(0)).getChildAt(1);
        // The first tap turns selection mode on and shows each row's check box, its first child.
        tap(edit);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).isShown());
        // Row 0 now holds "second", which moved up after the deletion, so this also covers
        // selection after a shift.
        tap(((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        tap(edit);
        waitFor(() -> adapter.getItemCount() == 1);
        // After the deletion by selection, selection mode is expected to be off again.
        assertFalse(inbox.getListSelectionViewModel().getSelectionMode().getValue());

        assertEquals(List.of("first"), contents(adapter.getCurrentList()));
        // The database is read again directly, so the deletion is checked there as well as in the
        // list.
        assertEquals(List.of("first"), contents(app.getChatDatabase().getAlarmMessages()));
    }

    @Test
    public void eachPushOpensTheScreenOfItsNewsInTheSidePane() {
        open(R.id.csCenterFragment);
        // Pushes handed to the app's messaging service as FCM hands them; the photo review names
        // the user it reviewed.
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        int[] types = {app.getPushTypeImageAccept(), app.getPushTypeReplyQna(), app.getPushTypeDepositAccept(),
                app.getPushTypeDepositCancel()};
        for (int type : types) {
            Bundle data = new Bundle();
            data.putString("type", String.valueOf(type));
            // fromUser holds the signed-up user's own id, so the photo review leads to that user's
            // own profile form.
            data.putString("fromUser", String.valueOf(app.getUserInfo().getUserId()));
            data.putString("time", "1700000000");
            service.onMessageReceived(new RemoteMessage(data));
        }
        // Newest first: the withdrawal's cancellation and acceptance open the refund form, the Q&A
        // reply the notice page, the photo review the user's own profile form. The inbox is opened
        // again for each row (an open pane covers the list).
        Class<?>[] screens = {PointHistoryFragment.class, PointHistoryFragment.class, NoticeFragment.class,
                EditProfileFragment.class};
        for (int row = 0; row < screens.length; row++) {
            int position = row;
            // The fragment shown now is kept so that the wait below needs a new
            // NotificationFragment, not the one from the previous round.
            Fragment before = current();
            host.getNavController().navigate(R.id.notificationFragment);
            waitFor(() -> current() != before && current() instanceof NotificationFragment && current().getView() != null);
            NotificationFragment inbox = (NotificationFragment) current();
            RecyclerView list = ((SlidingPaneBinding) inbox.getBinding()).recyclerView;
            waitFor(() -> list.getAdapter().getItemCount() == screens.length);
            // Each opened row marks one push read: before row r is tapped, 4 − r remain unread,
            // for example 4 before row 0 and 1 before row 3.
            assertEquals(screens.length - position, (int) app.getUnreadAlarmCount().getValue());
            // Scrolled first, because a row off screen has no view holder to tap.
            list.scrollToPosition(position);
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            tap(list.findViewHolderForAdapterPosition(position).itemView);
            NavHostFragment pane = (NavHostFragment) inbox.getChildFragmentManager().findFragmentById(R.id.navHostFragmentId);
            waitFor(() -> screens[position].isInstance(pane.getChildFragmentManager().getPrimaryNavigationFragment())
                    && pane.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null
                    && app.getUnreadAlarmCount().getValue() == screens.length - 1 - position);
            if (pane.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PointHistoryFragment) {
                // Both deposit pushes must open PointHistoryFragment with account type 2, the
                // refund form that PointHistoryTest opens with "type" 2.
                assertEquals(2, (int) ((PointHistoryFragment) pane.getChildFragmentManager().getPrimaryNavigationFragment())
                        .getBinding().getViewModel().getAccountType().getValue());
            }
        }
    }

    @Test
    public void aPostReplyOpensThePostWhereTheUserComments() {
        open(R.id.csCenterFragment);
        int me = app.getUserInfo().getUserId();
        // The user posts to their own page first, so that the reply push has a real post to point
        // to.
        int post = ((ApiClient.PostResult) request(cb -> app.getApiClient()
                .requestCreatePost(app, me, me, 0, "Mine", "", 1, cb))).getPost().getPostId();
        // the reply's push names the post
        Bundle data = new Bundle();
        data.putString("type", String.valueOf(app.getPushTypePostReply()));
        // For this push type fromUser carries the post id, not a user id.
        data.putString("fromUser", String.valueOf(post));
        data.putString("content", "Nice");
        data.putString("time", "1700000000");
        Robolectric.buildService(FirebaseMessaging.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        host.getNavController().navigate(R.id.notificationFragment);
        waitFor(() -> current() instanceof NotificationFragment && current().getView() != null);
        NotificationFragment inbox = (NotificationFragment) current();
        RecyclerView list = ((SlidingPaneBinding) inbox.getBinding()).recyclerView;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        NavHostFragment pane = (NavHostFragment) inbox.getChildFragmentManager()
                .findFragmentById(R.id.navHostFragmentId);
        // requestsEnded is also awaited, so the comment screen has loaded the post before anything
        // is typed.
        waitFor(() -> pane.getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof CommentFragment && requestsEnded(app));
        CommentFragment detail =
                (CommentFragment) pane.getChildFragmentManager().getPrimaryNavigationFragment();

        detail.getBinding().inputField.setText("Thanks");
        // The root's child 13 is tapped as the send control of the comment screen.
        tap(((ViewGroup) detail.getBinding().getRoot()).getChildAt(13));
        // a sent comment leaves the field
        waitFor(() -> detail.getBinding().inputField.length() == 0);
        // The server is asked directly, so the comment is checked where it is stored, not only on
        // screen.
        List<Comment> held = ((ApiClient.CommentListResult) request(cb -> app.getApiClient()
                .requestPostComment(app, me, post, 0, cb))).getComments();
        assertEquals(1, held.size());
        assertEquals(me, held.get(0).getUser().getUserId());

        // My story, opened after the comment as the side menu opens it, lists the post once
        Bundle mine = new Bundle();
        // The user's own info is passed as "userInfo", so the story screen lists this user's
        // posts.
        mine.putSerializable("userInfo", app.getUserInfo());
        host.getNavController().navigate(R.id.storyFragment, mine);
        waitFor(() -> current() instanceof StoryFragment && current().getView() != null);
        RecyclerView posts = ((StoryFragment) current()).getBinding().recyclerView;
        waitFor(() -> posts.getAdapter().getItemCount() > 0 && requestsEnded(app));
        // Later answers may still add rows after the first one appears, so an extra idle comes
        // before the count is checked; exactly 1 means the post is not listed twice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, posts.getAdapter().getItemCount());
    }
}
