/*
 * Binds a sliding-pane shop screen to a ShopViewModel: the title text shows the user's points
 * through a string resource, a subtitle layout follows an isVisible LiveData, and two click
 * listeners are attached to the image and the title layout. It observes two LiveData objects, user
 * as local field 0 and isVisible as field 1, each with its own change bit, so an update to one
 * does not recompute the other. Setters only record bits and request a rebind; executeBindings
 * reads the bits once, derives the values and touches only the affected views.
 */
package app.ui.binding;

import app.bindingadapters.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.FormatUtil;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import databinding.FragmentOneStoreBinding;
import shop.ShopViewModel;
import app.data.UserInfo;

public class SlidingPanelBinding2 extends FragmentOneStoreBinding {

    /**
     * Content, header, footer, recycler and fragment container are found by id into slots 5 to 9;
     * slots 0 to 4 come from binding tags.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ResourceIds.contentLayout, 5);
        viewsWithIds.put(ResourceIds.headerLayout, 6);
        viewsWithIds.put(ResourceIds.footerLayout, 7);
        viewsWithIds.put(ResourceIds.recyclerView, 8);
        viewsWithIds.put(ResourceIds.fragmentContainer, 9);
    }

    // bits of pending rebinds
    private long dirtyFlags = -1L;
    private final LinearLayoutCompat titleLayout;

    public SlidingPanelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    /**
     * The 2 passed to super is the number of observed local fields. titleLayout is kept here
     * rather than in the superclass, and every tagged view has its tag cleared before a full
     * rebind is queued.
     */
    private SlidingPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.LinearLayoutCompat) bindings[4], (androidx.appcompat.widget.LinearLayoutCompat) bindings[7], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[8], (androidx.fragment.app.FragmentContainerView) bindings[9], (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.RelativeLayout) bindings[6]
        );
        this.imageView.setTag(null);
        this.subtitleLayout.setTag(null);
        this.titleLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.titleLayout.setTag(null);
        this.titleText.setTag(null);
        this.slidingPane.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit map: 0x1 user LiveData, 0x2 isVisible LiveData, 0x4 first listener, 0x8 second listener,
     * 0x10 view model, 0x20 full rebind; every mask in executeBindings contains 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the user LiveData and field 1 the isVisible LiveData, matching the ids used
     * in executeBindings; swapping them would dirty the wrong views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChange((MutableLiveData) object, fieldId);
            case 1:
                return onPageChange((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * A change to the isVisible LiveData sets 0x2, so only the subtitle visibility is recomputed.
     */
    private boolean onPageChange(MutableLiveData lifecycleOwner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A change to the user LiveData sets 0x1, so only the points text is recomputed.
     */
    private boolean onTitleChange(MutableLiveData lifecycleOwner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 72, 84 and 193 set the first listener, second listener and view model; other ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        } else if (84 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        } else if (193 == variableId) {
            setViewModel((ShopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 feeds mask 0x24, which re-applies the image's listener.
     */
    @Override
    public void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Bit 0x8 feeds mask 0x28, which re-applies the title layout's listener.
     */
    @Override
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }


    /**
     * Bit 0x10 is in both 0x31 and 0x32, so a new model re-reads and re-registers both LiveData
     * fields.
     */
    @Override
    public void setViewModel(@Nullable ShopViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes made during the pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelUserGetValuePointFormatPointsViewModelUserGetValuePoint = null;
        int viewModelUserGetValuePoint = 0;
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        ShopViewModel viewModel = this.viewModel;
        java.lang.String viewModelUserGetValuePointFormatPointsViewModelUserGetValuePointGetResourcesGetStringResourceIds2GaJavaLangStringFormatPointsViewModelUserGetValuePoint = null;
        UserInfo viewModelUserGetValue = null;
        boolean viewModelUserGetValuePointGreaterThan0 = false;
        int viewModelVisible = 0;
        LiveData viewModelUser = null;
        String viewModelUserGetValuePointGreaterThan0ViewModelUserGetValuePoint = null;
        LiveData viewModelIsVisible = null;
        Boolean viewModelIsVisibleGetValue = null;
        boolean viewModelIsVisibleGetValueBoolean = false;

        // Outer mask 0x33 lets either LiveData branch run; each inner mask then narrows to its own
        // bit plus the model and full-rebind bits.
        if (((0x33L & dirtyFlags) != 0)) {


            // Reads user.getValue().point with a null check at each step, so a missing model,
            // LiveData or user leaves the point at 0.
            if (((0x31L & dirtyFlags) != 0)) {

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserGetValue = (UserInfo) viewModelUser.getValue();
                }

                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().point
                    viewModelUserGetValuePoint = viewModelUserGetValue.getPoint();
                }


                // read viewModel.user.getValue().point > 0
                viewModelUserGetValuePointGreaterThan0 = (viewModelUserGetValuePoint) > (0);
                // Bit 0x200 is added only to the local copy, to record that points are positive;
                // the step below checks it, so formatPoints is never called for zero or negative
                // points.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelUserGetValuePointGreaterThan0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }

            // In the visibility branch, a null model, LiveData or value unboxes to false and
            // yields GONE.
            if (((0x32L & dirtyFlags) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isVisible()
                    viewModelIsVisible = viewModel.isVisible();
                }
                updateLiveDataRegistration(1, viewModelIsVisible);


                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible().getValue()
                    viewModelIsVisibleGetValue = (Boolean) viewModelIsVisible.getValue();
                }
                viewModelIsVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleGetValue);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelIsVisibleGetValueBoolean) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isVisible().getValue() ? View.VISIBLE : View.GONE
                viewModelVisible = ((viewModelIsVisibleGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }


        }
        // Runs only when the user branch ran and found points above 0.
        if ((0x200L & dirtyFlags) != 0) {

            viewModelUserGetValuePointFormatPointsViewModelUserGetValuePoint = FormatUtil.formatPoints(viewModelUserGetValuePoint);
        }
        // Example: a point of 0 or -5 gives String.valueOf(0), the text 0, as the format argument,
        // while a point of 250 gives FormatUtil.formatPoints(250). The chosen string is put into
        // the pointsLabel resource, read from the title view's resources.
        if ((0x31L & dirtyFlags) != 0) {

            // read viewModel.user.getValue().point > 0 ? FormatUtil.formatPoints(viewModel.user.getValue().point) : String.valueOf(0)
            viewModelUserGetValuePointGreaterThan0ViewModelUserGetValuePoint = ((viewModelUserGetValuePointGreaterThan0) ? (viewModelUserGetValuePointFormatPointsViewModelUserGetValuePoint) : (String.valueOf(0)));
            viewModelUserGetValuePointFormatPointsViewModelUserGetValuePointGetResourcesGetStringResourceIds2GaJavaLangStringFormatPointsViewModelUserGetValuePoint = ((this.titleText.getResources().getString(ResourceIds2.pointsLabel, viewModelUserGetValuePointGreaterThan0ViewModelUserGetValuePoint)));
        }
        if ((0x24L & dirtyFlags) != 0) {

            this.imageView.setOnClickListener(firstClickListener);
        }
        // The subtitle visibility changes only under mask 0x32: isVisible, model or full rebind.
        if ((0x32L & dirtyFlags) != 0) {

            this.subtitleLayout.setVisibility(viewModelVisible);
        }
        if ((0x28L & dirtyFlags) != 0) {

            this.titleLayout.setOnClickListener(secondClickListener);
        }
        if ((0x31L & dirtyFlags) != 0) {

            TextBindingAdapter.setText(this.titleText, viewModelUserGetValuePointFormatPointsViewModelUserGetValuePointGetResourcesGetStringResourceIds2GaJavaLangStringFormatPointsViewModelUserGetValuePoint);
        }
    }

}
