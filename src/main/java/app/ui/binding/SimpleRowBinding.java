/*
 * Binds a row layout that holds a fragment container and a text view, and attaches one click
 * listener to the end container. Setting the listener, directly or through setVariable, sets a
 * dirty bit and requests a rebind. executeBindings clears the bits under the object's lock and
 * applies the listener only when that bit or the full-rebind bit is set. The constructor maps four
 * views, clears their binding tags and schedules the first full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.resources.ResourceIds;

public class SimpleRowBinding extends FragmentHostBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 and 3 of the array that mapBindings returns, for views found by id
     * rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout containerStart;
    private final RelativeLayout containerEnd;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.fragmentContainer, 2);
        sViewsWithIds.put(ResourceIds.rowText, 3);
    }

    /**
     * Bit 0x1 is the click listener and 0x2 the full rebind. Starting at -1 sets every bit, so the
     * first pass applies the listener.
     */
    private long dirtyFlags = -1L;

    public SimpleRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by 0x2, which the 0x3
            // mask in executeBindings covers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed (local field count 0), so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 186 is the same id that setItemClickListener reports to notifyPropertyChanged. Any other
        // id returns false.
        if (186 == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable View.OnClickListener clickListener) {
        // The inherited field is written before the bit is set, so the next executeBindings reads
        // the new listener.
        itemClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.itemClickListener;

        // 0x3 matches a new listener (0x1) or a full rebind (0x2). A null listener is passed on as
        // is and removes the click listener.
        if ((dirtyFlags & 0x3L) != 0L) {
            containerEnd.setOnClickListener(clickListener);
        }
    }

    private SimpleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[2], (TextView) bindings[3]);
        containerStart = (RelativeLayout) bindings[0];
        containerStart.setTag(null);
        containerEnd = (RelativeLayout) bindings[1];
        containerEnd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
