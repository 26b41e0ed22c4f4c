/*
 * Gives typed access to the FAQ layout's refresh container and list. The constructor finds both
 * views through mapBindings with the id-to-slot table, clears the root's tag and registers the
 * binding on the root. The three variables are only stored by their setters. setVariable,
 * onFieldChange and executeBindings write nothing to the views, so the binding is used only to
 * reach the two views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.ProfileViewModel;
import app.item.viewmodel.SharedViewModel;
import com.daldefen.videochat.R;

/** Binding of the FAQ list layout (fragment_faq): the refreshable list; its variables bind no view. */
public class FaqListBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the mapped views start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    protected ProfileViewModel listModel;
    protected SharedViewModel viewModel;
    protected View.OnClickListener clickListener;

    public FaqListBinding(DataBindingComponent component, View root) {
        // 3 is the slot count: the root plus the two mapped views.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FaqListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields, because no observable is watched; onFieldChange returning false
        // matches that.
        super(component, root, 0);
        swipeRefresh = (SwipeRefreshLayout) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // requestRebind schedules executeBindings, which has nothing to write here.
        invalidateAll();
    }

    public void setListModel(ProfileViewModel listModel) {
        this.listModel = listModel;
    }

    public void setViewModel(SharedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
