/*
 * Binds one checkable list row (a title, the row background and text colour, a checkbox and a row
 * click listener) to an ItemModel, a SelectionViewModel, a badge count and a click listener. Each
 * setter and each observed LiveData sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose mask overlaps them. Three LiveData slots are watched: 0 for the item title, 1 for the
 * selected items and 2 for the selection mode, and onFieldChange maps a change in slot n to bit
 * 1<<n. Checkbox taps go through clickListener16 into onClick, which toggles the badge count in
 * the selection model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.adapters.BindingAdapters;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.item.model.ItemModel;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.item.viewmodel.SelectionViewModel;

/**
 * Implements ClickHandler.ClickCallback so that this binding can be handed as the callback to the
 * ClickHandler created in the constructor.
 */
public class CheckableItemBinding2 extends CheckableItemBinding implements ClickHandler.ClickCallback
{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final RelativeLayout layoutRoot;
    private final LinearLayout layoutBox;
    private final TextView titleView;
    private final View.OnClickListener clickListener16;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80. Every
     * view mask in executeBindings contains 0x80, so the first pass refreshes every view.
     */
    private long dirtyFlags = -1L;

    public CheckableItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    /**
     * Slot 0, the item title: only fieldId 0 (a change of the whole value) sets bit 0x1 and
     * returns true so a rebind follows; any other fieldId is ignored.
     */
    private boolean onFirstLiveDataChanged(final MutableLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, the selection mode: sets bit 0x4, which is part of the checkbox visibility mask
     * 0x94.
     */
    private boolean onThirdLiveDataChanged(final MutableLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the selected items: sets bit 0x2, which is part of the checked-state mask 0x9A.
     */
    private boolean onSecondLiveDataChanged(final MutableLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stays true while any dirty bit is set, which lasts until executeBindings has taken and
     * cleared them.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    /**
     * Overwrites the flags rather than ORing them, so earlier bits are dropped; 0x80 alone is
     * enough because every mask in executeBindings includes it.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    /**
     * Routes a change from a registered LiveData slot to its handler by slot number; any slot
     * other than 0, 1 or 2 returns false and causes no rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return this.onThirdLiveDataChanged((MutableLiveData<?>)object, fieldId);
            }
            else {
                return this.onSecondLiveDataChanged((MutableLiveData<?>)object, fieldId);
            }
        }
        else {
            return this.onFirstLiveDataChanged((MutableLiveData<?>)object, fieldId);
        }
    }

    /**
     * Dispatches by numeric variable id and returns false for ids this binding does not own. Each
     * id is the same one its setter passes to notifyPropertyChanged, and a value of the wrong type
     * fails the cast.
     */
    public boolean setVariable(final int variableId, final Object variable) {
        if (125 == variableId) {
            this.setBadgeCount((Integer)variable);
        }
        else if (159 == variableId) {
            this.setDataModel((SelectionViewModel)variable);
        }
        else if (43 == variableId) {
            this.setItem((ItemModel)variable);
        }
        else {
            if (29 != variableId) {
                return false;
            }
            this.setClickListener((View.OnClickListener)variable);
        }
        return true;
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setItem(final ItemModel item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(final Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setDataModel(final SelectionViewModel dataModel) {
        this.dataModel = dataModel;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        final Integer badgeCount = this.badgeCount;
        final SelectionViewModel dataModel = this.dataModel;
        if (dataModel != null) {
            dataModel.toggleSelection(badgeCount);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer badgeCount = this.badgeCount;
        final SelectionViewModel dataModel = this.dataModel;
        final ItemModel item = this.item;
        final View.OnClickListener clickListener = this.clickListener;
        // 0x9A covers a full invalidate, the data model, the badge count and the selected-items
        // LiveData. For example, a change in the selected list sets only 0x2, so only the checked
        // state is recomputed.
        final long selectionFlags = dirtyFlags & 0x9AL;
        boolean highlightedOrActive = true;
        boolean contains;
        int visibility;
        // 0x9E joins the checked-state mask 0x9A with the visibility mask 0x94, so the selection
        // model is consulted only when one of them is dirty.
        if ((dirtyFlags & 0x9EL) != 0x0L) {
            if (selectionFlags != 0L) {
                LiveData liveData;
                if (dataModel != null) {
                    liveData = dataModel.getSelectedItems();
                }
                else {
                    liveData = null;
                }
                // Slot 1 is re-registered on each pass where this mask is dirty, so observation
                // follows the current model's LiveData. The checkbox ends up checked only when the
                // list exists and contains the badge count.
                this.updateLiveDataRegistration(1, liveData);
                ArrayList list;
                if (liveData != null) {
                    list = (ArrayList)liveData.getValue();
                }
                else {
                    list = null;
                }
                if (list != null) {
                    contains = list.contains(badgeCount);
                }
                else {
                    contains = false;
                }
            }
            else {
                contains = false;
            }
            final long modeFlags = dirtyFlags & 0x94L;
            if (modeFlags != 0L) {
                LiveData liveData2;
                if (dataModel != null) {
                    liveData2 = dataModel.getSelectionMode();
                }
                else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(2, liveData2);
                // A missing LiveData or a null value unboxes to false, which hides the checkbox: 8
                // is View.GONE and 0 is View.VISIBLE.
                final boolean selectionMode = safeUnbox(liveData2 != null ? (Boolean)liveData2.getValue() : null);
                if (modeFlags != 0L) {
                    dirtyFlags |= selectionMode ? 0x2000L : 0x1000L;
                }
                if (!selectionMode) {
                    visibility = 8;
                }
                else {
                    visibility = 0;
                }
            }
            else {
                visibility = 0;
            }
        }
        else {
            contains = false;
            visibility = 0;
        }
        String title;
        boolean highlighted;
        // 0xA1 covers a full invalidate, the item and its title LiveData, which is registered in
        // slot 0 here.
        if ((dirtyFlags & 0xA1L) != 0x0L) {
            LiveData liveData3;
            if (item != null) {
                liveData3 = item.getTitle();
            }
            else {
                liveData3 = null;
            }
            this.updateLiveDataRegistration(0, liveData3);
            // A single space is appended to whatever title value is read.
            title = (liveData3 != null ? (String)liveData3.getValue() : null) + " ";
            // Highlighting is read only when the item or a full invalidate is dirty, not on a
            // title change alone. Bit 0x4000 marks the not-highlighted case so that the next step
            // knows to read isActive.
            final long itemFlags = 0xA0L & dirtyFlags;
            if (itemFlags != 0L) {
                if (item != null) {
                    highlighted = item.isHighlighted();
                }
                else {
                    highlighted = false;
                }
                if (itemFlags != 0L) {
                    if (highlighted) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            else {
                highlighted = false;
            }
        }
        else {
            title = null;
            highlighted = false;
        }
        // Only consulted when the item is not highlighted.
        final boolean active = (dirtyFlags & 0x4000L) != 0x0L && item != null ? item.isActive() : false;
        final long itemFlags = 0xA0L & dirtyFlags;
        int textColor;
        Drawable background;
        // highlightedOrActive starts true, so a highlighted item keeps it without calling
        // isActive. Otherwise it takes the active value: highlighted false with active true picks
        // the highlighted colour and background, and both false pick the plain ones.
        if (itemFlags != 0L) {
            if (!highlighted) {
                highlightedOrActive = active;
            }
            if (itemFlags != 0L) {
                dirtyFlags |= highlightedOrActive ? 2560L : 1280L;
            }
            // The colour is resolved against the title view and the drawable against the box's
            // context, each chosen between two resource ids.
            textColor = getColorFromResource(this.titleView, highlightedOrActive ? ColorIds.highlightedTextColor : ColorIds.textColor);
            background = AppCompatResources.getDrawable(this.layoutBox.getContext(), highlightedOrActive ? DrawableIds.highlightedItemBackground : DrawableIds.itemBackground);
        }
        else {
            textColor = 0;
            background = null;
        }
        // Each update below runs only when its mask overlaps the snapshot: 0xC0 the row click
        // listener, 0xA0 colours and background, 0xA1 the title, 0x80 the checkbox handler, 0x94
        // checkbox visibility and 0x9A the checked state.
        if ((dirtyFlags & 0xC0L) != 0x0L) {
            this.layoutRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xA0L) != 0x0L) {
            BindingAdapters.setBackground(this.layoutBox, background);
            this.titleView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xA1L) != 0x0L) {
            TextBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x80L) != 0x0L) {
            // clickListener16 is final and set in the constructor, so it is attached only on a
            // full invalidate.
            this.checkBox.setOnClickListener(this.clickListener16);
        }
        if ((dirtyFlags & 0x94L) != 0x0L) {
            this.checkBox.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x9AL) != 0x0L) {
            CheckedBindingAdapter.setChecked(this.checkBox, contains);
        }
    }

    static {
        // With no included layouts and no id-only views, mapBindings resolves just the four
        // indexed views.
        includes = null;
        viewIds = null;
    }

    /**
     * array holds the views mapBindings found: index 0 is the root RelativeLayout, 1 the CheckBox
     * handed to the superclass, 2 the box LinearLayout and 3 the title TextView. The 3 passed up
     * matches the three LiveData slots registered in executeBindings.
     */
    private CheckableItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 3, (CheckBox)array[1]);
        this.layoutRoot = (RelativeLayout)array[0];
        this.layoutRoot.setTag((Object)null);
        this.layoutBox = (LinearLayout)array[2];
        this.layoutBox.setTag((Object)null);
        this.titleView = (TextView)array[3];
        this.titleView.setTag((Object)null);
        this.checkBox.setTag((Object)null);
        this.setRootTag(root);
        // Created before invalidateAll so that the first binding pass has a handler to attach to
        // the checkbox.
        this.clickListener16 = new ClickHandler(this, 1);
        this.invalidateAll();
    }
}
