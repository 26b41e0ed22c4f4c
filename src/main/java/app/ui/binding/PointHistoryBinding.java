package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.WithdrawViewModel;
import com.daldefen.videochat.R;

/**
 * Binding of the point history and refund screen (fragment_point_history): back (add listener),
 * date filter (back listener), bank picker (refresh listener), the "agree" toggle of the view
 * model, and submit (empty listener), enabled only while the view model's form is valid.
 */
public class PointHistoryBinding extends RefreshListBinding2 {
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
    }

    private final View backButton, filterButton, bankButton, agreeButton, submitButton;
    private boolean dirty;

    public PointHistoryBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private PointHistoryBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, null, (LinearLayoutCompat) bindings[3], (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        backButton = (View) bindings[4];
        filterButton = (View) bindings[5];
        bankButton = (View) bindings[6];
        agreeButton = (View) bindings[7];
        submitButton = (View) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        dirty = false;
        WithdrawViewModel model = viewModel;
        LiveData<Boolean> valid = model != null ? model.getNavigationEvent() : null;
        updateLiveDataRegistration(0, valid);
        backButton.setOnClickListener(addClickListener);
        filterButton.setOnClickListener(backClickListener);
        bankButton.setOnClickListener(refreshClickListener);
        agreeButton.setOnClickListener(model != null ? v -> model.toggleAgreed() : null);
        submitButton.setOnClickListener(emptyClickListener);
        submitButton.setEnabled(safeUnbox(valid != null ? valid.getValue() : null));
    }
}
