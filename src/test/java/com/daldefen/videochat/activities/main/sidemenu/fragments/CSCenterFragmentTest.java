/*
 * Checks that the customer-service centre loads its FAQ and notice lists from the test server into
 * its side pane, and that a refused request shows the server's error dialog and leaves the list
 * empty. Each test opens the centre, taps a page row by its index in the sliding panel, and then
 * finds the fragment that navigation put in the side pane. Lists load asynchronously, so every
 * check first polls with waitFor.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.daldefen.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

import app.data.CenterInfo;

/** The customer-service centre opens its lists in its side pane, filled from the server's seed. */
@RunWith(RobolectricTestRunner.class)
public class CSCenterFragmentTest extends MenuHost {

    private Fragment pane(CSCenterFragment centre) {
        // Polls until the side pane's primary fragment is a subclass rather than a bare Fragment,
        // so the callers' casts to FAQFragment or NoticeFragment only run once the tapped page has
        // been navigated in.
        waitFor(() -> !(side(centre).getClass() == Fragment.class));
        return side(centre);
    }

    private Fragment side(CSCenterFragment centre) {
        // The side pane is a NavHostFragment nested in the centre's child fragments, so the page
        // shown is that host's primary navigation fragment, not a child of the centre itself.
        NavHostFragment side = (NavHostFragment) centre.getChildFragmentManager().findFragmentById(R.id.sidePaneNavHost);
        return side.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The centre's list side: close (0), then its pages; notices are 2, the FAQ 5. */
    private static View page(CSCenterFragment centre, int index) {
        // Child 0 of the sliding panel is a ViewGroup whose children are taken by position, so the
        // index chooses the row to tap.
        return ((ViewGroup) centre.getBinding().slidingPanel.getChildAt(0)).getChildAt(index);
    }

    private static String questions(java.util.List<CenterInfo> rows) {
        // Joins the questions with "|" so that content and order are checked in one comparison;
        // two rows "A" and "B" give "A|B", and an empty list gives an empty string.
        return rows.stream().map(CenterInfo::getQuestion).collect(Collectors.joining("|"));
    }

    @Test
    public void faqListShowsTheServersEntries() {
        open(R.id.csCenterFragment);
        CSCenterFragment centre = (CSCenterFragment) current();
        tap(page(centre, 5));
        FAQFragment faq = (FAQFragment) pane(centre);
        // The list fills after a server reply, so the test waits for it to be non-empty before
        // comparing exact entries.
        waitFor(() -> !faq.getCenterInfoList().isEmpty());
        assertEquals("How do I get points?|How do I block a user?", questions(faq.getCenterInfoList()));
        assertEquals("Open the user's profile and choose Block.", faq.getCenterInfoList().get(1).getAnswer());
        // The adapter count shows that the two loaded rows also reached the RecyclerView, not just
        // the fragment's list.
        assertEquals(2, faq.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void noticesShowTheServersNotices() {
        open(R.id.csCenterFragment);
        CSCenterFragment centre = (CSCenterFragment) current();
        tap(page(centre, 2));
        NoticeFragment notices = (NoticeFragment) pane(centre);
        waitFor(() -> !notices.getCenterInfoList().isEmpty());
        assertEquals("Welcome", questions(notices.getCenterInfoList()));
        // the notices cover the list: their back button shows and closes the pane
        assertTrue(tap(notices.requireView().findViewById(R.id.fragment_notice_row1)));
        // Closing is asynchronous, so the test polls the panel state instead of asserting right
        // after the tap.
        waitFor(() -> !centre.getBinding().slidingPanel.isOpen());
    }

    @Test
    public void refusedFaqRequestShowsTheServersMessage() {
        open(R.id.csCenterFragment);
        // The password is changed after the centre opens but before the FAQ tap, so only the FAQ
        // request made on that tap uses it.
        app.getUserInfo().setPassword("wrong");
        CSCenterFragment centre = (CSCenterFragment) current();
        tap(page(centre, 5));
        String error = app.getString(R.string.server_error_10002);
        // Scans every dialog recorded by Robolectric for one that is still showing with the
        // expected text; the null check skips dialogs that have no android.R.id.message view.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> {
            TextView message = d.findViewById(android.R.id.message);
            return d.isShowing() && message != null && error.contentEquals(message.getText());
        }));
        FAQFragment faq = (FAQFragment) pane(centre);
        // The pane is looked up only after the error dialog appears, and its list must stay empty.
        assertEquals(0, faq.getCenterInfoList().size());
    }
}
