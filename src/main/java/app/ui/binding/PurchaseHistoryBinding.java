/*
 * Finds the list and progress bar of a purchase history layout by id and keeps three values that a
 * screen can set, but binds nothing: invalidateAll and executeBindings are empty and
 * hasPendingBindings is always false. The setters only store their values, so the view model, the
 * shared model and the back listener reach the views only through code that reads them back with
 * the getters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.item.viewmodel.SharedViewModel;
import app.viewmodels.PurchaseHistoryViewModel;
import com.daldefen.videochat.R;

/** Binding of the purchase history layout (purchase_history_fragment): the list and its empty indicator. */
public class PurchaseHistoryBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot. Slot 0 is the view whose tag the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.loadingIndicator, 2);
    }

    public final RecyclerView recyclerView;
    public final ProgressBar loadingIndicator;
    private PurchaseHistoryViewModel viewModel;
    private SharedViewModel sharedViewModel;
    private View.OnClickListener backClickListener;

    public PurchaseHistoryBinding(DataBindingComponent component, View root) {
        // 3 slots: the two mapped ids plus slot 0.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private PurchaseHistoryBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observed fields, so nothing is observed and onFieldChange has no change to act on.
        super(component, root, 0);
        recyclerView = (RecyclerView) bindings[1];
        loadingIndicator = (ProgressBar) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding. No first binding pass is requested afterwards.
        setRootTag(root);
    }

    public PurchaseHistoryViewModel getViewModel() { return viewModel; }
    /**
     * Stores the model only. No rebind is requested, so no view changes.
     */
    public void setViewModel(PurchaseHistoryViewModel viewModel) { this.viewModel = viewModel; }
    public SharedViewModel getSharedViewModel() { return sharedViewModel; }
    public void setSharedViewModel(SharedViewModel sharedViewModel) { this.sharedViewModel = sharedViewModel; }
    public View.OnClickListener getBackClickListener() { return backClickListener; }
    /**
     * The listener is only stored, and no view gets it as a click handler here.
     */
    public void setBackClickListener(View.OnClickListener backClickListener) { this.backClickListener = backClickListener; }

    @Override
    public boolean setVariable(int id, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so this binding never reports pending work.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
