/*
 * Binds a settings row of four checkboxes, three link texts and a container layout to a
 * CombinedPermissionViewModel in both directions. For model to view, setters and LiveData
 * callbacks set bits in mDirtyFlags under the object lock. executeBindings() then takes the bits,
 * re-reads and re-registers only the observables whose bit or the model bit 0x200 is set, and
 * applies checkbox states, the container's enabled flag and four click listeners. For view to
 * model, four InverseBindingListeners are handed to CheckedBindingAdapter.setListeners() only on a
 * full rebind (0x400). Each reads its box's isChecked() and writes it into the matching
 * MutableLiveData of the model current at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.CheckedBindingAdapter;
import app.presentation.CombinedPermissionViewModel;
import app.resources.ResourceIds;

import com.daldefen.videochat.views.LinkTextView;

/**
 * Dirty bits are laid out as follows: 0x1-0x10 are observable slots 0-4, 0x20-0x100 are the first
 * to fourth click listeners in setter order, 0x200 is the model and 0x400 is a full rebind.
 */
public class SettingsItemBinding2 extends ChildViewBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each is built once in the constructor. They keep no state of their own and look up
     * itemViewModel each time they fire.
     */
    private androidx.databinding.InverseBindingListener checkedListenerFour;
    private androidx.databinding.InverseBindingListener checkedListenerOne;
    private androidx.databinding.InverseBindingListener checkedListenerThree;
    private androidx.databinding.InverseBindingListener checkedListenerTwo;
    /**
     * Receives the first click listener, and the getGrantedState() value as its enabled flag.
     */
    private final RelativeLayout containerLayout;
    private final CheckBox firstCheckBox;
    private final LinkTextView firstLinkText;
    private final CheckBox fourthCheckBox;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final CheckBox secondCheckBox;
    private final LinkTextView secondLinkText;
    private final CheckBox thirdCheckBox;
    private final LinkTextView thirdLinkText;

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits for click listeners only.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, which every mask in executeBindings() includes. This makes the next pass set all
            // checkbox states and attach every listener.
            this.mDirtyFlags = 1024L;
        }
        this.requestRebind();
    }

    public SettingsItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings() fills 10 entries. Index 9 comes from sViewsWithIds and goes to the base
        // class; indices 0-8 are cast to the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, SettingsItemBinding2.sIncludes, SettingsItemBinding2.sViewsWithIds));
    }

    private SettingsItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 5 matches the observable slots 0-4 handled in onFieldChange().
        super(bindingComponent, root, 5, (ImageView) bindings[9]);
        // Two-way bindings: push each checkbox state back into the view model.
        this.checkedListenerOne = (androidx.databinding.InverseBindingListener) new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the box when the listener fires and skips silently when there is no model
                // or the model returns no LiveData. The first box writes to getAudioGranted(), the
                // same LiveData registered in slot 2. Once that observer sees the write, it comes
                // back as bit 0x4 and the next pass sets the box to the written value.
                final boolean viewmodelAudioVisibleGetValue = SettingsItemBinding2.this.firstCheckBox.isChecked();
                final CombinedPermissionViewModel itemViewModel = SettingsItemBinding2.this.itemViewModel;
                if (itemViewModel != null) {
                    final MutableLiveData viewmodelAudioVisible = itemViewModel.getAudioGranted();
                    if (viewmodelAudioVisible != null) {
                        viewmodelAudioVisible.setValue(viewmodelAudioVisibleGetValue);
                    }
                }
            }
        };
        this.checkedListenerTwo = (androidx.databinding.InverseBindingListener) new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // The second box writes to getOverlayGranted(), which slot 3 (bit 0x8) reads back
                // into this same box.
                final boolean viewmodelDrawVisibleGetValue = SettingsItemBinding2.this.secondCheckBox.isChecked();
                final CombinedPermissionViewModel itemViewModel = SettingsItemBinding2.this.itemViewModel;
                if (itemViewModel != null) {
                    final MutableLiveData viewmodelDrawVisible = itemViewModel.getOverlayGranted();
                    if (viewmodelDrawVisible != null) {
                        viewmodelDrawVisible.setValue(viewmodelDrawVisibleGetValue);
                    }
                }
            }
        };
        this.checkedListenerThree = (androidx.databinding.InverseBindingListener) new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // The third box writes to getCameraGranted(), which slot 0 (bit 0x1) reads back
                // into this same box.
                final boolean viewmodelComposeVisibleGetValue = SettingsItemBinding2.this.thirdCheckBox.isChecked();
                final CombinedPermissionViewModel itemViewModel = SettingsItemBinding2.this.itemViewModel;
                if (itemViewModel != null) {
                    final MutableLiveData viewmodelComposeVisible = itemViewModel.getCameraGranted();
                    if (viewmodelComposeVisible != null) {
                        viewmodelComposeVisible.setValue(viewmodelComposeVisibleGetValue);
                    }
                }
            }
        };
        this.checkedListenerFour = (androidx.databinding.InverseBindingListener) new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // The fourth box writes to getAllGranted(), which slot 4 (bit 0x10) reads back
                // into this same box.
                final boolean viewmodelSettingItemActiveGetValue = SettingsItemBinding2.this.fourthCheckBox.isChecked();
                final CombinedPermissionViewModel itemViewModel = SettingsItemBinding2.this.itemViewModel;
                if (itemViewModel != null) {
                    final MutableLiveData viewmodelSettingItemActive = itemViewModel.getAllGranted();
                    if (viewmodelSettingItemActive != null) {
                        viewmodelSettingItemActive.setValue(viewmodelSettingItemActiveGetValue);
                    }
                }
            }
        };
        // Overwritten by invalidateAll() on the last line, so the first pass runs with 0x400 only.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.firstCheckBox = (CheckBox) bindings[1]).setTag((Object) null);
        (this.firstLinkText = (LinkTextView) bindings[2]).setTag((Object) null);
        (this.secondCheckBox = (CheckBox) bindings[3]).setTag((Object) null);
        (this.secondLinkText = (LinkTextView) bindings[4]).setTag((Object) null);
        (this.thirdCheckBox = (CheckBox) bindings[5]).setTag((Object) null);
        (this.thirdLinkText = (LinkTextView) bindings[6]).setTag((Object) null);
        (this.fourthCheckBox = (CheckBox) bindings[7]).setTag((Object) null);
        (this.containerLayout = (RelativeLayout) bindings[8]).setTag((Object) null);
        // Stores this binding on the root view so the binding can be found again from that view.
        this.setRootTag(root);
        // Must stay last. It discards the -1, leaving 0x400 alone, and schedules the first pass
        // after every view and listener field is set.
        this.invalidateAll();
    }

    /**
     * The slot order here follows the V calls in executeBindings(): 0 is getCameraGranted, 1 getGrantedState, 2
     * getAudioGranted, 3 getOverlayGranted and 4 getAllGranted. Slot 1 is the only one typed as
     * MediatorLiveData.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot n sets bit 1 << n, so slot 4 sets 0x10. An unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitleState((MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeEnabledState((MediatorLiveData) object, fieldId);
            }
            case 2: {
                return this.onChangeSecondChecked((MutableLiveData) object, fieldId);
            }
            case 3: {
                return this.onChangeThirdChecked((MutableLiveData) object, fieldId);
            }
            case 4: {
                return this.onChangeFirstChecked((MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Slot 2 (getAudioGranted) sets 0x4. Like every handler here, only fieldId 0 marks the flag.
     * Other ids return false and cause no rebind.
     */
    private boolean onChangeSecondChecked(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 3 (getOverlayGranted) sets 0x8.
     */
    private boolean onChangeThirdChecked(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Slot 4 (getAllGranted) sets 0x10.
     */
    private boolean onChangeFirstChecked(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Slot 0 (getCameraGranted) sets 0x1.
     */
    private boolean onChangeTitleState(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Slot 1 (getGrantedState) sets 0x2. It is typed as MediatorLiveData to match the cast in
     * onFieldChange().
     */
    private boolean onChangeEnabledState(final MediatorLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // The ids do not follow setter order: 114 is the first listener, 134 the second, 135 the
        // third and 133 the fourth. Any other id returns false, and a value of the wrong type
        // makes the cast throw ClassCastException.
        if (114 == variableId) {
            this.setFirstClickListener((View.OnClickListener) variable);
        } else if (134 == variableId) {
            this.setSecondClickListener((View.OnClickListener) variable);
        } else if (135 == variableId) {
            this.setThirdClickListener((View.OnClickListener) variable);
        } else if (133 == variableId) {
            this.setFourthClickListener((View.OnClickListener) variable);
        } else if (193 == variableId) {
            this.setItemViewModel((CombinedPermissionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstClickListener(final View.OnClickListener firstClickListener) {
        // Sets only 0x20, which is outside 0x61F. The next pass reads no LiveData and only
        // reattaches containerLayout's click listener.
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(final View.OnClickListener secondClickListener) {
        // Bit 0x40 leads only to secondLinkText getting this listener.
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setThirdClickListener(final View.OnClickListener thirdClickListener) {
        // Bit 0x80 leads to firstLinkText getting this listener, not thirdLinkText.
        this.thirdClickListener = thirdClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setFourthClickListener(final View.OnClickListener fourthClickListener) {
        // Bit 0x100 leads to thirdLinkText getting this listener.
        this.fourthClickListener = fourthClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(final CombinedPermissionViewModel itemViewModel) {
        // 0x200 is in every read mask but in no listener mask. A new model therefore re-reads and
        // re-registers all five observables while click and checkbox listeners stay as they are.
        // The inverse listeners need no rewiring because they read itemViewModel when they fire.
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        final View.OnClickListener onClickSecond;
        final View.OnClickListener onClickThird;
        final View.OnClickListener onClickFourth;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets its bit
            // on the field again and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener onClickFirst = this.firstClickListener;
        onClickSecond = this.secondClickListener;
        onClickThird = this.thirdClickListener;
        onClickFourth = this.fourthClickListener;
        final CombinedPermissionViewModel itemViewModel = this.itemViewModel;
        // These only test whether the listener's bit or 0x400 is set, not the listener itself. A
        // null listener is still passed on and removes the view's current one.
        final boolean onClickFirstNotNull = (dirtyFlags & 0x420L) != 0x0L;
        final boolean onClickSecondNotNull = (dirtyFlags & 0x440L) != 0x0L;
        final boolean onClickThirdNotNull = (dirtyFlags & 0x480L) != 0x0L;
        final boolean onClickFourthNotNull = (dirtyFlags & 0x500L) != 0x0L;
        boolean viewmodelDrawEnabledGetValue = false;
        boolean viewmodelDrawnEnabled = false;
        boolean viewmodelDrawVisibleValue = false;
        boolean viewmodelSettingItemActiveValueD0 = false;
        boolean viewmodelAudioVisibleGetValue = false;
        // Example: flags of 0x8 from slot 3 pass 0x61F and 0x608 only. Only getOverlayGranted() is
        // re-read, and only secondCheckBox is set.
        if ((0x61FL & dirtyFlags) != 0x0L) {

            if ((dirtyFlags & 0x601L) != 0x0L) {
                LiveData viewmodelDrawEnabled = null;
                if (itemViewModel != null) {
                    viewmodelDrawEnabled = itemViewModel.getCameraGranted();
                }
                // Registering before reading makes later changes to this LiveData reach
                // onFieldChange() as slot 0. Passing null drops the slot's previous observer.
                this.updateLiveDataRegistration(0, viewmodelDrawEnabled);
                // A missing model, LiveData or value leaves a null Boolean, which safeUnbox()
                // turns into false.
                final Boolean viewmodelDrawEnabledF = (viewmodelDrawEnabled != null) ? (Boolean) viewmodelDrawEnabled.getValue() : null;
                // A null model, observable or value falls through to ViewDataBinding.O with null, and its
                // result becomes the checkbox state.
                viewmodelDrawnEnabled = ViewDataBinding.safeUnbox(viewmodelDrawEnabledF);
            }
            if ((dirtyFlags & 0x602L) != 0x0L) {
                LiveData viewmodelComposeEnabled = null;
                if (itemViewModel != null) {
                    viewmodelComposeEnabled = itemViewModel.getGrantedState();
                }
                this.updateLiveDataRegistration(1, viewmodelComposeEnabled);
                final Boolean viewmodelComposeEnabledF = (viewmodelComposeEnabled != null) ? (Boolean) viewmodelComposeEnabled.getValue() : null;
                // This value goes to containerLayout.setEnabled(), not to a checkbox.
                viewmodelDrawEnabledGetValue = ViewDataBinding.safeUnbox(viewmodelComposeEnabledF);
            }
            if ((dirtyFlags & 0x604L) != 0x0L) {
                LiveData viewmodelAudioVisible = null;
                if (itemViewModel != null) {
                    viewmodelAudioVisible = itemViewModel.getAudioGranted();
                }
                this.updateLiveDataRegistration(2, viewmodelAudioVisible);
                final Boolean viewmodelAudioVisibleF = (viewmodelAudioVisible != null) ? (Boolean) viewmodelAudioVisible.getValue() : null;
                viewmodelAudioVisibleGetValue = ViewDataBinding.safeUnbox(viewmodelAudioVisibleF);
            }
            if ((dirtyFlags & 0x608L) != 0x0L) {
                LiveData viewmodelDrawVisible = null;
                if (itemViewModel != null) {
                    viewmodelDrawVisible = itemViewModel.getOverlayGranted();
                }
                this.updateLiveDataRegistration(3, viewmodelDrawVisible);
                final Boolean viewmodelDrawVisibleF = (viewmodelDrawVisible != null) ? (Boolean) viewmodelDrawVisible.getValue() : null;
                viewmodelDrawVisibleValue = ViewDataBinding.safeUnbox(viewmodelDrawVisibleF);
            }
            if ((dirtyFlags & 0x610L) != 0x0L) {
                LiveData viewmodelSettingItemActive = null;
                if (itemViewModel != null) {
                    viewmodelSettingItemActive = itemViewModel.getAllGranted();
                }
                this.updateLiveDataRegistration(4, viewmodelSettingItemActive);
                final Boolean viewmodelSettingItemActiveF = (viewmodelSettingItemActive != null) ? (Boolean) viewmodelSettingItemActive.getValue() : null;
                viewmodelSettingItemActiveValueD0 = ViewDataBinding.safeUnbox(viewmodelSettingItemActiveF);
            }
        }
        if ((dirtyFlags & 0x604L) != 0x0L) {
            // Values map to boxes as follows: slot 2 goes to the first box, slot 3 to the second,
            // slot 0 to the third and slot 4 to the fourth.
            CheckedBindingAdapter.setChecked(this.firstCheckBox, viewmodelAudioVisibleGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0x0L) {
            // Attached only when 0x400 is set, that is after invalidateAll(). Later model or
            // listener changes never rewire them. The second argument is passed as null each time.
            CheckedBindingAdapter.setListeners(this.firstCheckBox, null, this.checkedListenerOne);
            CheckedBindingAdapter.setListeners(this.secondCheckBox, null, this.checkedListenerTwo);
            CheckedBindingAdapter.setListeners(this.thirdCheckBox, null, this.checkedListenerThree);
            CheckedBindingAdapter.setListeners(this.fourthCheckBox, null, this.checkedListenerFour);
        }
        if (onClickThirdNotNull) {
            // Click listeners cross over: the third goes on firstLinkText, the second on
            // secondLinkText, the fourth on thirdLinkText and the first on containerLayout.
            this.firstLinkText.setOnClickListener(onClickThird);
        }
        if ((dirtyFlags & 0x608L) != 0x0L) {
            CheckedBindingAdapter.setChecked(this.secondCheckBox, viewmodelDrawVisibleValue);
        }
        if (onClickSecondNotNull) {
            this.secondLinkText.setOnClickListener(onClickSecond);
        }
        if ((dirtyFlags & 0x601L) != 0x0L) {
            CheckedBindingAdapter.setChecked(this.thirdCheckBox, viewmodelDrawnEnabled);
        }
        if (onClickFourthNotNull) {
            this.thirdLinkText.setOnClickListener(onClickFourth);
        }
        if ((dirtyFlags & 0x610L) != 0x0L) {
            CheckedBindingAdapter.setChecked(this.fourthCheckBox, viewmodelSettingItemActiveValueD0);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            this.containerLayout.setEnabled(viewmodelDrawEnabledGetValue);
        }
        if (onClickFirstNotNull) {
            this.containerLayout.setOnClickListener(onClickFirst);
        }
    }

    static {
        // No included layouts are used. The one id-mapped view, ResourceIds.imageView, lands at
        // index 9 of the mapBindings() array, which the constructor hands to the base class.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ResourceIds.imageView, 9);
    }
}
