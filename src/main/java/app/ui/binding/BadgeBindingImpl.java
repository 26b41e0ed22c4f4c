/*
 * Binds one Integer count to the contentLayout of IconTextBinding and tracks pending work as dirty
 * bits. setCount, reached directly or through setVariable, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits, then runs only the view
 * steps those bits select. The constructor ends with invalidateAll, so the first pass also runs
 * the highlight step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.resources.ResourceIds;

public class BadgeBindingImpl extends IconTextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the two views found by id to slots 1 and 2 of the bindings array; slot 0, the
        // contentLayout, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.badgeIcon, 1);
        sViewsWithIds.put(ResourceIds.badgeText, 2);
    }

    // Constructor
    public BadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array that mapBindings fills, slots 0 to 2, matching the three
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the invalidate bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier pending bits are dropped; nothing
                // is lost, because 0x2 is inside both masks executeBindings tests.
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
        // Only this one variable id is accepted; any other id returns false, so the caller knows
        // nothing was set.
        if (89 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value (null is allowed), sets bit 0x1, notifies under the id that setVariable
     * accepts, then requests a rebind.
     */
    public void setCount(@Nullable Integer Count) {
        this.itemCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a setCount arriving during the pass
            // sets a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer countJavaLangObjectNullJavaLangIntegerCount = itemCount;
        int countJavaLangIntegerUnboxNumberCountJavaLangIntegerCount = 0;

        // Mask 0x3 runs the count step after setCount (0x1) or invalidateAll (0x2); safeUnbox
        // turns a null count into 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // read count
                countJavaLangIntegerUnboxNumberCountJavaLangIntegerCount = ViewDataBinding.safeUnbox(countJavaLangObjectNullJavaLangIntegerCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setVisibility(countJavaLangIntegerUnboxNumberCountJavaLangIntegerCount);
        }
        // The highlight is applied only on the invalidate bit, so a pass whose snapshot is just
        // 0x1 skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setHighlighted(this.contentLayout, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: count
        0x2L: invalidate all
    flag mapping end*/
}
