/*
 * Shows or hides the whole progress panel from a nullable loading flag. setIsLoading() sets bit 1
 * and invalidateAll() sets bit 2. executeBindings() applies the root visibility whenever either
 * bit is pending. Nothing is observed, so the panel changes only through those two calls.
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

public class VisibilityBinding2 extends ProgressBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    public VisibilityBinding2(DataBindingComponent component, View root) {
        // mapBindings() gathers 3 views: the root at 0, then the progress bar and label at 1 and
        // 2, found by id through sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component,
                root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object ref, int id) {
        // No slot is ever registered, since the constructor passes 0, so this never has a change
        // to report.
        return false;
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object src) {
        if (194 == id) {
            setIsLoading((Boolean) src);
        } else {
            return false;
        }
        return true;
    }

    public void setIsLoading(Boolean data) {
        this.mLoading = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = this.mLoading;
        boolean isLoadingIsTrue = false;
        int visibility = 0;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox() turns a null flag into false, so the panel stays GONE while loading is unset.
            isLoadingIsTrue = safeUnbox(isLoading);
            if ((dirtyFlags & 3) != 0) {
                // Bits 4 and 8 only record the branch; nothing later reads them.
                dirtyFlags |= isLoadingIsTrue ? 8 : 4;
            }
            // Example: setIsLoading(true) followed by a pass gives visibility 0, VISIBLE, and
            // setIsLoading(false) gives 8, GONE.
            visibility = isLoadingIsTrue ? 0 : 8;
        }
        if ((dirtyFlags & 3) != 0) {
            mRoot.setVisibility(visibility);
        }
    }

    private VisibilityBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (RelativeLayout) bindings[0],
                (ProgressBar) bindings[1],
                (TextView) bindings[2]);
        // Only the root's tag is cleared; the progress bar and label are passed to the superclass,
        // and none of their properties are set here.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ResourceIds.progressBar, 1);
        sViewsWithIds.put(ResourceIds.progressText, 2);
    }
}
