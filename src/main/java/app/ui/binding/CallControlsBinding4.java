/*
 * Binds a call control panel of four layouts, two of them with texts, inside a ConstraintLayout,
 * handing the located views to the parent binding. The dirty flags follow the usual generated
 * pattern, but setting the view model stores it without a rebind, and executing bindings only
 * clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.post.viewmodel.PanelViewModel;
import app.resources.ResourceIds;

/**
 * 通话控制绑定
 */
public class CallControlsBinding4 extends PanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public CallControlsBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the runtime for seven views: slot 0 is the root, and slots 1 to 6 come from the id
        // table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CallControlsBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots reach the parent in the order 6, 4, 5, 2, 3, 1, which is first layout, second
        // layout and text, third layout and text, then last layout; changing the table or this
        // call swaps views.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[6], (RelativeLayout) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the view model never triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Only variable id 193 is accepted, and its value is cast to PanelViewModel. Any other id
        // returns false.
        if (193 == variableId) {
            this.setViewModel((PanelViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(@Nullable PanelViewModel viewModel) {
        // Stores the model in the inherited field without setting a dirty flag or requesting a
        // rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this pass does, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.panelLastLayout, 1);
        sViewsWithIds.put(ResourceIds.panelThirdLayout, 2);
        sViewsWithIds.put(ResourceIds.panelThirdText, 3);
        sViewsWithIds.put(ResourceIds.panelSecondLayout, 4);
        sViewsWithIds.put(ResourceIds.panelSecondText, 5);
        sViewsWithIds.put(ResourceIds.panelFirstLayout, 6);
    }
}
