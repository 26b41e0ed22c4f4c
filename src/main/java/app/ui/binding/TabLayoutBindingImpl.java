/*
 * Fills a tab strip container from the tabs LiveData of a TabViewModel. setViewModel sets bit 0x2
 * and requests a rebind, a change in the observed LiveData sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. Each pass reads viewModel.getTabs() and registers that LiveData under
 * local field 0, so later value changes come back here. It then passes the current list to
 * BindingAdapters.bindListItems for mboundView1, with the tab item layout id. A null view model or
 * LiveData leads to a null list being passed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.adapters.BindingAdapters;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.tab.viewmodel.TabViewModel;

import java.util.ArrayList;

public class TabLayoutBindingImpl extends TabLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the TabLayout, slot 2, is found by id; slots 0 and 1 are the two LinearLayouts this
        // class keeps for itself.
        sViewsWithIds.put(ResourceIds.tabLayout, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    // Constructor
    public TabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot, slot 0, used for the tabs
        // LiveData.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (43 == variableId) {
            setViewModel((TabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model, so the next pass re-reads its tabs LiveData and
            // registers that one instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the tabs LiveData registered in executeBindings; any other slot
            // returns false.
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which lets the base class request a
            // rebind; any other field id returns false.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData dataGet = null;
        TabViewModel viewModel = this.viewModel;
        ArrayList javaLangObjectArrayListJavaLangStringAppViewmodelTabViewModelDataGet = null;

        // Mask 0x7 covers all three bits, so a new view model, a changed tab value or
        // invalidateAll each repeat the whole read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTabs()
                    dataGet = viewModel.getTabs();
                }
                // This runs even when dataGet is null, so slot 0 is set on every such pass to the
                // current LiveData or to none.
                updateLiveDataRegistration(0, dataGet);

                if (dataGet != null) {
                    // read viewModel.getTabs().getValue()
                    javaLangObjectArrayListJavaLangStringAppViewmodelTabViewModelDataGet = (ArrayList) dataGet.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a view model whose tabs hold a three-element list passes that list
            // here; without a view model the list argument is null.
            BindingAdapters.bindListItems(this.mboundView1, javaLangObjectArrayListJavaLangStringAppViewmodelTabViewModelDataGet, ResourceIdsMain.itemTab);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: tabs LiveData
        0x2L: viewModel
        0x4L: invalidate all
    flag mapping end*/
}
