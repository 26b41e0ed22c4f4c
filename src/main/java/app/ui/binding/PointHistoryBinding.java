/*
 * Binds a points screen whose visible controls depend on one integer mode from the view model. The
 * constructor finds the views by id and hooks a watcher on each form input that pushes every edit
 * into the matching MutableLiveData of whatever view model is current, then asks for a first
 * binding. Setters and LiveData changes only raise a dirty flag and request a rebind.
 * executeBindings then re-registers the two observed LiveData (the submit-enabled flag in slot 0
 * and the mode in slot 1), reattaches every listener and recomputes all visibility from scratch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.WithdrawViewModel;
import app.bindingadapters.TextBindingAdapter;
import com.daldefen.videochat.R;

import java.util.function.Function;

/**
 * Binding of the point history and refund screen (fragment_point_history): back (add listener),
 * date filter (back listener), bank picker (refresh listener), the "agree" toggle of the view
 * model, the refund form's inputs, and submit (empty listener), enabled only while the view model's
 * form is valid. Each mode (the view model's account type) shows its own controls: the point and
 * cash logs (0, 1) the period and the list, the bank refund form (2) the bank and its inputs, the
 * e-mail refund form (3) the real name and e-mail; both forms the amount, password and submit.
 */
public class PointHistoryBinding extends RefreshListBinding2 {
    /**
     * Maps each view id to the slot that mapBindings fills. Slot 0 is left for the view whose tag
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.sideList, 2);
        sViewsWithIds.put(R.id.footer, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.filterButton, 5);
        sViewsWithIds.put(R.id.bankButton, 6);
        sViewsWithIds.put(R.id.agreeButton, 7);
        sViewsWithIds.put(R.id.submitButton, 8);
        sViewsWithIds.put(R.id.refundBranch, 9);
        sViewsWithIds.put(R.id.refundCity, 10);
        sViewsWithIds.put(R.id.refundIdHead, 11);
        sViewsWithIds.put(R.id.refundIdTail, 12);
        sViewsWithIds.put(R.id.refundNote, 13);
        sViewsWithIds.put(R.id.refundPassword, 14);
        sViewsWithIds.put(R.id.refundName, 15);
        sViewsWithIds.put(R.id.refundEmail, 16);
    }

    private final View backButton, filterButton, bankButton, agreeButton, submitButton;
    private final View branch, city, idHead, idTail, note, password, realName, email;
    /**
     * A single plain boolean with no lock rather than a bit mask, so any change makes the next
     * pass redo every view.
     */
    private boolean dirty;

    public PointHistoryBinding(DataBindingComponent component, View root) {
        // 17 slots: the sixteen mapped ids plus slot 0.
        this(component, root, mapBindings(component, root, 17, null, sViewsWithIds));
    }

    private PointHistoryBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots used in executeBindings. The null fills the base's
        // first view argument, and the footer, list and refresh layout follow in the base
        // constructor's order, not in slot order.
        super(component, root, 2, null, (LinearLayoutCompat) bindings[3], (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        backButton = (View) bindings[4];
        filterButton = (View) bindings[5];
        bankButton = (View) bindings[6];
        agreeButton = (View) bindings[7];
        submitButton = (View) bindings[8];
        // the form's inputs write what is typed into the view model (two-way binding)
        branch = watch((TextView) bindings[9], WithdrawViewModel::getBranch);
        city = watch((TextView) bindings[10], WithdrawViewModel::getCity);
        idHead = watch((TextView) bindings[11], WithdrawViewModel::getIdCardHead);
        idTail = watch((TextView) bindings[12], WithdrawViewModel::getIdCardTail);
        note = watch((TextView) bindings[13], WithdrawViewModel::getNote);
        password = watch((TextView) bindings[14], WithdrawViewModel::getPassword);
        realName = watch((TextView) bindings[15], WithdrawViewModel::getRealName);
        email = watch((TextView) bindings[16], WithdrawViewModel::getEmail);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Raises the flag so that the first pass sets listeners, enabled state and visibility.
        invalidateAll();
    }

    /**
     * Registers a watcher on input and returns the same view, so the constructor can wire and
     * assign each field in one step. The view model is read when the text changes, not when watch
     * runs, so edits made before setViewModel are dropped and later edits go to whichever model is
     * set at that moment.
     */
    private View watch(TextView input, Function<WithdrawViewModel, MutableLiveData<String>> field) {
        // Only the last argument carries a callback, and the three nulls pass none.
        TextBindingAdapter.setTextWatcher(input, null, null, null, () -> {
            // Example: typing "A" into the city field while a model is set calls
            // getCity().setValue("A") on that model. With no model, the edit is ignored.
            if (viewModel != null) field.apply(viewModel).setValue(input.getText().toString());
        });
        return input;
    }

    private static void show(boolean shown, View... views) {
        // GONE rather than INVISIBLE, so hidden controls take no layout space.
        for (View view : views) view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public WithdrawViewModel getViewModel() { return viewModel; }
    public View.OnClickListener getEmptyClickListener() { return emptyClickListener; }
    public View.OnClickListener getAddClickListener() { return addClickListener; }
    public View.OnClickListener getBackClickListener() { return backClickListener; }
    public View.OnClickListener getRefreshClickListener() { return refreshClickListener; }

    @Override
    public void setViewModel(WithdrawViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    @Override
    public void setEmptyClickListener(View.OnClickListener listener) { emptyClickListener = listener; invalidateAll(); }

    @Override
    public void setAddClickListener(View.OnClickListener listener) { addClickListener = listener; invalidateAll(); }

    @Override
    public void setBackClickListener(View.OnClickListener listener) { backClickListener = listener; invalidateAll(); }

    @Override
    public void setRefreshClickListener(View.OnClickListener listener) { refreshClickListener = listener; invalidateAll(); }

    @Override
    public boolean setVariable(int id, Object value) {
        // No variable ids are accepted, so callers must use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One of the two observed LiveData changed. Returning true tells ViewDataBinding that a
        // rebind is needed.
        dirty = true;
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the work starts, so a change that arrives during the pass raises it
        // again.
        dirty = false;
        // A local copy, so the whole pass and the agree lambda use one model even if the field is
        // replaced meanwhile.
        WithdrawViewModel model = viewModel;
        LiveData<Boolean> valid = model != null ? model.getNavigationEvent() : null;
        // Registering slot 0 again on each pass moves the observation when the model or its
        // LiveData changes, and null stops it. LiveData here is observed only once a lifecycle
        // owner has been set on the binding.
        updateLiveDataRegistration(0, valid);
        backButton.setOnClickListener(addClickListener);
        filterButton.setOnClickListener(backClickListener);
        bankButton.setOnClickListener(refreshClickListener);
        // A fresh lambda captures this pass's model, so after setViewModel the agree button
        // toggles the new model. With no model the button has no listener.
        agreeButton.setOnClickListener(model != null ? v -> model.toggleAgreed() : null);
        submitButton.setOnClickListener(emptyClickListener);
        // safeUnbox turns null into false, so submit stays disabled when there is no model, the
        // LiveData has no value yet, or the value is false.
        submitButton.setEnabled(safeUnbox(valid != null ? valid.getValue() : null));
        LiveData<Integer> mode = model != null ? model.getAccountType() : null;
        updateLiveDataRegistration(1, mode);
        // A missing mode unboxes to 0, which shows the controls of the first two modes.
        int type = safeUnbox(mode != null ? mode.getValue() : null);
        // Example: type 2 shows the bank button, the five bank inputs, agree, password and submit,
        // and hides the filter, list, real name and e-mail. A type of 4 or more shows only agree,
        // password and submit.
        show(type < 2, filterButton, refreshLayout);
        show(type == 2, bankButton, branch, city, idHead, idTail, note);
        show(type == 3, realName, email);
        show(type >= 2, agreeButton, password, submitButton);
    }
}
