/*
 * Binds one string label into a title text view. setLabel stores the string, sets bit 0x1 and
 * schedules a rebind; executeBindings later copies the label into the view through
 * TextBindingAdapter when that bit or the full-rebind bit 0x2 is set. setVariable accepts only id
 * 180, which it routes to setLabel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bindingadapters.TextBindingAdapter;

@SuppressWarnings("unchecked")
public class TitleBinding2 extends LabelBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;

    public TitleBinding2(DataBindingComponent bindingComponent, View root) {
        // Finds the two bound views: the root layout at index 0 and the title at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        switch(fieldId) {
            case 180 :
                setLabel((String) value);
                return true;

            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0)  {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a label set during a bind triggers
            // another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label1 = this.label;

        // Mask 3 covers the label bit 0x1 and the full-rebind bit 0x2. Example: after
        // invalidateAll the flags are 0x2 and 0x2 & 3 = 2, so the text is set even while the label
        // is still null.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.titleView, label1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Here 0x2 is the full-rebind bit, and the label's own bit is 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // initialize views
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // The title view sits at index 1 of the array that mapBindings fills.
        this.titleView = ((android.widget.TextView) bindings[1]);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
