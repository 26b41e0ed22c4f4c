/*
 * Checks the inquiry form, QnAFragment, that CSCenterFragment opens in its side pane. openForm()
 * reaches the form by tapping the centre's list, and controls() returns the ViewGroup of the
 * form's inputs, found by child index. InquiryViewModel, taken from the form's ViewModelProvider,
 * shows through getMediator() whether the form is valid and clears its title once the server
 * stores an inquiry. The tests cover a sent inquiry being listed with its category, validity that
 * needs a category, and a refusal that keeps the typed text.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

import app.assistant.InquiryViewModel;
import app.data.CenterInfo;

/** The inquiry form of the customer-service centre: a question is stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class QnATest extends MenuHost {

    private QnAFragment openForm() {
        open(R.id.csCenterFragment);
        CSCenterFragment centre = (CSCenterFragment) current();
        // the centre's list side: close, then its pages; "Ask a question" is the third
        tap(((ViewGroup) centre.getBinding().slidingPanel.getChildAt(0)).getChildAt(3));
        NavHostFragment side = (NavHostFragment) centre.getChildFragmentManager().findFragmentById(R.id.sidePaneNavHost);
        // The form shows in the centre's own side-pane NavHostFragment, not in the main host.
        waitFor(() -> side.getChildFragmentManager().getPrimaryNavigationFragment() instanceof QnAFragment);
        QnAFragment form = (QnAFragment) side.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> form.getView() != null);
        return form;
    }

    private static String questions(java.util.List<CenterInfo> rows) {
        return rows.stream().map(CenterInfo::getQuestion).collect(Collectors.joining("|"));
    }

    /** The form's controls (binding_10): category, title, attach, ..., cancel (7), send (8). */
    private static ViewGroup controls(QnAFragment form) {
        // Child 7 of the form's root holds the controls; the code below uses 0 for category, 1 for
        // title and 8 for send.
        return (ViewGroup) ((ViewGroup) form.requireView()).getChildAt(7);
    }

    @Test
    public void anInquiryIsStoredAndListed() {
        QnAFragment form = openForm();
        ViewGroup view = controls(form);
        // The model is taken from the form's own ViewModelProvider, so it is the instance the form
        // uses.
        InquiryViewModel model = new ViewModelProvider(form).get(InquiryViewModel.class);
        // the category picker (binding_11): its second row (Points), then its confirm button
        tap(view.getChildAt(0));
        waitFor(() -> form.getChildFragmentManager().findFragmentByTag("CategoryPicker") != null);
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("CategoryPicker");
        RecyclerView rows = picker.requireView().findViewById(R.id.itemsRecyclerView);
        waitFor(() -> rows.getChildCount() > 1);
        // Row 1 of the category picker; the listed inquiry is expected to carry type 1.
        tap(rows.getChildAt(1));
        tap(picker.requireView().findViewById(R.id.pickerConfirm));
        waitFor(() -> form.getChildFragmentManager().findFragmentByTag("CategoryPicker") == null);
        ((EditText) view.getChildAt(1)).setText("Where is my refund?");
        // A category and a title together make the form valid.
        assertEquals(true, model.getMediator().getValue());
        // send (binding_20), enabled once the form is valid; the form is cleared once the server has stored it
        waitFor(view.getChildAt(8)::isEnabled);
        tap(view.getChildAt(8));
        // An empty title means the server accepted the inquiry and the form was cleared.
        waitFor(() -> "".equals(model.getTitle().getValue()));
        // the category-2 list's tab (binding_5) shows it, sent with the category picked on the form
        tap(((ViewGroup) form.requireView()).getChildAt(3));
        waitFor(() -> questions(form.getCenterInfoList()).contains("Where is my refund?"));
        CenterInfo sent = form.getCenterInfoList().stream()
                .filter(row -> row.getQuestion().equals("Where is my refund?")).findFirst().get();
        assertEquals(1, sent.getType());
    }

    @Test
    public void anInquiryWithoutACategoryIsNotValid() {
        QnAFragment form = openForm();
        ViewGroup view = controls(form);
        InquiryViewModel model = new ViewModelProvider(form).get(InquiryViewModel.class);
        ((EditText) view.getChildAt(1)).setText("Where is my refund?");
        // Written as a check against TRUE so that a null value also counts as not valid.
        assertFalse(model.getMediator().getValue() == Boolean.TRUE);
        // onItemChosen is called on the model directly, bypassing the picker, and that alone makes
        // the form valid.
        model.onItemChosen(5, 0);
        assertTrue(model.getMediator().getValue() == Boolean.TRUE);
    }

    @Test
    public void aRefusedInquiryShowsTheServersMessageAndKeepsTheForm() {
        QnAFragment form = openForm();
        ViewGroup view = controls(form);
        InquiryViewModel model = new ViewModelProvider(form).get(InquiryViewModel.class);
        model.onItemChosen(5, 1);
        ((EditText) view.getChildAt(1)).setText("Where is my refund?");
        // The wrong password makes the server refuse the request, so an error dialog is expected.
        app.getUserInfo().setPassword("wrong");
        waitFor(view.getChildAt(8)::isEnabled);
        tap(view.getChildAt(8));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The title keeps its text, so a refused inquiry does not clear the form.
        assertEquals("Where is my refund?", model.getTitle().getValue());
    }
}
