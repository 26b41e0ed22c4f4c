/*
 * Shows or hides a progress state layout according to a nullable Boolean loading value. setLoading
 * stores the value, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits and sets the layout's visibility when either bit
 * is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ProgressViewBinding extends ProgressStateBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x2, which is
     * enough for the first pass to update the layout.
     */
    private long dirtyFlags = -1L;

    public ProgressViewBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (194 == variableId) {
            this.setLoading((Boolean)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setLoading(final Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean loading = this.loading;
        int visibility = 0;
        final long loadingFlags = dirtyFlags & 0x3L;
        if (loadingFlags != 0L) {
            // safeUnbox turns null into false, so an unset loading value hides the layout with 8
            // (View.GONE), while 0 keeps it visible.
            final boolean isLoading = safeUnbox(loading);
            if (loadingFlags != 0L) {
                dirtyFlags |= isLoading ? 8L : 4L;
            }
            // The layout is only shown while loading.
            if (!isLoading) {
                visibility = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.stateLayout.setVisibility(visibility);
        }
    }

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(ResourceIds.progressBarId, 1);
        // The progress bar and message view are found by id at indices 1 and 2; index 0 is the
        // root layout, three slots in all.
        ProgressViewBinding.viewIds.put(ResourceIds.messageViewId, 2);
    }

    /**
     * The three mapped views go straight to the superclass; only the root's tag is cleared, since
     * it is the only view this class updates.
     */
    private ProgressViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (RelativeLayout)array[0], (ProgressBar)array[1], (TextView)array[2]);
        this.stateLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }
}
