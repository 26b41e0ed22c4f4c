/*
 * Binds a small badge with two texts. The count text is filled from a string resource id taken
 * from the view model's status, and the label text comes from LiveData observed in local slot 0.
 * Setting the view model or a label change marks dirty bits and requests a rebind, and
 * executeBindings then refreshes only the affected text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.TextBindingAdapter;
import form.FormViewModel;
import app.form.ItemStatus;

public class CountBadgeBinding extends BaseFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray SPARSE_VIEWS;
    private final LinearLayout root;
    private final TextView countView;
    private final TextView labelView;
    /**
     * Bit 0x1 marks a label LiveData change, 0x2 a new view model and 0x4 invalidate. The starting
     * value of -1 makes the first bind pending.
     */
    private long mDirtyFlags = -1L;

    public CountBadgeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, SPARSE_VIEWS));
    }

    /**
     * Slot 0 holds the label LiveData. A value change (fieldId 0) marks bit 0x1 and returns true
     * to ask for a rebind.
     */
    private boolean onChangeViewModelCount(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelCount((MutableLiveData) object, i);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 43 matches the id sent through notifyPropertyChanged in setViewModel; other ids return
        // false.
        if (43 == variableId) {
            setViewModel((FormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int count = 0;
        String label = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FormViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0L) {
            // The status is not observed, so the count is recomputed only for a new view model or
            // an invalidate. A null model or status yields 0.
            if ((dirtyFlags & 0x6L) != 0L) {
                ItemStatus status = viewModel != null ? viewModel.getStatus() : null;
                count = status != null ? status.getTextRes() : 0;
            }
            // The label LiveData is re-registered on every pass, which moves observation to a new
            // view model's LiveData. A null source leaves the label null.
            LiveData labelLiveData = viewModel != null ? viewModel.getLabel() : null;
            this.updateLiveDataRegistration(0, labelLiveData);
            label = labelLiveData != null ? (String) labelLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A resource id of 0 is not passed to setText(int), which would look it up as a string
            // resource; the text is cleared instead.
            if (count != 0) {
                countView.setText(count);
            } else {
                countView.setText(null);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapter.setText(labelView, label);
        }


    }

    private CountBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, matching the single label LiveData.
        super(bindingComponent, root, 1);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    static {
        // All three views are found by binding tags, and there are no includes.
        SPARSE_VIEWS = null;
        sIncludes = null;
    }

}
