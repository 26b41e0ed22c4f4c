/*
 * Binds a single title string into a TextView inside a LinearLayout. setTitle() stores the text,
 * sets bit 1 and requests a rebind. executeBindings() clears the flags under the lock and writes
 * the title when bit 1 or the invalidate bit 2 is set. No LiveData is observed, so onFieldChange()
 * never asks for a rebind.
 */
package app.ui.binding;

import app.bindingadapters.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabelBinding extends TitleBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long dirtyFlags;

    private final LinearLayout linearLayout3;

    private final TextView textView;

    public LabelBinding(DataBindingComponent bindingComponent, View view) {
        // 2 views and no ids: index 0 is the root LinearLayout and index 1 is the TextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, LabelBinding.INCLUDES, LabelBinding.VIEWS_WITH_IDS));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // Zero observed LiveData slots, which matches an onFieldChange() that always returns
        // false.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        this.linearLayout3 = (LinearLayout)objArray[0];
        this.linearLayout3.setTag(null);
        this.textView = (TextView) objArray[1];
        this.textView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 forces the first pass, and bit 1 marks the title as changed; mask 3 in executeBindings()
            // covers both.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean handled;
        // Only variable id 180 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (180 == i) {
            this.setTitle((String)obj);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setTitle(String s) {
        this.title = s;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }

        this.notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long f;
        synchronized(this) {
            // Because the flags are taken and cleared together, a setTitle() call during this pass
            // leaves bit 1 set for the next pass.
            f = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String s = this.title;
        if ((f & 0x3L) != 0x0L) {
            TextBindingAdapter.setText(this.textView, s);
        }
    }

}
