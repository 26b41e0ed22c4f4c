/*
 * Binds a search card: a text input, a result list, an image that acts as a clear control, and a
 * text that takes an outside click listener. The only variable is that listener (id 18, dirty bit
 * 1). Bit 2 marks a full rebind. executeBindings attaches the internal ClickHandler to the image
 * only on bit 2. It attaches the outside listener to the text whenever bit 1 or bit 2 is set.
 * Image clicks reach onClick, which sets the search input's text to an empty string.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import callback.ClickHandler;
import app.resources.ResourceIds;

public class ContactCardBinding3 extends ContactListBinding2 implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id map for slots 3 to 5 (input, card, list). Slots 0 to 2 (root, image, text) are not in
     * this map.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Listener installed on the image; it routes clicks to onClick with id 1.
     */
    private final View.OnClickListener mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final ConstraintLayout mboundView4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.searchInput, 3);
        sparseIntArray.put(ResourceIds.searchCard, 4);
        sparseIntArray.put(ResourceIds.resultList, 5);
    }

    public ContactCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContactCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the card (slot 4), list (slot 5) and input (slot 3) in its own
        // parameter order.
        super(bindingComponent, root, 0, (CardView) bindings[4], (ListView) bindings[5], (TextInputEditText) bindings[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView4 = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.mboundView2 = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView3 = textView;
        textView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists before any binding pass can attach
        // it to the image.
        this.mboundView1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 also falls inside mask 3 in executeBindings, so a full rebind sets both the
            // image and the text listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (18 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override // app.ui.binding.ContactListBinding2
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id 18 that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(int eventCode, View view) {
        // searchInput is the superclass's input field. The null check keeps a click from failing
        // if that reference is absent.
        TextView textView = this.searchInput;
        if (textView != null) {
            // Sets the input to an empty string; the event id and the clicked view are not read.
            textView.setText("");
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        long j = 3;
        // For example, setClickListener alone gives flags 1, so j2 = 1 and only the text's
        // listener is reassigned. A full rebind gives flags 2, so both branches run.
        long j2 = dirtyFlags & j;
        if ((dirtyFlags & 2) != 0) {
            this.mboundView2.setOnClickListener(this.mboundView1);
        }
        if (j2 != 0) {
            // A null clickListener is passed on unchanged, which removes any earlier listener from
            // the text.
            this.mboundView3.setOnClickListener(onClickListener);
        }
    }
}
