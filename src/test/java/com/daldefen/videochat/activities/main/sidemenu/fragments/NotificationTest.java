package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.chat.adapter.SelectableListAdapter;
import app.data.AlarmMessage;
import app.ui.binding.SlidingPaneBinding;

/** The notification inbox lists the stored pushes; a selected row is deleted from the list and the database. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends MenuHost {

    private static List<String> contents(List<AlarmMessage> rows) {
        List<String> out = new ArrayList<>();
        for (AlarmMessage row : rows) out.add(row.getContent());
        return out;
    }

    @Test
    public void aStoredNotificationShowsAndDeletingItRemovesIt() {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getChatDatabase().insertAlarmMessage(12, app.getPushTypeLike(), "[Like]", "first", "", 1L);
        app.getChatDatabase().insertAlarmMessage(13, app.getPushTypeGift(), "[Gift]", "second", "", 2L);
        open(R.id.notificationFragment);
        waitFor(() -> current() instanceof NotificationFragment && current().getView() != null);
        NotificationFragment inbox = (NotificationFragment) current();
        RecyclerView list = ((SlidingPaneBinding) inbox.getBinding()).recyclerView;
        SelectableListAdapter adapter = (SelectableListAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(List.of("second", "first"), contents(adapter.getCurrentList()));

        // The header's edit button turns selection on; the row's check box selects it; the edit
        // button, tapped again, deletes the selected row.
        View edit = ((ViewGroup) ((ViewGroup) inbox.requireView()).getChildAt(0)).getChildAt(1);
        edit.performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        edit.performClick();
        waitFor(() -> adapter.getItemCount() == 1);
        assertFalse(inbox.getListSelectionViewModel().getSelectionMode().getValue());

        assertEquals(List.of("first"), contents(adapter.getCurrentList()));
        assertEquals(List.of("first"), contents(app.getChatDatabase().getAlarmMessages()));
    }

    @Test
    public void aPointNotificationOpensTheRefundFormInTheSidePane() {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getChatDatabase().insertAlarmMessage(-1, app.getPointAlarmType(), "[Point]", "refund", "", 1L);
        open(R.id.notificationFragment);
        waitFor(() -> current() instanceof NotificationFragment && current().getView() != null);
        NotificationFragment inbox = (NotificationFragment) current();
        RecyclerView list = ((SlidingPaneBinding) inbox.getBinding()).recyclerView;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NavHostFragment pane = (NavHostFragment) inbox.getChildFragmentManager().findFragmentById(R.id.navHostFragmentId);
        waitFor(() -> pane.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PointHistoryFragment
                && pane.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        assertEquals(2, (int) ((PointHistoryFragment) pane.getChildFragmentManager().getPrimaryNavigationFragment())
                .getBinding().getViewModel().getAccountType().getValue());
    }
}
