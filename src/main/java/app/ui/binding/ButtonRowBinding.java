/*
 * Binds a row layout made of a root ConstraintLayout and an avatar ImageView, and hands the
 * SwipeRefreshLayout and RecyclerView found by id to the superclass. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings() then takes and clears those bits under
 * the lock and touches only the views whose masks match. The sliding-pane-state LiveData of the
 * list view model is observed in slot 0, so its changes come back through onFieldChange() as bit
 * 1. The avatar gets the click listener and is visible only while that LiveData holds true.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ResourceIds;
import app.assistant.EditViewModel;
import app.item.viewmodel.SharedViewModel;

/**
 * Dirty bits: 1 slidingPaneState data, 2 list view model, 4 click listener, 16 full rebind. The
 * item view model has no bit.
 */
public class ButtonRowBinding extends SwipeListBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;
    private final ImageView mAvatar;

    public ButtonRowBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component,
                root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object ref, int id) {
        switch (index) {
            case 0:
                return onChangeLoadingData((MutableLiveData) ref, id);
        }
        return false;
    }

    private boolean onChangeLoadingData(MutableLiveData data, int id) {
        // A LiveData value change arrives with id 0 and marks bit 1. That bit is in mask 19, so
        // the value is re-read and the avatar visibility is reapplied.
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is included in both masks used by executeBindings(): 19 and 20.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object src) {
        if (163 == id) {
            setListViewModel((SharedViewModel) src);
        } else if (72 == id) {
            setClickListener((View.OnClickListener) src);
        } else if (193 == id) {
            setItemViewModel((EditViewModel) src);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener data) {
        this.clickListener = data;
        synchronized (this) {
            // Bit 4 falls only in mask 20, so the next pass reattaches the listener without
            // touching visibility.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setListViewModel(SharedViewModel data) {
        this.listViewModel = data;
        synchronized (this) {
            // Bit 2 falls in mask 19, so the next pass fetches the sliding-pane state from the new
            // model and moves the slot 0 observation to it.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Only stores the view model and requests no rebind. executeBindings() never reads it, so
     * setting it alone changes no view.
     */
    @Override
    public void setItemViewModel(EditViewModel data) {
        this.itemViewModel = data;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means setters that run during this pass set
            // fresh bits for a later pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedViewModel listViewModel = this.listViewModel;
        View.OnClickListener clickListener = this.clickListener;
        Boolean empty = null;
        boolean loadingDataIsEmpty = false;
        int loadingVisibility = 0;
        if ((dirtyFlags & 19) != 0) {
            LiveData loadingData = listViewModel != null ? listViewModel.getSlidingPaneState() : null;
            updateLiveDataRegistration(0, loadingData);
            // A missing view model, LiveData or value all unbox to false, which gives visibility
            // 8, GONE; only a held true gives 0, VISIBLE.
            loadingDataIsEmpty = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : empty);
            if ((dirtyFlags & 19) != 0) {
                // Bits 32 and 64 record the branch only; nothing later reads them.
                dirtyFlags |= loadingDataIsEmpty ? 64 : 32;
            }
            loadingVisibility = loadingDataIsEmpty ? 0 : 8;
        }
        if ((dirtyFlags & 20) != 0) {
            this.mAvatar.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 19) != 0) {
            mAvatar.setVisibility(loadingVisibility);
        }
    }

    private ButtonRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 1 observable slot, matching case 0 in onFieldChange().
        super(component, root, 1, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mAvatar = (ImageView) bindings[1];
        this.mAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ResourceIds.swipeRefreshLayout, 2);
        sViewsWithIds.put(ResourceIds.listRecyclerView, 3);
    }
}
