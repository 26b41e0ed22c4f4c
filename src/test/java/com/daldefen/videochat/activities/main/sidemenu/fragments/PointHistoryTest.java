/*
 * Checks PointHistoryFragment both as a point log (no "type" argument) and as a bank refund form
 * ("type" 2). It looks at server-stored log rows, filtering by a period, refund limits, enabling
 * the submit control, and clamping dates. The period(), pickDate() and pick() helpers work the
 * dialogs as taps do, waiting each time for the next dialog to be showing. shows() walks a
 * dialog's view tree to find a given text.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import a8.ApiClient;
import app.assistant.WithdrawViewModel;

/** The point log and the bank refund form (PointHistoryFragment with "type" 0 and 2). */
@RunWith(RobolectricTestRunner.class)
public class PointHistoryTest extends MenuHost {

    @Test
    public void thePointLogListsWhatTheServerStored() {
        open(R.id.csCenterFragment);
        boolean[] done = new boolean[1];
        // A chat start costs points: one row in the user's point log.
        app.getApiClient().requestAddUserPoint(app, app.getUserInfo().getUserId(), app.getUserInfo().getUserId(), 0,
                new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess2(ApiClient.ApiResult result) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(int resultCode, String resultMsg) {
                        throw new AssertionError(resultMsg);
                    }
                });
        // Waiting for the callback makes sure the row is stored before the log first asks for it.
        waitFor(() -> done[0]);
        host.getNavController().navigate(R.id.pointHistoryFragment);
        waitFor(() -> current() instanceof PointHistoryFragment && current().getView() != null);
        RecyclerView list = current().requireView().findViewById(R.id.sideList);
        // Both one adapter item and a bound view holder are needed before the row's label is read.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // the row's label is its type's: the server logs a chat charge as type 2
        assertEquals("Chat", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.summary_subtitle)).getText().toString());
        // the log shows no refund controls
        assertEquals(View.GONE, current().requireView().findViewById(R.id.bankButton).getVisibility());
        // a period before the charge: the server answers no rows, and the empty list's footer shows
        period((PointHistoryFragment) current(), new int[] {2020, 0, 1}, new int[] {2020, 0, 31});
        waitFor(() -> current().requireView().findViewById(R.id.footer).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private PointHistoryFragment openRefundForm() {
        open(R.id.csCenterFragment);
        // the cash the server last answered: a refund draws on it
        app.getUserInfo().setCash(60000);
        Bundle args = new Bundle();
        // "type" 2 opens the refund form instead of the log.
        args.putInt("type", 2);
        host.getNavController().navigate(R.id.pointHistoryFragment, args);
        waitFor(() -> current() instanceof PointHistoryFragment && current().getView() != null);
        return (PointHistoryFragment) current();
    }

    @Test
    public void aRefundAboveTheMaximumGetsTheLimitDialog() {
        PointHistoryFragment form = openRefundForm();
        // "Agree" opens the amount picker: 30,000 / 50,000 / 100,000, the last above the 60,000 limit.
        pick(form, R.id.agreeButton, "RefundPicker", 2);
        String limit = app.getString(R.string.server_error_10019);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), limit));
        // A refused amount leaves the amount at 0.
        assertEquals(0, (int) form.getBinding().getViewModel().getAmount().getValue());
    }

    @Test
    public void aRefundWithNoBankChosenCannotBeSent() {
        PointHistoryFragment form = openRefundForm();
        View submit = form.requireView().findViewById(R.id.submitButton);
        // the bank form shows neither the log's period nor the e-mail form's inputs
        assertEquals(View.GONE, form.requireView().findViewById(R.id.filterButton).getVisibility());
        assertEquals(View.GONE, form.requireView().findViewById(R.id.refundEmail).getVisibility());
        // The rest of the form as typed.
        type(form, R.id.refundBranch, "Main street");
        type(form, R.id.refundCity, "Seoul");
        type(form, R.id.refundIdHead, "900101");
        type(form, R.id.refundIdTail, "1000011");
        type(form, R.id.refundNote, "Holder");
        type(form, R.id.refundPassword, "password1");
        pick(form, R.id.agreeButton, "RefundPicker", 0);
        // Index 0 of the amount picker sets 30,000, which is within the limit.
        waitFor(() -> form.getBinding().getViewModel().getAmount().getValue() == 30000);
        assertFalse(submit.isEnabled());
        pick(form, R.id.bankButton, "BankPicker", 0);
        // Choosing a bank is the last missing input, so submit must become enabled.
        waitFor(submit::isEnabled);
    }

    private static void type(PointHistoryFragment form, int input, String text) {
        ((android.widget.EditText) form.requireView().findViewById(input)).setText(text);
    }

    @Test
    public void theDateSheetSwapsReversedDatesAndKeepsAYearFromTheStart() {
        // Opened as the start destination with no arguments, so this is the log form, whose period
        // sheet is reachable.
        open(R.id.pointHistoryFragment);
        waitFor(() -> current() instanceof PointHistoryFragment && current().getView() != null);
        PointHistoryFragment history = (PointHistoryFragment) current();
        WithdrawViewModel model = history.getBinding().getViewModel();
        // a start after the end, more than a year apart
        period(history, new int[] {2030, 0, 15}, new int[] {2026, 11, 14});
        assertEquals("2026.12.14", model.getStartDate().getValue());
        assertEquals("2027.12.13", model.getEndDate().getValue());
    }

    /** Sets the period through the date sheet: [start] and [end] as year, month (from 0), day. */
    private static void period(PointHistoryFragment history, int[] start, int[] end) {
        tap(history.requireView().findViewById(R.id.filterButton));
        // The sheet is taken as the latest dialog once it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        pickDate(sheet, R.id.start_date, start[0], start[1], start[2]);
        pickDate(sheet, R.id.end_date, end[0], end[1], end[2]);
        tap(sheet.findViewById(R.id.apply));
        // Applying closes the sheet, so waiting for that means the period has been applied.
        waitFor(() -> !sheet.isShowing());
    }

    /** Taps a date field of the sheet and sets [year]/[month]/[day] in the date picker it opens. */
    private static void pickDate(android.app.Dialog sheet, int field, int year, int month, int day) {
        tap(sheet.findViewById(field));
        // a finger taps the picker once it is drawn (its window attached; its calendar fills then)
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().isAttachedToWindow());
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0 here, so 11 means December.
        picker.updateDate(year, month, day);
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> !picker.isShowing());
    }

    /**
     * Depth-first search for a TextView whose text equals [text] exactly; any ViewGroup's children
     * are searched recursively.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
