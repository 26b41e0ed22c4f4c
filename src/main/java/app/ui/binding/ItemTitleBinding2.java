/*
 * Binds a layout made of a root ConstraintLayout, a divider view, an icon and a name text, and
 * hands them to the OverlayItemBinding constructor. It declares no variables and observes nothing.
 * Its dirty flag only records that a rebind was requested, and executeBindings clears that flag
 * without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ItemTitleBinding2 extends OverlayItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the three child views slots 1 to 3 of the array built by mapBindings. Slot 0 holds the
     * root, which is why the array size passed below is 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.divider_view, 1);
        sViewsWithIds.put(ResourceIds.icon_view, 2);
        sViewsWithIds.put(ResourceIds.name_text, 3);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until invalidateAll
     * narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public ItemTitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable data is ever registered, which is why
        // onFieldChange simply returns false.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
        );
        // Only the root has its tag cleared, so it is the one view here located by layout tag
        // instead of by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // invalidateAll
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override // hasPendingBindings
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override // executeBindings
    protected void executeBindings() {
        // With no variables to apply, a rebind only resets the flag, so hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
