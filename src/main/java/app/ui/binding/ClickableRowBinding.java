/*
 * Binds a row layout whose five TextViews, found by id, sit under a ConstraintLayout root, and
 * stores two optional click listeners that setVariable routes by variable id. It observes no
 * fields and evaluates no expressions, so executeBindings only clears the dirty flags. The
 * listeners go into superclass fields, and setting them does not change mDirtyFlags or request a
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ClickableRowBinding extends CallSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;

    /**
     * Starting at -1 marks everything dirty until the first bind; the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 5 are the id-listed TextViews; slot 0 is the root, and there are no includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.summary_title, 1);
        sViewsWithIds.put(ResourceIds.summary_subtitle, 2);
        sViewsWithIds.put(ResourceIds.summary_detail, 3);
        sViewsWithIds.put(ResourceIds.summary_info, 4);
        sViewsWithIds.put(ResourceIds.summary_action, 5);
    }
    public ClickableRowBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 slots are the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so nothing is observed and no callback
        // can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 182 goes to the title listener and 97 to the subtitle listener; a value of another
        // type throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (182 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (97 == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {
        mOnSubtitleClick = SecondClickListener;
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        mOnTitleClick = ClickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    private ClickableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the TextViews in slot order 5, 2, 1, 3, 4, that is action, subtitle,
        // title, detail, info.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and requests the first rebind.
        invalidateAll();
    }
}
