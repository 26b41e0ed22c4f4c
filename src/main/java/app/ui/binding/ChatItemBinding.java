/*
 * Binds a conversation card layout whose ten child views are found by resource id and handed to
 * the superclass, while the root ConstraintLayout is kept here. It observes no data: onFieldChange
 * never reports a change, the two listener setters only store values, and executeBindings only
 * clears the dirty bits. As a result, no binding pass writes to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ChatItemBinding extends ConversationCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ResourceIds.itemCard, 1);
        sViewsWithIds.put(ResourceIds.itemContainer, 2);
        sViewsWithIds.put(ResourceIds.itemIcon, 3);
        sViewsWithIds.put(ResourceIds.itemImage, 4);
        sViewsWithIds.put(ResourceIds.itemTitle, 5);
        sViewsWithIds.put(ResourceIds.itemSubtitle, 6);
        sViewsWithIds.put(ResourceIds.itemLabel, 7);
        sViewsWithIds.put(ResourceIds.itemRow, 8);
        sViewsWithIds.put(ResourceIds.itemDetail, 9);
        sViewsWithIds.put(ResourceIds.itemNote, 10);
    }


    public ChatItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are needed: the root at 0 plus the ten ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single bit 4 and requests a rebind. The pass that follows only resets
            // dirtyFlags to zero, after which hasPendingBindings returns false.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable slots, so every change is reported as not
        // handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only two variable ids are recognised, and any other id returns false. A value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (118 == variableId) {
            setSendClickListener((android.view.View.OnClickListener) value);
        }
        else if (29 == variableId) {
            setRetryClickListener((android.view.View.OnClickListener) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    
    public void setRetryClickListener(@Nullable View.OnClickListener RetryClickListener) {
        // Stored in the inherited firstClickListener with no dirty bit and no rebind request, so
        // nothing is pushed to a view from here.
        this.firstClickListener = RetryClickListener;
    }

    public void setSendClickListener(@Nullable View.OnClickListener SendClickListener) {
        // Stored in the inherited secondClickListener, again without setting a bit.
        this.secondClickListener = SendClickListener;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, which ends any pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


    private ChatItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The array indices follow the ids registered in the static block. bindings[2], the
        // itemContainer view, is passed first, bindings[1], the itemCard, is passed second, and so
        // on down to bindings[5], the itemTitle view, which is passed last.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (CardView) bindings[1]
                , (TextView) bindings[10]
                , (ImageView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (LinearLayoutCompat) bindings[8]
                , (TextView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                );
        // Index 0 is the root view itself.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
