/*
 * Binds a sliding-pane layout to a StatusViewModel and two click listeners. The second listener
 * goes on the primary image, the first on the secondary image, and the secondary image is enabled
 * unless the status list is empty. Setters and the status LiveData only set bits in mDirtyFlags;
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * masks match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.assistant.StatusViewModel;
import app.resources.ResourceIds;

import java.util.List;

public class DetailPaneBinding extends SlidingPaneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 status list, 0x2 second click handler, 0x4 first click handler, 0x8 view
     * model, 0x10 full rebind. The field starts with every bit set, and the constructor's
     * invalidateAll replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;
    private final ImageView primaryImage;
    private final ImageView secondaryImage;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.headerBar, 3);
        sViewsWithIds.put(ResourceIds.primaryFragmentContainer, 4);
        sViewsWithIds.put(ResourceIds.titleText, 5);
        sViewsWithIds.put(ResourceIds.recyclerView, 6);
        sViewsWithIds.put(ResourceIds.secondaryFragmentContainer, 7);
    }

    public DetailPaneBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of mapped views. Slots 3 to 7 are found by id and, together with slot 0,
        // are passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailPaneBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // There is one local field: the status LiveData registered at index 0.
        super(bindingComponent, root, 1
                , (TextView) objects[5], (FragmentContainerView) objects[4]
                , (FragmentContainerView) objects[7], (RecyclerView) objects[6]
                , (SlidingPaneLayout) objects[0], (RelativeLayout) objects[3]);
        this.primaryImage = (ImageView) objects[1];
        this.primaryImage.setTag(null);
        this.secondaryImage = (ImageView) objects[2];
        this.secondaryImage.setTag(null);
        this.slidingPane.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask in executeBindings, so this bit alone forces every view
            // update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListChanged((MutableLiveData) object, fieldId);
            }
        return false;
    }

    private boolean onListChanged(MutableLiveData liveData, int fieldId) {
        // Only whole-value changes (field id 0) mark the list bit; other ids schedule no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false.
        if (72 == variableId) {
            setSecondClickHandler((View.OnClickListener) variable);
        }
        else if (54 == variableId) {
            setFirstClickHandler((View.OnClickListener) variable);
        }
        else if (193 == variableId) {
            setViewModel((StatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstClickHandler(@Nullable View.OnClickListener onClickListener) {
        this.firstClickHandler = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setSecondClickHandler(@Nullable View.OnClickListener onClickListener) {
        this.secondClickHandler = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onDeleteClickHandler = this.secondClickHandler;
        View.OnClickListener backClickHandler = this.firstClickHandler;
        StatusViewModel model = this.viewModel;
        boolean isEmpty = false;
        boolean emptyList = false;
        // 0x19 is the list bit, the view-model bit or the full-rebind bit.
        if ((dirtyFlags & 0x19) != 0) {
            LiveData status = model != null ? model.getStatus() : null;
            // For a null model this passes null, which drops the earlier observer.
            updateRegistration(0, status);
            List value = status != null ? (List) status.getValue() : null;
            if (value != null) {
                isEmpty = value.isEmpty();
            }
            // For example, a one-item list gives isEmpty false, so the image is enabled, and an
            // empty list disables it. A null list or null model leaves isEmpty false and keeps the
            // image enabled.
            emptyList = !isEmpty;
        }
        if ((dirtyFlags & 0x12) != 0) {
            // The primary image gets the second click handler on bits 0x2 or 0x10. The secondary
            // image gets the first handler on bits 0x4 or 0x10.
            this.primaryImage.setOnClickListener(onDeleteClickHandler);
        }
        if ((dirtyFlags & 0x19) != 0) {
            this.secondaryImage.setEnabled(emptyList);
        }
        if ((dirtyFlags & 0x14) != 0) {
            this.secondaryImage.setOnClickListener(backClickHandler);
        }
    }
}
