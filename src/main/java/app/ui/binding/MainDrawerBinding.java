/*
 * Binds a drawer screen whose layout includes a call-overlay layout, which is bound by its own
 * BooleanBinding. The overlay model's visibility LiveData is observed in slot 1. A change to it, a
 * new overlay model or invalidateAll sets a dirty bit: 1 for the overlay binding, 2 for the
 * visibility LiveData, 4 for the overlay model and 16 for invalidate-all. executeBindings then
 * reads the current Boolean, pushes it into the included binding with setChecked, and runs that
 * binding's pending work. Pending state, invalidation and the lifecycle owner are all forwarded to
 * the included binding so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.item.viewmodel.OverlayViewModel;
import app.item.viewmodel.SharedViewModel;

public class MainDrawerBinding extends DrawerLayoutBinding {

    // region Include

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The view at index 1, the root RelativeLayout, includes call_overlay, whose binding lands
        // at index 4 of the mapped array.
        includes.setIncludes(1
                , new String[] {"call_overlay"}
                , new int[] {4}
                , new int[] {app.resources.ResourceIdsMain.callOverlay});
        viewIds = new SparseIntArray();
        viewIds.put(app.resources.ResourceIds.drawerContent, 3);
        viewIds.put(app.resources.ResourceIds.bottomSheetFragment, 5);
        viewIds.put(app.resources.ResourceIds.headerLayout, 6);
        viewIds.put(app.resources.ResourceIds.navHostFragment, 7);
    }

    // endregion Include

    // region Class Properties

    // Storage
    @NonNull private final RelativeLayout rootLayout;
    // Dirty
    private long dirtyFlags;

    // endregion Class Properties

    // region Init

    public MainDrawerBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Eight views: 0 is the coordinator, 1 the root and 2 the drawer; 3 to 7 come from the
        // include and the id map.
        this(component, root, mapBindings(component, root, 8, includes, viewIds));
    }

    // region Binding Data

    private boolean onOverlayChanged(app.ui.binding.BooleanBinding variableValue, int fieldValue) {
        // Only field value 0 counts; any other value returns false and marks nothing.
        if (fieldValue != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onOverlayDataChanged(MutableLiveData variableValue, int fieldValue) {
        if (fieldValue != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    // endregion Binding Data

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when the included overlay still has work, even if this
        // binding's own flags are clear.
        if (this.overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone matches the mask in executeBindings, so the visibility value is
            // re-read.
            dirtyFlags = 16;
        }
        // Invalidating the included binding as well makes its next pass rebind all of its own
        // values.
        this.overlay.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        // Field id 0 is the overlay binding and id 1 the visibility LiveData registered in
        // executeBindings. Any other id returns false.
        switch (fieldId) {
            case 0 :
                return onOverlayChanged((app.ui.binding.BooleanBinding) object, fieldValue);
            case 1 :
                return onOverlayDataChanged((MutableLiveData) object, fieldValue);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        this.overlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId)
            setOverlayData((app.item.viewmodel.OverlayViewModel)variable);
        else if (193 == variableId)
            setHomeViewModel((app.item.viewmodel.SharedViewModel)variable);
        else
            variableSet = false;

        return variableSet;
    }

    @Override
    public void setOverlayData(@Nullable OverlayViewModel overlayData) {
        this.overlayData = overlayData;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(@Nullable SharedViewModel homeViewModel) {
        // Only stores the model: it sets no dirty bit, sends no notification and requests no
        // rebind, so setting it alone starts no pass.
        this.homeViewModel = homeViewModel;
    }

    // endregion Init

    // region Run Time

    @Override
    protected void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean overlayDataVisible = null;
        OverlayViewModel overlayData = this.overlayData;

        // For example, a visibility change gives a dirty value of 2, and 2 & 0b10110 is 2, so the
        // value is re-read. A dirty value of 1 from the overlay binding alone gives 0 and leaves
        // setChecked uncalled.
        boolean manualVisible = (dirty & 0b10110) != 0;

        if (manualVisible) {
            LiveData overlayDataVisibleLiveData = null;
            if (overlayData != null) {
                overlayDataVisibleLiveData = overlayData.getOverlayVisible();
            }
            // Re-registers slot 1 with the current LiveData, or with null when there is no overlay
            // model. Later changes then come back through onFieldChange with field id 1.
            updateLiveDataRegistration(1, overlayDataVisibleLiveData);
            if (overlayDataVisibleLiveData != null) {
                overlayDataVisible = (Boolean) overlayDataVisibleLiveData.getValue();
            }
        }

        if (manualVisible) {
            // May pass null when the model or its value is null.
            this.overlay.setChecked(overlayDataVisible);
        }
        // Runs the included binding's pending work on every pass, after the overlay value has been
        // set.
        ViewDataBinding.executeBindingsOn(this.overlay);
    }

    // endregion Run Time

    // region UIController

    private MainDrawerBinding(@NonNull DataBindingComponent component, @NonNull View root, @Nullable Object[] objects) {
        // Two observed fields; the views go to the base class in its constructor order, not in
        // index order.
        super(component, root, 2
                ,(BooleanBinding) objects[4]
                ,(View) objects[3]
                ,(CoordinatorLayout) objects[0]
                ,(DrawerLayout) objects[2]
                ,(RelativeLayout) objects[6]
                ,(FragmentContainerView) objects[7]
                ,(androidx.fragment.app.FragmentContainerView) objects[5]
        );
        this.dirtyFlags = 0xffffffffffffffffL;

        setContainedBinding(this.overlay);

        this.rootLayout = (RelativeLayout) objects[1];
        rootLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.drawerLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    // endregion UIController

}
