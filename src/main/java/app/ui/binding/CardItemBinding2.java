/*
 * Binds an empty-state text and a card to an item model. A null or empty conference list shows the
 * text, the item's count sets the card's visibility, and a click listener goes onto the card.
 * Setters and LiveData callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. Both LiveData sources are re-registered on each pass, in local fields 0 and 1,
 * so later value changes come back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.ConferenceViewModel;
import app.resources.ResourceIds;

import java.util.ArrayList;

public class CardItemBinding2  extends ListBinding  {

    /**
     * No included layouts here; only the RecyclerView is looked up by id, into slot 3 of the
     * four-slot bindings array, while the constructor reads slots 0 to 2 as the root, the
     * empty-state text and the card.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.recyclerViewId, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final TextView emptyView;
    private final CardView cardView;

    // dirty flag
    private long dirtyFlags = -1;
    public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 2 matches the two observed LiveData sources, the list in field 0 and the
     * count in field 1.
     */
    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];this.rootLayout.setTag(null);
        this.emptyView = (TextView) bindings[1];this.emptyView.setTag(null);
        this.cardView = (CardView) bindings[2];this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits of dirtyFlags: 0x1 list LiveData changed, 0x2 count LiveData changed, 0x4 click
     * listener set, 0x8 item set, 0x10 everything invalidated; each handler counts only fieldId 0
     * as a change.
     */
    private boolean onChangeListLiveData(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCountLiveData(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
            }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 is part of every mask executeBindings tests, so
        // this one bit forces every view to be set again.
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListLiveData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCountLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Accepts id 112 for the click listener and 193 for the item; any other id changes
            // nothing and returns false.
            boolean variableSet = true;
            if (112 == variableId) {
                setEditClickListener((View.OnClickListener) variable);
            }
            else if (193 == variableId) {
                setItem((ConferenceViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEditClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setItem(ConferenceViewModel Item) {
        // Bit 0x8 makes the next pass re-read both the list and the count from the new item and
        // move both LiveData registrations onto it.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set while this pass runs are kept
        // for the next one.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ClickListener = this.clickListener;
        ConferenceViewModel Item = this.item;

        boolean showEmptyView = true;
        ArrayList itemList = null;
        boolean itemListNull;
        int cardViewVisibility;
        if ((dirtyFlags & 0x1bL) != 0) {
            // Mask 0x19 (list, item, all): a null item or null LiveData yields a null list; bit
            // 0x200 then records a non-null list and 0x400 a null one for the emptiness check
            // below.
            long itemListDirty = dirtyFlags & 0x19L;
            if (itemListDirty != 0) {
                LiveData itemListLiveData;
                if (Item != null) {
                    itemListLiveData = Item.getConferences();
                } else {
                    itemListLiveData = null;
                }
                updateLiveDataRegistration(0, itemListLiveData);
                if (itemListLiveData != null) {
                    itemList = (ArrayList) itemListLiveData.getValue();
                } else {
                    itemList = null;
                }
                itemListNull = itemList == null;
                if (itemListDirty != 0) {
                    if (itemListNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                itemListNull = false;
                itemList = null;
            }
            long itemCountDirty = dirtyFlags & 0x1aL;
            if (itemCountDirty != 0) {
                LiveData itemCountLiveData;
                if (Item != null) {
                    itemCountLiveData = Item.getMyCount();
                } else {
                    itemCountLiveData = null;
                }
                updateLiveDataRegistration(1, itemCountLiveData);
                // the card is hidden once there are more than two items
                boolean itemCountOver2 = ViewDataBinding.safeUnbox(itemCountLiveData != null ? (Integer) itemCountLiveData.getValue() : null) > 2;
                if (itemCountDirty != 0) {
                    dirtyFlags |= itemCountOver2 ? 0x40L : 0x20L;
                }
                // Example: a count of 3 gives GONE; a count of 2, or a null count unboxed to 0,
                // gives VISIBLE.
                cardViewVisibility = itemCountOver2 ? View.GONE : View.VISIBLE;
            } else {
                cardViewVisibility = View.VISIBLE;
            }
        } else {
            cardViewVisibility = View.VISIBLE;
            itemListNull = false;
        }
        boolean itemListEmpty = (dirtyFlags & 0x200L) != 0 && itemList != null ? itemList.isEmpty() : false;
        long emptyViewDirty = dirtyFlags & 0x19L;
        int emptyViewVisibility;
        if (emptyViewDirty != 0) {
            // showEmptyView stays true for a null list, so the text shows for a null or empty list
            // and hides only when the list holds items.
            if (!itemListNull) {
                showEmptyView = itemListEmpty;
            }
            if (emptyViewDirty != 0) {
                dirtyFlags |= showEmptyView ? 0x100L : 0x80L;
            }
            if (!showEmptyView) {
                emptyViewVisibility = View.GONE;
            } else {
                emptyViewVisibility = View.VISIBLE;
            }
        } else {
            emptyViewVisibility = View.VISIBLE;
        }
        // Each view is touched only when a bit feeding it is set: the empty text on 0x19, the card
        // listener on 0x14, the card visibility on 0x1a.
        if ((dirtyFlags & 0x19L) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.cardView.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.cardView.setVisibility(cardViewVisibility);
        }
    }
}
