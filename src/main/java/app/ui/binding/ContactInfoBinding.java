/*
 * Binds a list row by formatting an item model's title and subtitle into two text views and
 * attaching three click listeners to three more text views. Each setter stores its value in a
 * ClickableItemBinding field, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits and updates only the views whose bits are set. Bit 16, set by
 * invalidateAll, is part of every mask, so a full invalidation reapplies everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.bindingadapters.TextBindingAdapter;
import app.item.ItemModel;

public class ContactInfoBinding extends ClickableItemBinding {
    /**
     * This layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the binding array. The views at slots 6 and 7 are passed to the
     * superclass as its layout and image fields.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.itemLayout, 6);
        sViewsWithIds.put(ResourceIds.itemImage, 7);
    }

    public ContactInfoBinding(DataBindingComponent bindings, View root) {
        // mapBindings fills an 8-slot array. Slots 0-5 are the tagged bound views and slots 6 and
        // 7 come from the ids registered above.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 16 instead of ORing it in, because bit 16 alone is in every mask and so
            // reapplies all views.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to super is 0. A
        // field change therefore never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each binding variable id to its setter. An unknown id returns false so the caller
        // knows the value was not used, and a value of the wrong type fails at the cast.
        if (196 == variableId) {
            setOnStopClick((View.OnClickListener) variable);
        } else if (96 == variableId) {
            setOnPlayClick((View.OnClickListener) variable);
        } else if (193 == variableId) {
            setItemModel((ItemModel) variable);
        } else if (128 != variableId) {
            return false;
        } else {
            setOnPauseClick((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setOnPlayClick(View.OnClickListener OnPlayClick) {
        this.pauseClickListener = OnPlayClick;
        synchronized (this) {
            // Bit 2 is only tested by mask 0x12, which reapplies the listener held in
            // pauseClickListener to mboundView4.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setOnPauseClick(View.OnClickListener OnPauseClick) {
        this.playClickListener = OnPauseClick;
        synchronized (this) {
            // Bit 8 is only tested by mask 0x18, which reapplies the listener held in
            // playClickListener to mboundView3.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setItemModel(ItemModel ItemModel) {
        this.item = ItemModel;
        synchronized (this) {
            // Bit 4 is tested by mask 0x14, which reformats both text views.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setOnStopClick(View.OnClickListener OnStopClick) {
        this.stopClickListener = OnStopClick;
        synchronized (this) {
            // Bit 1 is tested by mask 0x11, which reapplies the listener on mboundView5.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock. A setter that runs during binding then
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener stopClickListener = this.stopClickListener;
        View.OnClickListener pauseClickListener = this.pauseClickListener;
        ItemModel itemModel = this.item;
        View.OnClickListener playClickListener = this.playClickListener;
        // For example, after setItemModel alone the flags are 0x04, so only itemFlags is nonzero
        // and only the two texts change. After invalidateAll (0x10), all four masks are nonzero.
        long stopFlags = 0x11L & dirtyFlags;
        long pauseFlags = 0x12L & dirtyFlags;
        long itemFlags = 0x14L & dirtyFlags;
        String titleText = null;
        String subtitleText;
        if (itemFlags != 0) {
            String subtitle = null;
            String title;
            // A null model leaves both title and subtitle null, and those nulls are still passed
            // to the format strings.
            if (itemModel != null) {
                subtitle = itemModel.getSubtitle();
                title = itemModel.getTitle();
            } else {
                title = null;
            }
            // The format patterns are read from the target view's resources, so they follow that
            // view's configuration.
            subtitleText = String.format(this.mboundView2.getResources().getString(ResourceIds2.subtitleFormat), subtitle);
            titleText = String.format(this.mboundView1.getResources().getString(ResourceIds2.titleFormat), title);
        } else {
            subtitleText = null;
        }
        long playFlags = dirtyFlags & 0x18L;
        if (itemFlags != 0) {
            TextBindingAdapter.setText(this.mboundView1, titleText);
            TextBindingAdapter.setText(this.mboundView2, subtitleText);
        }
        if (playFlags != 0) {
            this.mboundView3.setOnClickListener(playClickListener);
        }
        if (pauseFlags != 0) {
            this.mboundView4.setOnClickListener(pauseClickListener);
        }
        if (stopFlags != 0) {
            this.mboundView5.setOnClickListener(stopClickListener);
        }
    }

    private ContactInfoBinding(DataBindingComponent bindings, View root, Object[] bindingMap) {
        super(bindings, root, 0, (ImageView) bindingMap[7], (LinearLayout) bindingMap[6]);
        // The constructor ends with invalidateAll, which replaces this all-ones value with 16 and
        // schedules the first full bind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindingMap[0];
        // Tags are cleared once mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindingMap[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindingMap[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindingMap[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindingMap[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindingMap[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
