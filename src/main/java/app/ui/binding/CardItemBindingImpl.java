/*
 * Concrete card item binding that attaches two click listeners: the card listener to cardView and
 * the action listener to iconView. Each setter stores its listener, sets a dirty bit (0x4 for the
 * card, 0x2 for the action), notifies and requests a rebind; invalidateAll sets 0x8.
 * executeBindings takes and clears the bits, then re-attaches only the listeners whose own bit or
 * the invalidate bit is set. The eight views found by id, plus the root, cardView and iconView,
 * fill the eleven slots built by mapBindings.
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

import app.resources.ResourceIds;

public class CardItemBindingImpl extends CardItemBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 10 are found by id; slots 0, 1 and 2 (root, cardView, iconView) are the views
        // whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.cardActions, 3);
        sViewsWithIds.put(ResourceIds.cardAvatar, 4);
        sViewsWithIds.put(ResourceIds.cardContent, 5);
        sViewsWithIds.put(ResourceIds.cardLabel, 6);
        sViewsWithIds.put(ResourceIds.cardBadge, 7);
        sViewsWithIds.put(ResourceIds.cardTime, 8);
        sViewsWithIds.put(ResourceIds.cardSubtitle, 9);
        sViewsWithIds.put(ResourceIds.cardTitle, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // Constructor
    public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 for the root, 1 and 2 for the two listener targets, and 3 to 10 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the CardItemBinding3 parameter order. For example, slot 10
        // (cardTitle) becomes titleView and slot 5 (cardContent) becomes contentLayout.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayoutCompat) bindings[3]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.cardView.setTag(null);
        // The root ConstraintLayout is kept only in this class, because the base type has no field
        // for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets all pending bits to the invalidate bit alone; 0x8 is inside both masks
                // executeBindings tests, so no listener step is skipped.
                mDirtyFlags = 0x8L;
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
        // Three ids are recognised, each routed to its setter with a cast; an unknown id leaves
        // variableSet false.
        if (75 == variableId) {
            setCardClickListener((View.OnClickListener) variable);
        }
        else if (106 == variableId) {
            setActionClickListener((View.OnClickListener) variable);
        }
        else if (97 == variableId) {
            setExtraClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardClickListener(@Nullable View.OnClickListener CardClickListener) {
        this.mCardClickListener = CardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setActionClickListener(@Nullable View.OnClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    public void setExtraClickListener(@Nullable View.OnClickListener ExtraClickListener) {
        this.mExtraClickListener = ExtraClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are read into locals only after the flags are cleared, so each step
        // attaches the value current at that point.
        View.OnClickListener actionClickListener = mActionClickListener;
        View.OnClickListener cardClickListener = mCardClickListener;

        // 0xC is 0x4 | 0x8, so the card listener is re-attached after setCardClickListener or
        // invalidateAll; a null listener is attached as given.
        if ((dirtyFlags & 0xCL) != 0) {
            this.cardView.setOnClickListener(cardClickListener);
        }
        // 0xA is 0x2 | 0x8. For example, after only setActionClickListener the snapshot is 0x2:
        // this step runs and the card step above is skipped.
        if ((dirtyFlags & 0xAL) != 0) {
            this.iconView.setOnClickListener(actionClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: actionClickListener
        0x4L: cardClickListener
        0x8L: invalidate all
    flag mapping end*/
}
