/*
 * Binds a pager screen that contains an included wait layout. It observes the view model's loading
 * LiveData and passes its value to the included WaitLayoutBinding. Invalidation, pending checks,
 * the lifecycle owner and execution are all forwarded to that child, so both update in one pass.
 * Dirty bits set by setViewModel, invalidateAll or a loading change trigger a rebind that
 * executeBindings resolves.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import m7.ProfileViewModel;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;

public class WaitPagerBinding extends PagerContainerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray VIEW_IDS;
    private final WaitLayoutBinding waitLayoutBinding;
    private final RelativeLayout pagerLayout;
    /**
     * Bit 0x1 marks a loading LiveData change, 0x2 a new view model and 0x4 invalidate. Any of
     * them makes the next pass reread the loading value.
     */
    private long dirtyFlags = -1L;

    public WaitPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, VIEW_IDS));

    }

    /**
     * Slot 0 holds the loading LiveData. A value change marks bit 0x1 and returns true to request
     * a rebind.
     */
    private boolean onChangeViewModelLoading(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included wait layout also counts, so callers that wait on this
        // binding also wait for the child.
        if (this.waitLayoutBinding.hasPendingBindings()) {
            return true;
        }


        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // Invalidating the child too makes the next pass redraw it fully, not just its loading
        // value.
        this.waitLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelLoading((MutableLiveData) object, i);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its own LiveData observers follow the same lifecycle.
        this.waitLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (193 == variableId) {
            setViewModel((ProfileViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean isLoading = null;
        ProfileViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0L) {
            // A null view model or LiveData leaves isLoading null, and that null is still passed
            // to the child.
            LiveData loadingLiveData = viewModel != null ? viewModel.getLoading() : null;
            this.updateLiveDataRegistration(0, loadingLiveData);
            isLoading = loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.waitLayoutBinding.setLoading(isLoading);
        }
        // Runs on every pass, so the child applies its own pending changes here, including the
        // loading value set just above.
        ViewDataBinding.executeBindingsOn(this.waitLayoutBinding);


    }

    private WaitPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the pager and index 2 the fragment container, both found by id through
        // VIEW_IDS. One local field slot matches the loading LiveData.
        super(bindingComponent, root, 1, (ViewPager2) bindings[3], (FragmentContainerView) bindings[2]);
        this.waitLayoutBinding = (WaitLayoutBinding) bindings[1];
        // Registers the child as contained in this binding, so a rebind requested by the child is
        // routed through this binding.
        this.setContainedBinding(this.waitLayoutBinding);
        this.pagerLayout = (RelativeLayout) bindings[0];
        this.pagerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }

    static {
        // The include table is sized to the four mapped views. The entry at index 0 says the root
        // layout includes the wait layout, whose binding lands at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"wait_layout"}, new int[]{1}, new int[]{ResourceIdsMain.waitLayout});
        VIEW_IDS = new SparseIntArray();
        // The fragment container and pager are located by resource id at binding indices 2 and 3.
        VIEW_IDS.put(ResourceIds.fragmentContainer, 2);
        VIEW_IDS.put(ResourceIds.viewPager, 3);
    }
}
