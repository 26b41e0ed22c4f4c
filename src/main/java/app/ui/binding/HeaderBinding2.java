/*
 * Binds a header made of a title text, a back button and a more button, and hands the RecyclerView
 * found by id to the superclass. The title comes from the item's title LiveData, the back button
 * carries the primary listener and the more button carries the secondary one. The setters set bits
 * 2, 4 and 8, and a title change sets bit 1. executeBindings() clears these bits under the lock
 * and applies each view only when its mask matches. The title LiveData is observed in slot 0 and
 * re-registered whenever the item changes, so its changes come back through onFieldChange().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.viewmodel.ListViewModel;
import app.bindingadapters.TextBindingAdapter;

public class HeaderBinding2 extends RecyclerListBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 16 before the
     * first pass.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;
    private final TextView mTitleText;
    private final RelativeLayout mBackButton;
    private final RelativeLayout mMoreButton;

    public HeaderBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component,
                root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object ref, int id) {
        switch (index) {
            case 0:
                return onChangeTitleData((MutableLiveData) ref, id);
        }
        return false;
    }

    private boolean onChangeTitleData(MutableLiveData data, int id) {
        // A change of the title LiveData arrives with id 0 and marks bit 1. That bit is only in
        // mask 21, so just the title is re-read and set.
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
            // 16 is the full-rebind bit, present in each mask used by executeBindings(): 21, 18 and 24.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object src) {
        // An id with no matching setter returns false, so the caller knows the variable was not
        // taken.
        if (18 == id) {
            setPrimaryClickListener((View.OnClickListener) src);
        } else if (193 == id) {
            setItem((ListViewModel) src);
        } else if (152 == id) {
            setSecondaryClickListener((View.OnClickListener) src);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPrimaryClickListener(View.OnClickListener data) {
        this.onPrimaryClickListener = data;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setItem(ListViewModel data) {
        this.item = data;
        synchronized (this) {
            // Bit 4 falls in mask 21 but not in 18 or 24. Example: after setItem() alone,
            // dirtyFlags is 4, so the title LiveData is re-registered and the text reset while
            // both button listeners stay as they are.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(View.OnClickListener data) {
        this.onSecondaryClickListener = data;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener primaryListener = this.onPrimaryClickListener;
        ListViewModel item = this.item;
        View.OnClickListener secondaryListener = this.onSecondaryClickListener;
        String title = null;
        // A null item or a null LiveData registers nothing in slot 0 and leaves a null title, and
        // that null still reaches the text view.
        if ((dirtyFlags & 21) != 0) {
            LiveData titleData = item != null ? item.getTitle() : null;
            updateLiveDataRegistration(0, titleData);
            title = titleData != null ? (String) titleData.getValue() : null;
        }
        // Mask 18 is bit 2 plus the full-rebind bit; mask 24 below is bit 8 plus the same bit.
        if ((dirtyFlags & 18) != 0) {
            this.mBackButton.setOnClickListener(primaryListener);
        }
        if ((dirtyFlags & 21) != 0) {
            TextBindingAdapter.setText(mTitleText, title);
        }
        if ((dirtyFlags & 24) != 0) {
            this.mMoreButton.setOnClickListener(secondaryListener);
        }
    }

    private HeaderBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // 1 is the count of observable slots, matching the single case in onFieldChange().
        super(component, root,
                1, (RecyclerView) bindings[4]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mBackButton = (RelativeLayout) bindings[2];
        this.mBackButton.setTag(null);
        this.mMoreButton = (RelativeLayout) bindings[3];
        this.mMoreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ResourceIds.itemsRecyclerView, 4);
    }
}
