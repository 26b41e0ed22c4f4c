/*
 * Binds a four-view card layout and attaches one click handler to the card. Setters mark their
 * changes as bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, and it touches the card only when the handler bit or the full-refresh bit is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ItemCardBinding3 extends ActionMenuBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places the cardText view at bindings[2] and cardImage at bindings[3], the two views the
     * private constructor hands to the superclass.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ResourceIds.cardText, 2);
        viewIds.put(ResourceIds.cardImage, 3);
    }
    private final ConstraintLayout rootLayout;
    private final CardView card;

    /**
     * Bit 0x1 marks a new click handler and 0x10 a full refresh; the constructor's invalidateAll
     * replaces the initial -1 with 0x10.
     */
    private long dirtyFlags = -1L;

    public ItemCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ItemCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (29 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (75 == variableId) {
            setDetailClickListener((View.OnClickListener) variable);
        }
        else if (97 == variableId) {
            setMoreClickListener((View.OnClickListener) variable);
        }
        else if (106 == variableId) {
            setDeleteClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(View.OnClickListener handler) {
        this.onFirstClick = handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    // The remaining listeners are stored only; they are not bound to any view here.
    public void setDetailClickListener(View.OnClickListener secondClick) {
        this.onSecondClick = secondClick;
    }
    public void setMoreClickListener(View.OnClickListener fourthClick) {
        this.onFourthClick = fourthClick;
    }
    public void setDeleteClickListener(View.OnClickListener thirdClick) {
        this.onThirdClick = thirdClick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass leaves its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener handler = this.onFirstClick;
        // Mask 0x11 covers a new handler (0x1) and a full refresh (0x10). After construction the
        // flags are 0x10, so 0x10 & 0x11 is nonzero and the card gets the current handler, or null
        // if none was set.
        if ((dirtyFlags & 0x11L) != 0) {
            this.card.setOnClickListener(handler);
        }
    }

}
