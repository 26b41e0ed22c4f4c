/*
 * Shows or hides a progress overlay according to a nullable Boolean loading variable. setLoading
 * stores the value, marks bit 1 dirty and requests a rebind, while invalidateAll marks bit 2.
 * executeBindings then reads and clears the flags under the lock and, when either bit is set,
 * applies the visibility to the root RelativeLayout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

/**
 * 进度覆盖层绑定
 * 用于显示加载状态的覆盖层
 */
public class ProgressOverlayBinding extends WaitLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout container;
    /**
     * -1 marks every bit pending until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ProgressOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (194 == variableId) {
            // The value is cast to Boolean, so a non-Boolean passed for id 194 throws
            // ClassCastException.
            this.setLoading((Boolean) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        // Notifies property listeners with the same id that setVariable uses, before scheduling
        // the rebind.
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Boolean loadingValue = this.loading;
        // 0 is View.VISIBLE, the result when loading is true.
        int visibility = 0;
        long loadingDirty = flags & 3;
        if (loadingDirty != 0) {
            // safeUnbox turns null into false, so an unset value hides the overlay. Right after
            // construction, flags is 2 and loading is null, so the container becomes GONE.
            boolean isLoading = ViewDataBinding.safeUnbox(loadingValue);
            if (loadingDirty != 0) {
                if (isLoading) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }

            if (!isLoading) {
                // 8 == View.GONE
                visibility = 8;
            }
        }

        if ((flags & 3) != 0) {
            // Skipped when neither bit is set, so a rebind with no loading change leaves the view
            // alone.
            this.container.setVisibility(visibility);
        }

    }

    private ProgressOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar)bindings[1]);
        this.container = (RelativeLayout)bindings[0];
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.waitProgressBar, 1);
    }
}
