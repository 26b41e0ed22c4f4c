/*
 * Binds a screen with a status text showing the selected entry of the view model's menu items, and
 * a status layout shown while its popular-users flag is true. A retry listener goes on the anchor
 * card. Three MediatorLiveData values are observed in slots 0 to 2 and turn into bits 1, 2 and 4,
 * while the view model and listener setters set bits 8 and 16. executeBindings() clears the bits
 * under the lock, reads each LiveData only when a mask containing its bit matches, and
 * re-registers it at the same time. The card, two RecyclerViews and swipe refresh layout are
 * handed to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.resources.ResourceIds;
import viewmodel.ConversationViewModel;
import app.bindingadapters.TextBindingAdapter;

public class ProfileListBinding extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set and the first pass binds everything, even before invalidateAll()
     * narrows it to 32.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;
    private final LinearLayoutCompat mStatusLayout;
    private final TextView mStatusText;

    public ProfileListBinding(DataBindingComponent component, View root) {
        // mapBindings() gathers 7 views: root at 0, status layout at 1, card at 2 and status text
        // at 3. The status recycler, swipe refresh layout and content recycler sit at 4 to 6.
        this(component, root, ViewDataBinding.mapBindings(component,
                root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object ref, int id) {
        // The index is the slot passed to updateLiveDataRegistration() in executeBindings(): 0 selected position, 1 status list, 2
        // status-visible flag.
        switch (index) {
            case 0:
                return onChangeUserData((MediatorLiveData) ref, id);
            case 1:
                return onChangeStatusData((MediatorLiveData) ref, id);
            case 2:
                return onChangeFlagData((MediatorLiveData) ref, id);
        }
        return false;
    }

    /**
     * Each of these handlers marks its slot's bit only for id 0, a LiveData value change; any
     * other id returns false and marks nothing.
     */
    private boolean onChangeStatusData(MediatorLiveData data, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserData(MediatorLiveData data, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagData(MediatorLiveData data, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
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
            // 32 is the full-rebind bit. Every mask tested in executeBindings() (47, 43, 44, 48) includes it.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object src) {
        if (193 == id) {
            setViewModel((ConversationViewModel) src);
        } else if (155 == id) {
            setRetryClickListener((View.OnClickListener) src);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ConversationViewModel data) {
        this.viewModel = data;
        synchronized (this) {
            // Bit 8 falls in masks 43 and 44 but not in 48. A new view model therefore
            // re-registers all three LiveData slots and recomputes the text and the visibility,
            // while the retry listener stays.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setRetryClickListener(View.OnClickListener data) {
        this.retryClickListener = data;
        synchronized (this) {
            // Bit 16 falls only in mask 48. Example: after setRetryClickListener() alone,
            // dirtyFlags is 16, so the pass reattaches the listener and reads no LiveData.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationViewModel viewModel = this.viewModel;
        String selectedStatus = null;
        View.OnClickListener clickListener = this.retryClickListener;
        int layoutVisibility = 0;
        Boolean empty = null;
        boolean statusDataIsEmpty = false;
        // Mask 47 joins every bit that needs a LiveData read: 1, 2, 4, 8 and 32.
        if ((dirtyFlags & 47) != 0) {
            // Mask 43 holds the selected-position, status-list, view-model and full-rebind bits,
            // so a change in either LiveData recomputes the status text.
            if ((dirtyFlags & 43) != 0) {
                LiveData statusData = null;
                LiveData selectedStatusPosition = null;
                if (viewModel != null) {
                    statusData = viewModel.getMenuItems();
                    selectedStatusPosition = viewModel.getSelectedFilter();
                }
                // updateLiveDataRegistration() re-registers the observed data in its slot, so a changed view model moves
                // observation to the new objects.
                updateLiveDataRegistration(0, selectedStatusPosition);
                updateLiveDataRegistration(1, statusData);

                List statusDataValue = statusData != null ? (List) statusData.getValue() : null;
                Integer position = selectedStatusPosition != null ? (Integer) selectedStatusPosition.getValue() : null;
                // A null position still goes through safeUnbox(), so getFromList() receives an index even when
                // nothing is selected.
                int index = safeUnbox(position);
                if (statusDataValue != null) {
                    // getFromList() returns null for an index outside the list. Example: with
                    // items A and B, position 1 gives B, no position gives index 0 and A, and
                    // position 5 gives null.
                    selectedStatus = (String) getFromList(statusDataValue, index);
                }
            }
            // Mask 44 holds the flag, view-model and full-rebind bits, so a status-list change
            // alone skips it.
            if ((dirtyFlags & 44) != 0) {
                LiveData isEmpty = viewModel != null ? viewModel.getHasPopularUsers() : null;
                updateLiveDataRegistration(2, isEmpty);
                statusDataIsEmpty = safeUnbox(isEmpty != null ? (Boolean) isEmpty.getValue() : empty);
                if ((dirtyFlags & 44) != 0) {
                    // Bits 128 and 64 only record which branch was taken. No later test in executeBindings()
                    // reads them.
                    dirtyFlags |= statusDataIsEmpty ? 128 : 64;
                }
                // A true flag gives 0, VISIBLE; false, a null value or no view model gives 8,
                // GONE.
                layoutVisibility = statusDataIsEmpty ? 0 : 8;
            }
        }
        if ((dirtyFlags & 48) != 0) {
            this.anchor.setOnClickListener(clickListener);
        }
        // layoutVisibility defaults to 0, but it is applied only under mask 44, the same mask that
        // computes it. A skipped computation therefore never shows the layout.
        if ((dirtyFlags & 44) != 0) {
            mStatusLayout.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 43) != 0) {
            TextBindingAdapter.setText(mStatusText, selectedStatus);
        }
    }

    private ProfileListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 3 is the count of observable slots, one for each case in onFieldChange().
        super(component, root, 3, (MaterialCardView) bindings[2],
                (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[5],
                (RecyclerView) bindings[6]);
        // anchor is a superclass field; its tag is cleared like those of the views held here.
        this.anchor.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mStatusLayout = (LinearLayoutCompat) bindings[1];
        this.mStatusLayout.setTag(null);
        this.mStatusText = (TextView) bindings[3];
        this.mStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ResourceIds.statusRecyclerView, 4);
        sViewsWithIds.put(ResourceIds.swipeRefreshLayout, 5);
        sViewsWithIds.put(ResourceIds.contentRecyclerView, 6);
    }
}
