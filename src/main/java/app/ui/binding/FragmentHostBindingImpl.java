/*
 * Concrete fragment host binding whose binding pass writes no view. Construction maps three slots,
 * clears the root's tag and schedules one pass through invalidateAll. setFragmentModel only stores
 * the model, and executeBindings only zeroes the dirty flags. After the first pass,
 * hasPendingBindings therefore returns false until invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import app.host.FragmentModel;
import app.resources.ResourceIds;

public class FragmentHostBindingImpl extends FragmentHostBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the fragment container and slot 2 the host layout; slot 0, the root
        // RelativeLayout, is not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.fragmentContainer, 1);
        sViewsWithIds.put(ResourceIds.fragmentHostLayout, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // Constructor
    public FragmentHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (fragmentHostLayout) becomes the base type's container field, and slot 1 becomes
        // fragmentContainer.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the one routed to setFragmentModel returns false.
        if (193 == variableId) {
            setFragmentModel((FragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentModel(@Nullable FragmentModel FragmentModel) {
        // Only stores the model; no dirty bit, notification or rebind request follows.
        this.mFragmentModel = FragmentModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view step reads the flags, so a pass just clears them; this is what turns
        // hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: invalidate all
    flag mapping end*/
}
