/*
 * Binds a card layout whose root ConstraintLayout holds a card, an image in a container, several
 * texts (one of them a marquee) and a bottom container. All views except the root go to
 * CallItemBinding3. It declares no variables and observes no data, so executeBindings only clears
 * the flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

import app.resources.ResourceIds;

public class MarqueeCardBinding extends CallItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the nine child views slots 1 to 9 of the mapBindings array. Slot 0 is the root, which
     * is why the array size passed below is 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.card_view, 1);
        sViewsWithIds.put(ResourceIds.image_container, 2);
        sViewsWithIds.put(ResourceIds.image_view, 3);
        sViewsWithIds.put(ResourceIds.title_text, 4);
        sViewsWithIds.put(ResourceIds.marquee_text, 5);
        sViewsWithIds.put(ResourceIds.label_text, 6);
        sViewsWithIds.put(ResourceIds.info_text, 7);
        sViewsWithIds.put(ResourceIds.detail_text, 8);
        sViewsWithIds.put(ResourceIds.bottom_container, 9);
    }
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public MarqueeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MarqueeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order, so each index must
        // match the slot registered for that id above. A wrong index throws ClassCastException
        // when the types differ, or silently binds the wrong view when they match.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (MarqueeTextView) bindings[5]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
        );
        // The root is kept in this class because the superclass call receives no root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Resetting the flag is the whole pass; hasPendingBindings then returns false until the
        // next invalidateAll.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
