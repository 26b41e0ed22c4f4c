/*
 * Binding for a title bar layout with no observed data. It maps the root ConstraintLayout and a
 * title TextView and accepts a back and a title click listener through setVariable, storing them
 * in the inherited mFirstClickListener and mSecondClickListener. The setters set no dirty bit and
 * request no rebind, and executeBindings only clears the pending flags, so this class applies
 * nothing to its views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ResourceIds;

public class TitleBarBinding2 extends TitleBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view has an ID but no binding tag, so it is placed at slot 1 of the two-slot
        // array.
        sViewsWithIds.put(ResourceIds.titleText, 1);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public TitleBarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 keeps hasPendingBindings() true until executeBindings() runs.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 182 routes to the title listener and 97 to the back listener; other ids
        // return false.
        if (182 == variableId) {
            this.setTitleClickListener((View.OnClickListener)value);
        } else {
            if (97 != variableId) {
                return false;
            }

            this.setBackClickListener((View.OnClickListener)value);
        }

        return true;
    }

    public void setBackClickListener(View.OnClickListener listener) {
        this.mFirstClickListener = listener;
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        this.mSecondClickListener = listener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
