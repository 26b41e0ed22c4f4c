/*
 * Binds a row of four icons inside a LinearLayout to four click listeners and to two Boolean
 * LiveData values of a SelectionViewModel. Setters and LiveData observers only set bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock and writes only the groups of views whose bits are set. The show value decides
 * which of iconSecond and iconThird is visible and whether iconFourth is enabled. The hide value
 * decides the container's visibility. The constructor ends with invalidateAll so that the first
 * pass writes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.item.viewmodel.SelectionViewModel;

public class ActionBarBinding extends ActionButtonsBinding {

    /**
     * Both are null because the layout has no included layouts and no views that are looked up
     * only by resource id, so mapBindings finds all five views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView iconFirst;
    @NonNull
    private final ImageView iconSecond;
    @NonNull
    private final ImageView iconThird;
    @NonNull
    private final ImageView iconFourth;
    /**
     * Pending work is kept as bits. 0x1 and 0x2 are the LiveData values in observer slots 0 and 1;
     * 0x4, 0x20, 0x8 and 0x10 are the first, second, third and fourth listeners; 0x40 is the view
     * model and 0x80 is a full rebind. Starting at -1 sets every bit, so any pass that runs before
     * invalidateAll still writes all views.
     */
    private long dirtyFlags = -1L;

    public ActionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of views mapped into the array, and the private constructor reads
        // indices 0 to 4 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Called for observer slot 1, which executeBindings registers with the view model's hide
     * LiveData. A value change (fieldId 0) sets bit 0x2, which lies inside the 0xc2 mask that
     * recomputes container visibility. Any other fieldId is reported as not handled.
     */
    private boolean onChangeShowLive(MutableLiveData ShowLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for observer slot 0, which is registered with the show LiveData. It sets bit 0x1, so
     * the next pass reruns the 0xc1 group that drives the three icons.
     */
    private boolean onChangeHideLive(MutableLiveData HideLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the bits left over from the -1 start value.
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here because 0x80 is part of every mask
                // tested in executeBindings, so every view gets rewritten.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer callback by slot: 0 is the show LiveData and 1 is the hide LiveData.
        // Any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHideLive((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeShowLive((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Dispatches a numeric variable id to the matching setter and returns false for an id this
        // layout does not use. A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (18 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) value);
        }
        else if (151 == variableId) {
            setThirdClickListener((android.view.View.OnClickListener) value);
        }
        else if (185 == variableId) {
            setFourthClickListener((android.view.View.OnClickListener) value);
        }
        else if (46 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) value);
        }
        else if (193 == variableId) {
            setDataModel((SelectionViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener) {
        // Every listener setter follows the same order: store the value in the inherited field,
        // set its own dirty bit under the lock, notify the property id, then request a rebind so
        // that executeBindings picks up the bit.
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {

        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    
    @Override
    public void setThirdClickListener(@Nullable View.OnClickListener ThirdClickListener) {

        this.thirdClickListener = ThirdClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    
    @Override
    public void setFourthClickListener(@Nullable View.OnClickListener FourthClickListener) {

        this.fourthClickListener = FourthClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    
    @Override
    public void setDataModel(@Nullable SelectionViewModel ViewModel) {


        // Replacing the view model sets 0x40, which is in both the 0xc1 and 0xc2 masks. The next
        // pass therefore re-reads both LiveData values and moves both observer slots from the old
        // model to the new one.
        this.dataModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one synchronized block. A change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so that every view in this pass sees the same values,
        // even if a setter runs in the meantime.
        OnClickListener firstClickListener = this.firstClickListener;
        OnClickListener secondClickListener = this.secondClickListener;
        OnClickListener thirdClickListener = this.thirdClickListener;
        OnClickListener fourthClickListener = this.fourthClickListener;
        SelectionViewModel viewModel = this.dataModel;

        // These defaults reach a view only under the same mask that computes them, so a group that
        // has not changed never overwrites what its views already show.
        int viewModelShowAndroidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelShowGetValueViewVISIBLEViewGONE = 0;
        int viewModelShowAndroidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelShowGetValueViewGONEViewVISIBLE = 0;
        int viewModelHideAndroidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelHideGetValueViewVISIBLEViewGONE = 0;

        boolean androidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelShowGetValue = false;



        // 0xc3 covers both LiveData bits plus the model and full-rebind bits. A change to
        // listeners alone skips reading the view model entirely.
        if ((dirtyFlags & 0xc3L) != 0) {



            // Worked case: a model whose show LiveData holds null gives safeUnbox false, so
            // iconSecond ends VISIBLE, iconThird ends GONE and iconFourth is disabled. A value of
            // true flips all three.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.getShowLive()
                    @Nullable LiveData<Boolean> viewModelShowLive = null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowLive().getValue())
                    boolean androidXDatabindingViewDataBindingSafeUnboxViewModelShowLiveGetValue = false;
                    // read viewModel.getShowLive().getValue()
                    @Nullable Boolean viewModelShowLiveGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.getShowLive()
                        viewModelShowLive = viewModel.getShowLive();
                    }
                    // Registering on every pass moves observer slot 0 to the current LiveData.
                    // Passing null when the model is null drops the previous observer, so an old
                    // model can no longer trigger rebinds.
                    updateLiveDataRegistration(0, viewModelShowLive);

                    if (viewModelShowLive != null) {
                        // read viewModel.getShowLive().getValue()
                        viewModelShowLiveGetValue = viewModelShowLive.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowLive().getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelShowLiveGetValue = ViewDataBinding.safeUnbox(viewModelShowLiveGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelShowLiveGetValue) {
                            dirtyFlags |= 0xa00L;
                    }
                    else {
                            dirtyFlags |= 0x500L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowLive().getValue())
                    androidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelShowGetValue = androidXDatabindingViewDataBindingSafeUnboxViewModelShowLiveGetValue;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowLive().getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowAndroidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelShowGetValueViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelShowLiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowLive().getValue()) ? View.GONE : View.VISIBLE
                    viewModelShowAndroidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelShowGetValueViewGONEViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelShowLiveGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Repeats the same steps for the hide value, which is registered in observer slot 1.
            if ((dirtyFlags & 0xc2L) != 0) {



                    // read viewModel.getHideLive()
                    @Nullable LiveData<Boolean> viewModelHideLive = null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHideLive().getValue())
                    boolean androidXDatabindingViewDataBindingSafeUnboxViewModelHideLiveGetValue = false;
                    // read viewModel.getHideLive().getValue()
                    @Nullable Boolean viewModelHideLiveGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.getHideLive()
                        viewModelHideLive = viewModel.getHideLive();
                    }
                    updateLiveDataRegistration(1, viewModelHideLive);

                    if (viewModelHideLive != null) {
                        // read viewModel.getHideLive().getValue()
                        viewModelHideLiveGetValue = viewModelHideLive.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHideLive().getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelHideLiveGetValue = ViewDataBinding.safeUnbox(viewModelHideLiveGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelHideLiveGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHideLive().getValue()) ? View.VISIBLE : View.GONE
                    viewModelHideAndroidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelHideGetValueViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelHideLiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The container is VISIBLE only while the hide LiveData holds true. A value of null or
        // false, or a missing model, gives GONE.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.container.setVisibility(viewModelHideAndroidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelHideGetValueViewVISIBLEViewGONE);
        }
        // Each listener write is gated by its setter's bit together with 0x80, so changing one
        // listener rewrites only one icon.
        if ((dirtyFlags & 0x84L) != 0) {
            this.iconFirst.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // iconSecond takes the listener stored by setThirdClickListener, because this write is
            // gated by that setter's bit 0x8.
            this.iconSecond.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.iconSecond.setVisibility(viewModelShowAndroidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelShowGetValueViewGONEViewVISIBLE);
            this.iconThird.setVisibility(viewModelShowAndroidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelShowGetValueViewVISIBLEViewGONE);
            // iconFourth's enabled state uses the same unboxed show value that sets iconThird's
            // visibility.
            this.iconFourth.setEnabled(androidXDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelShowGetValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // iconThird takes the listener stored by setFourthClickListener, gated by its bit
            // 0x10.
            this.iconThird.setOnClickListener(fourthClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // iconFourth takes the listener stored by setSecondClickListener, gated by its bit
            // 0x20.
            this.iconFourth.setOnClickListener(secondClickListener);
        }
    }

    private ActionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two is the number of observer slots, matching the two LiveData registrations made in
        // executeBindings.
        super(bindingComponent, root, 2
        );
        this.container = (LinearLayout) bindings[0];
        // Each tag served only to locate its view during mapBindings, and it is reset to null once
        // the view is held in a field.
        this.container.setTag(null);
        this.iconFirst = (ImageView) bindings[1];
        this.iconFirst.setTag(null);
        this.iconSecond = (ImageView) bindings[2];
        this.iconSecond.setTag(null);
        this.iconThird = (ImageView) bindings[3];
        this.iconThird.setTag(null);
        this.iconFourth = (ImageView) bindings[4];
        this.iconFourth.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

}
