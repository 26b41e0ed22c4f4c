/*
 * Robolectric tests of ReportDialogFragment, opened either from the profile sheet's infoButton,
 * where it is a child fragment tagged "report", or directly on the activity through show(). Each
 * test starts a local ApiServer in @Before and signs Alice in through signIn, which must come
 * after that because it stores the current server's address. Blocking is checked through the app's
 * getBlockList, through the blocked home list after a resume, and through later profile sheets
 * staying open; a report with user id 0 must hide the also-block row and list every report reason.
 * click and find locate controls by their visible text, and find is also used by the other home
 * tests.
 */
package com.daldefen.videochat.home;

import static com.daldefen.videochat.core.TwoCores.signUp;
import static com.daldefen.videochat.core.TwoCores.await;
import static com.daldefen.videochat.core.TwoCores.idle;
import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.MainActivity;
import com.daldefen.videochat.activities.main.dialog.fragments.ReportDialogFragment;
import com.daldefen.videochat.activities.main.dialog.fragments.UserInfoBottomSheetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.AvatarAdapter;
import server.ApiServer;

/** The report dialog against the server stand-in: blocking a user from the profile sheet moves the user to the blocked list. */
@RunWith(RobolectricTestRunner.class)
public class ReportBlockTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void blockingFromTheReportDialogMovesTheUserToTheBlockedList() throws Exception {
        // signIn must run after startServer so the address it stores is this test's server.
        AppApplication app = signIn();
        int bob = signUp(app, "Bob", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // open is the shared helper from ProfileSheetTest; it returns once the sheet's view
        // exists.
        UserInfoBottomSheetFragment sheet = ProfileSheetTest.open(activity, bob);
        // infoButton is read from the sheet's binding by reflection and opens the report dialog.
        tap(ProfileSheetTest.sheetView(sheet, "infoButton"));
        // The report dialog is looked up in the sheet's child fragment manager, not the
        // activity's.
        await(() -> sheet.getChildFragmentManager().findFragmentByTag("report") != null
                && sheet.getChildFragmentManager().findFragmentByTag("report").getView() != null);
        ReportDialogFragment report = (ReportDialogFragment) sheet.getChildFragmentManager().findFragmentByTag("report");
        click(report.requireDialog(), app.getString(R.string.report_block));
        // Both conditions must hold: Bob is in the app's block list and an AlertDialog is the
        // latest dialog.
        await(() -> app.getBlockList().contains(bob) && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals(app.getString(R.string.block_description), ShadowDialog.getLatestDialog().<TextView>findViewById(android.R.id.message).getText().toString());

        // pause().resume() drives the activity through a resume, after which the blocked home list
        // must show Bob.
        controller.pause().resume();
        RecyclerView blocked = activity.findViewById(R.id.seventh_list);
        // The null adapter check comes first because the contents are read through a cast of
        // getAdapter().
        await(() -> blocked.getAdapter() != null && ((AvatarAdapter) blocked.getAdapter()).getCurrentList().size() == 1);
        assertEquals(bob, ((AvatarAdapter) blocked.getAdapter()).getCurrentList().get(0).getUserId());
    }

    @Test
    public void aProfileOpenedAfterABlockStaysOpen() throws Exception {
        AppApplication app = signIn();
        int bob = signUp(app, "Bob", 0);
        int carol = signUp(app, "Carol", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        UserInfoBottomSheetFragment sheet = ProfileSheetTest.open(activity, bob);
        tap(ProfileSheetTest.sheetView(sheet, "infoButton"));
        await(() -> sheet.getChildFragmentManager().findFragmentByTag("report") != null
                && sheet.getChildFragmentManager().findFragmentByTag("report").getView() != null);
        click(((ReportDialogFragment) sheet.getChildFragmentManager().findFragmentByTag("report")).requireDialog(),
                app.getString(R.string.report_block));
        // Both the block and the removal of Bob's sheet are waited for before the next sheet is
        // opened.
        await(() -> app.getBlockList().contains(bob) && !sheet.isAdded());

        // Carol's sheet is checked after idle(), so a dismissal that lands late would still fail
        // the assert.
        UserInfoBottomSheetFragment next = ProfileSheetTest.open(activity, carol);
        idle();
        assertTrue(next.isAdded() && next.requireDialog().isShowing());

        // a block with no sheet open (as from a post's menu) closes no sheet opened later
        next.dismiss();
        idle();
        // Dave is reported through show(), which builds the dialog directly on the activity, with
        // no sheet as its parent.
        int dave = signUp(app, "Dave", 0);
        // The block entry is tapped by its text in the dialog's window.
        click(show(activity, dave).requireDialog(), app.getString(R.string.report_block));
        await(() -> app.getBlockList().contains(dave));
        UserInfoBottomSheetFragment last = ProfileSheetTest.open(activity, carol);
        idle();
        assertTrue(last.isAdded() && last.requireDialog().isShowing());
    }

    @Test
    public void aReportWithoutAUserOffersNoBlockAndShowsTheReasons() {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // User id 0 is passed as a report with no user.
        ReportDialogFragment report = show(activity, 0);
        View root = report.requireView();
        RecyclerView reasons = root.findViewById(R.id.recycler_view);
        // The reasons section is ready once the list's grandparent is visible and the list has an
        // adapter.
        await(() -> ((View) reasons.getParent().getParent()).getVisibility() == View.VISIBLE && reasons.getAdapter() != null);
        // The also-block row is the parent of the report_also_block text, and it must be gone.
        assertEquals(View.GONE, ((View) find(root, report.getString(R.string.report_also_block)).getParent()).getVisibility());
        // One row for each entry of R.array.report_reasons.
        assertEquals(activity.getResources().getStringArray(R.array.report_reasons).length, reasons.getAdapter().getItemCount());
    }

    /**
     * Stores the current server's address, signs Alice up and puts her id, password "pw" and sex 1
     * on the app's UserInfo; the application returned is the one the tests use for requests and
     * checks.
     */
    private AppApplication signIn() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server", Context.MODE_PRIVATE).edit().putString("domain", server.address()).commit();
        app.getUserInfo().setUserId(signUp(app, "Alice", 1));
        app.getUserInfo().setPassword("pw");
        app.getUserInfo().setSex(1);
        return app;
    }

    /**
     * Builds the arguments by hand with userId, reportType 0, postNo -1 and an empty chatContent,
     * shows the dialog on the activity's fragment manager under the tag "report", and returns once
     * its view exists.
     */
    private static ReportDialogFragment show(MainActivity activity, int userId) {
        ReportDialogFragment report = new ReportDialogFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("reportType", 0);
        args.putInt("postNo", -1);
        args.putString("chatContent", "");
        report.setArguments(args);
        report.show(activity.getSupportFragmentManager(), "report");
        await(() -> report.getView() != null);
        return report;
    }

    private static void click(Dialog dialog, String text) {
        // The dialog's window decor view is searched, so any text anywhere in the dialog can be
        // found.
        View view = find(dialog.getWindow().getDecorView(), text);
        // The text sought is also the assert message, so a failure names the entry that was
        // missing or hidden.
        assertTrue(text, view != null && view.isShown());
        tap(view);
    }

    /** The text view showing [text] under [view], or null. */
    static TextView find(View view, String text) {
        // A depth-first search in child index order, so the first match in that order is returned;
        // contentEquals compares by characters, so styled text also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing under view shows the text; callers that use the result directly then
        // fail with NullPointerException.
        return null;
    }
}
