/*
 * Wires two click listeners onto a post board layout using a two-bit dirty mask: bit 1 puts the
 * menu listener on menuButton, and bit 2 puts the create listener on fab. Each listener setter
 * stores its value, marks its bit under the lock and requests a rebind. executeBindings takes and
 * clears the mask, then updates only the marked views. The view model setter only stores its value
 * and marks nothing, so calling it alone never triggers a binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.R;

import app.post.viewmodel.CategoryViewModel;

/**
 * The post board (fragment_post): the category menu button and the create button take the
 * fragment's click listeners.
 */
public class PostFragmentBindingImpl extends PostFragmentBinding {
    /**
     * Maps each view id to its slot. Slot 0 is the one cast to SlidingPaneLayout and passed near
     * the end of the base call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainCard, 1);
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.menuButton, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.postList, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.summaryCard, 8);
        sViewsWithIds.put(R.id.nav_host_fragment, 9);
    }

    /**
     * The start value of -1 is replaced by 3 when the constructor calls invalidateAll. The field
     * is read and written only under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public PostFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the nine mapped ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PostFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The arguments follow the base constructor's parameter order, so slots
        // appear out of numeric order, for example 9 before 3 and 0 near the end.
        super(bindingComponent, root, 0,
                (com.google.android.material.card.MaterialCardView) bindings[1],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[2],
                (androidx.fragment.app.FragmentContainerView) bindings[9],
                (android.widget.ImageView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.TextView) bindings[6],
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7],
                (androidx.cardview.widget.CardView) bindings[8],
                (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[0],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]);
        setRootTag(root);
        // Marks both bits so that the first pass attaches both listeners, whether they are set or
        // still null.
        invalidateAll();
    }

    @Override
    public void setViewModel(CategoryViewModel viewModel) {
        // Writes itemModel without touching the mask or requesting a rebind. executeBindings never
        // reads it.
        this.itemModel = viewModel;
    }

    @Override
    public void setMenuClickListener(View.OnClickListener listener) {
        this.onFirstClick = listener;
        synchronized (this) {
            // Bit 1 alone: after only this call, executeBindings updates menuButton and leaves fab
            // as it is.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setCreateClickListener(View.OnClickListener listener) {
        this.onSecondClick = listener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 3 is both listener bits (1 | 2).
            mDirtyFlags = 3L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so listeners come only through the typed setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a setter that runs during the pass
            // sets a new bit and gets its own rebind.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirty & 1L) != 0) {
            menuButton.setOnClickListener(onFirstClick);
        }
        // Example: mask 3 after construction updates both views, while mask 2 after only
        // setCreateClickListener updates fab alone.
        if ((dirty & 2L) != 0) {
            fab.setOnClickListener(onSecondClick);
        }
    }
}
