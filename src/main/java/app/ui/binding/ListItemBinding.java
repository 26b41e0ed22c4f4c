/*
 * Binds one list row: it shows a model's item list inside the tools layout and rebuilds that list
 * when the model is replaced or its items LiveData emits. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits,
 * subscribes to the current items LiveData and hands the list to BindingAdapters.bindListItems.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.adapters.BindingAdapters;
import app.image.ImageModel;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;

public class ListItemBinding extends ImageRowBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    /**
     * Pending-change bits: 1 means the observed items LiveData emitted, 2 means a new model was
     * set, and 4 means a full invalidation. Zero means nothing is left to bind.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final LinearLayout toolsLayout;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.item_container, 2);
        VIEW_IDS.put(ResourceIds.item_image, 3);
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array. Slots 2 and 3 come from the VIEW_IDS id lookups,
        // and the constructor reads slot 0 as the root RelativeLayout and slot 1 as the tools
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[3], (LinearLayout) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolsLayout = (LinearLayout) bindings[1];
        this.toolsLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with bit 4 alone, so the first executeBindings takes the
        // full path.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemsChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemsChanged(MutableLiveData imageModelItems, int fieldId) {
        // Only fieldId 0, a new value on the LiveData itself, marks the row dirty; any other id is
        // ignored, and false tells the caller nothing changed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (193 == variableId) {
            setImageModel((ImageModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setImageModel(ImageModel imageModel) {
        this.mImageModel = imageModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a change that arrives while binding
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageModel imageModel = this.mImageModel;
        ArrayList items = null;
        if ((dirtyFlags & 7) != 0) {
            LiveData imageModelItems = imageModel != null ? imageModel.getItems() : null;
            // Re-registers local field 0 on the current model's items, dropping any subscription
            // to a previous model's LiveData; with a null model nothing is observed. Example:
            // setImageModel sets bit 2, 2 & 7 is nonzero, so the new items are fetched and bound.
            updateLiveDataRegistration(0, imageModelItems);
            if (imageModelItems != null) {
                items = (ArrayList) imageModelItems.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // A null model or null items passes null to bindListItems.
            BindingAdapters.bindListItems(this.toolsLayout, items, ResourceIdsMain.tool_item);
        }
    }
}
