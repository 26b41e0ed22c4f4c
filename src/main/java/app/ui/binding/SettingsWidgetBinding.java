/*
 * Binds a settings panel that includes six switch rows and one basic row, keeping its views in
 * step with a SharedViewModel and a CallInfo. Setting either model, or a change in any of eleven
 * observed LiveData values, sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, computes values only from dirty sources and writes only the views
 * whose masks match. Each switch row also writes back: its inverse listener copies the row's
 * checked state into the matching MutableLiveData on the current CallInfo. Invalidation, pending
 * checks and the lifecycle owner are passed on to the seven included child bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.adapters.BindingAdapters;
import com.daldefen.videochat.R;
import app.item.viewmodel.SharedViewModel;
import app.presenter.CallPresenter;
import app.calls.CallInfo;

public class SettingsWidgetBinding extends ContactCardBinding2 {

    /**
     * Include table for mapBindings with 14 entries; the included layouts become child bindings at
     * array indexes 6 to 12.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Maps the settings_content id to array index 13, which the constructor hands to the
     * superclass as its LinearLayout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Listeners installed on the previous full pass, kept so setBindingInverseListener can detach
     * them before attaching the current ones; null until the first pass.
     */
    private InverseBindingListener oldFifthCallback;
    private InverseBindingListener oldFirstCallback;
    private InverseBindingListener oldFourthCallback;
    private InverseBindingListener oldSecondCallback;
    private InverseBindingListener oldSixthCallback;
    private InverseBindingListener oldThirdCallback;
    /**
     * One two-way listener per switch row, created once in the constructor and never replaced.
     */
    private PropertyChangedInverseListener fifthCallback;
    private PropertyChangedInverseListener firstCallback;
    private PropertyChangedInverseListener fourthCallback;
    private PropertyChangedInverseListener secondCallback;
    private PropertyChangedInverseListener sixthCallback;
    private PropertyChangedInverseListener thirdCallback;
    /**
     * Bits 0 to 10 mark LiveData slots 0 to 10, 0x800 a new contact model, 0x1000 a new CallInfo
     * and 0x2000 a full invalidation; higher bits are set during executeBindings to gate derived
     * values. Always read and written under synchronized(this).
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final View divider;
    private final LinearLayout contentLayout;
    private final SwitchSettingBinding firstItem;
    private final SwitchSettingBinding secondItem;
    private final SwitchSettingBinding thirdItem;
    private final SwitchSettingBinding fourthItem;
    private final SwitchSettingBinding fifthItem;
    private final SwitchSettingBinding sixthItem;
    private final LinearLayout switchContainer;
    private final ListItemBinding2 headerItem;
    private final LinearLayout basicContainer;

    // Six switch rows go into slot 3, the basic row into slot 4.
    static {
        // All six entries use the same switch layout; each include still becomes its own
        // SwitchSettingBinding, at indexes 6 through 11.
        String[] switchLayouts = {"settings_widget_switch", "settings_widget_switch", "settings_widget_switch",
                "settings_widget_switch", "settings_widget_switch", "settings_widget_switch"};
        int[] switchIndexes = {6, 7, 8, 9, 10, 11};
        int[] switchLayoutIds = new int[6];
        int switchLayoutId = R.layout.settings_widget_switch;
        switchLayoutIds[0] = switchLayoutId;
        switchLayoutIds[1] = switchLayoutId;
        switchLayoutIds[2] = switchLayoutId;
        switchLayoutIds[3] = switchLayoutId;
        switchLayoutIds[4] = switchLayoutId;
        switchLayoutIds[5] = switchLayoutId;
        INCLUDES.setIncludes(3, switchLayouts, switchIndexes, switchLayoutIds);
        // The single basic include lands at index 12, which the constructor casts to
        // ListItemBinding2 and keeps as headerItem.
        INCLUDES.setIncludes(4, new String[]{"settings_widget_basic"}, new int[]{12},
                new int[]{R.layout.settings_widget_basic});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.settings_content, 13);
    }

    public SettingsWidgetBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills a 14-slot array with views and child
        // bindings, guided by the include table and id map built above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private SettingsWidgetBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 11 is the number of LiveData slots this binding observes (local field ids 0 to 10);
        // index 1 is the avatar ImageView and index 13 the settings_content layout.
        super(bindingComponent, view, 11, (ImageView) objects[1], (LinearLayout) objects[13]);
        // Reads the first row's checked value and stores it into getFirstChecked of whatever
        // CallInfo is set at that moment; with no CallInfo, or no LiveData on it, the toggle is
        // not stored anywhere.
        this.firstCallback = new PropertyChangedInverseListener(28) {
            @Override
            public void onChange() {
                Boolean checked = getFirstItem(SettingsWidgetBinding.this).getChecked();
                CallInfo callInfo = SettingsWidgetBinding.this.callState;
                if (callInfo != null) {
                    MutableLiveData<Boolean> liveData = callInfo.getFirstChecked();
                    if (liveData != null) {
                        liveData.setValue(checked);
                    }
                }
            }
        };
        this.secondCallback = new PropertyChangedInverseListener(28) {
            @Override
            public void onChange() {
                Boolean checked = getSecondItem(SettingsWidgetBinding.this).getChecked();
                CallInfo callInfo = SettingsWidgetBinding.this.callState;
                if (callInfo != null) {
                    MutableLiveData<Boolean> liveData = callInfo.getSecondChecked();
                    if (liveData != null) {
                        liveData.setValue(checked);
                    }
                }
            }
        };
        this.thirdCallback = new PropertyChangedInverseListener(28) {
            @Override
            public void onChange() {
                Boolean checked = getThirdItem(SettingsWidgetBinding.this).getChecked();
                CallInfo callInfo = SettingsWidgetBinding.this.callState;
                if (callInfo != null) {
                    MutableLiveData<Boolean> liveData = callInfo.getThirdChecked();
                    if (liveData != null) {
                        liveData.setValue(checked);
                    }
                }
            }
        };
        this.fourthCallback = new PropertyChangedInverseListener(28) {
            @Override
            public void onChange() {
                Boolean checked = getFourthItem(SettingsWidgetBinding.this).getChecked();
                CallInfo callInfo = SettingsWidgetBinding.this.callState;
                if (callInfo != null) {
                    MutableLiveData<Boolean> liveData = callInfo.getFourthChecked();
                    if (liveData != null) {
                        liveData.setValue(checked);
                    }
                }
            }
        };
        this.fifthCallback = new PropertyChangedInverseListener(28) {
            @Override
            public void onChange() {
                Boolean checked = getFifthItem(SettingsWidgetBinding.this).getChecked();
                CallInfo callInfo = SettingsWidgetBinding.this.callState;
                if (callInfo != null) {
                    MutableLiveData<Boolean> liveData = callInfo.getFifthChecked();
                    if (liveData != null) {
                        liveData.setValue(checked);
                    }
                }
            }
        };
        // Pairing is by position: the sixth row writes getSixthChecked, which executeBindings
        // observes in slot 0, so a write here comes back as a dirty bit 1 and a rebind.
        this.sixthCallback = new PropertyChangedInverseListener(28) {
            @Override
            public void onChange() {
                Boolean checked = getSixthItem(SettingsWidgetBinding.this).getChecked();
                CallInfo callInfo = SettingsWidgetBinding.this.callState;
                if (callInfo != null) {
                    MutableLiveData<Boolean> liveData = callInfo.getSixthChecked();
                    if (liveData != null) {
                        liveData.setValue(checked);
                    }
                }
            }
        };
        // All bits set, then invalidateAll below narrows this to 0x2000 alone, which still makes
        // the first pass run every branch, including the one-time setup.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find views; the root gets the binding's own tag
        // through setRootTag below.
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.divider = (View) objects[2];
        this.divider.setTag(null);
        this.contentLayout = (LinearLayout) objects[3];
        this.contentLayout.setTag(null);
        // setContainedBinding records each row as a child, but rows are still invalidated, given
        // the lifecycle owner and executed explicitly by the methods below.
        this.firstItem = (SwitchSettingBinding) objects[6];
        setContainedBinding(this.firstItem);
        this.secondItem = (SwitchSettingBinding) objects[7];
        setContainedBinding(this.secondItem);
        this.thirdItem = (SwitchSettingBinding) objects[8];
        setContainedBinding(this.thirdItem);
        this.fourthItem = (SwitchSettingBinding) objects[9];
        setContainedBinding(this.fourthItem);
        this.fifthItem = (SwitchSettingBinding) objects[10];
        setContainedBinding(this.fifthItem);
        this.sixthItem = (SwitchSettingBinding) objects[11];
        setContainedBinding(this.sixthItem);
        this.switchContainer = (LinearLayout) objects[4];
        this.switchContainer.setTag(null);
        this.headerItem = (ListItemBinding2) objects[12];
        setContainedBinding(this.headerItem);
        this.basicContainer = (LinearLayout) objects[5];
        this.basicContainer.setTag(null);
        // invalidateAll must run after every child field is set, because it calls invalidateAll on
        // each of them.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Own dirty bits are read under the lock; the children are then asked outside it, in order,
     * stopping at the first one with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true;
        }
        if (this.fifthItem.hasPendingBindings()) {
            return true;
        }
        if (this.sixthItem.hasPendingBindings()) {
            return true;
        }
        return this.headerItem.hasPendingBindings();
    }

    /**
     * Replaces rather than ORs the bits with 0x2000 alone; every view mask includes that bit, so
     * the next pass rebinds everything and reruns the one-time titles and inverse listeners.
     * Children are invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.fifthItem.invalidateAll();
        this.sixthItem.invalidateAll();
        this.headerItem.invalidateAll();
        requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, and slot n sets bit 1 << n, e.g. slot 10 (avatar visibility)
     * sets 1024. Slots hold: 0 sixth checked, 1 first-row enabled, 2 basic items, 3 second
     * checked, 4 fifth checked, 5 fourth checked, 6 first checked, 7 switches visible, 8 third
     * checked, 9 switches enabled. Unknown ids return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstFlagChanged((MutableLiveData) object, fieldId);
            case 1:
                return onSecondFlagChanged((MutableLiveData) object, fieldId);
            case 2:
                return onThirdFlagChanged((MutableLiveData) object, fieldId);
            case 3:
                return onFourthItemFlagChanged((MutableLiveData) object, fieldId);
            case 4:
                return onFifthFlagChanged((MutableLiveData) object, fieldId);
            case 5:
                return onSixthFlagChanged((MutableLiveData) object, fieldId);
            case 6:
                return onSeventhFlagChanged((MutableLiveData) object, fieldId);
            case 7:
                return onEighthFlagChanged((MutableLiveData) object, fieldId);
            case 8:
                return onNinthFlagChanged((MutableLiveData) object, fieldId);
            case 9:
                return onTenthFlagChanged((MutableLiveData) object, fieldId);
            case 10:
                return onFourthFlagChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Children get the same owner so the LiveData they observe follows this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.fourthItem.setLifecycleOwner(lifecycleOwner);
        this.fifthItem.setLifecycleOwner(lifecycleOwner);
        this.sixthItem.setLifecycleOwner(lifecycleOwner);
        this.headerItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes the two generated variable ids to their setters; any other id returns false so the
     * caller knows this binding does not define it.
     */
    @Override
    public boolean setVariable(int id, Object value) {
        if (163 == id) {
            setContactInfo((SharedViewModel) value);
        } else if (193 != id) {
            return false;
        } else {
            setCallState((CallInfo) value);
        }
        return true;
    }

    /**
     * Bit 0x800 feeds only the avatar and divider visibility branch; after marking it, observers
     * of the property are notified and a rebind is scheduled.
     */
    @Override
    public void setContactInfo(SharedViewModel contactInfo) {
        this.contactInfo = contactInfo;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 is in every call-related mask, so a new CallInfo re-reads all seven child models
     * and re-registers slots 0 and 2 to 9, plus slot 1 when switches are enabled.
     */
    @Override
    public void setCallState(CallInfo callState) {
        this.callState = callState;
        synchronized (this) {
            this.dirtyFlags |= 4096L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    /**
     * Bits are taken and cleared under the lock, so a change arriving mid-pass sets fresh bits and
     * triggers another pass instead of being lost. The pass computes values from dirty sources,
     * writes the views whose masks match, then executes each child binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SharedViewModel contactInfo = this.contactInfo;
        CallInfo callInfo = this.callState;
        // 0x2c00 is a full invalidation, a new contact model, or a change in slot 10.
        long contactFlags = dirtyFlags & 0x2c00L;
        int dividerVisibility;
        int avatarVisibility;
        if (contactFlags != 0L) {
            LiveData<Boolean> avatarVisibleData;
            if (contactInfo != null) {
                avatarVisibleData = contactInfo.getAvatarVisible();
            } else {
                avatarVisibleData = null;
            }
            // Re-points slot 10 at the current LiveData, or at null, so later value changes reach
            // onFieldChange.
            updateLiveDataRegistration(10, avatarVisibleData);
            // safeUnbox turns a null model, null LiveData or null value into false, which hides
            // the avatar.
            boolean avatarVisible = ViewDataBinding.safeUnbox(avatarVisibleData != null ? avatarVisibleData.getValue() : null);
            if (contactFlags != 0L) {
                dirtyFlags |= avatarVisible ? 2228224L : 1114112L;
            }
            // Example: avatarVisible true gives the avatar VISIBLE (0) and the divider INVISIBLE
            // (4); false gives GONE (8) for both, so the divider keeps its space only while the
            // avatar shows.
            dividerVisibility = avatarVisible ? 4 : 8;
            avatarVisibility = avatarVisible ? 0 : 8;
        } else {
            // These zeros are never applied: the visibility writes below use the same 0x2c00 mask.
            avatarVisibility = 0;
            dividerVisibility = 0;
        }
        CallPresenter headerModel;
        CallPresenter fifthModel;
        LiveData<Boolean> firstCheckedData;
        CallPresenter fourthModel;
        boolean switchesEnabled;
        CallPresenter sixthModel;
        Boolean fourthChecked;
        CallPresenter secondModel;
        Boolean fifthChecked;
        CallPresenter thirdModel;
        ArrayList basicItems;
        CallPresenter firstModel;
        Boolean sixthChecked;
        int switchContainerVisibility;
        Boolean secondChecked;
        Boolean thirdChecked;
        Boolean firstChecked;
        Boolean switchesEnabledValue;
        // 0x33ff covers a full invalidation, a new CallInfo and slots 0 to 9; when none is dirty,
        // every value stays null or false and no switch-row view is written.
        if ((dirtyFlags & 0x33ffL) != 0L) {
            // Child models are fetched only for a new CallInfo or a full invalidation; a null
            // CallInfo hands null models to all seven rows.
            if ((dirtyFlags & 0x3000L) != 0L && callInfo != null) {
                fourthModel = callInfo.getFourthSwitchModel();
                thirdModel = callInfo.getThirdSwitchModel();
                fifthModel = callInfo.getFifthSwitchModel();
                firstModel = callInfo.getFirstSwitchModel();
                secondModel = callInfo.getSecondSwitchModel();
                sixthModel = callInfo.getSixthSwitchModel();
                headerModel = callInfo.getHeaderModel();
            } else {
                fourthModel = null;
                thirdModel = null;
                fifthModel = null;
                firstModel = null;
                secondModel = null;
                sixthModel = null;
                headerModel = null;
            }
            // Each block below has the same shape: its mask is 0x3000 plus the slot's own bit, it
            // re-registers that slot's LiveData, then reads its current value, which may itself be
            // null.
            if ((dirtyFlags & 0x3001L) != 0L) {
                LiveData<Boolean> liveData;
                if (callInfo != null) {
                    liveData = callInfo.getSixthChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    sixthChecked = liveData.getValue();
                } else {
                    sixthChecked = null;
                }
            } else {
                sixthChecked = null;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                LiveData liveData;
                if (callInfo != null) {
                    // Slot 2 supplies the item list that is later passed to bindListItems for
                    // basicContainer.
                    liveData = callInfo.getBasicItems();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    basicItems = (ArrayList) liveData.getValue();
                } else {
                    basicItems = null;
                }
            } else {
                basicItems = null;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                LiveData<Boolean> liveData;
                if (callInfo != null) {
                    liveData = callInfo.getSecondChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    secondChecked = liveData.getValue();
                } else {
                    secondChecked = null;
                }
            } else {
                secondChecked = null;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                LiveData<Boolean> liveData;
                if (callInfo != null) {
                    liveData = callInfo.getFifthChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    fifthChecked = liveData.getValue();
                } else {
                    fifthChecked = null;
                }
            } else {
                fifthChecked = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                LiveData<Boolean> liveData;
                if (callInfo != null) {
                    liveData = callInfo.getFourthChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    fourthChecked = liveData.getValue();
                } else {
                    fourthChecked = null;
                }
            } else {
                fourthChecked = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                if (callInfo != null) {
                    firstCheckedData = callInfo.getFirstChecked();
                } else {
                    firstCheckedData = null;
                }
                updateLiveDataRegistration(6, firstCheckedData);
                if (firstCheckedData != null) {
                    firstChecked = firstCheckedData.getValue();
                } else {
                    firstChecked = null;
                }
            } else {
                firstCheckedData = null;
                firstChecked = null;
            }
            // Slot 7 drives the switch container; false or null hides it with GONE (8), true shows
            // it with VISIBLE (0).
            long visibilityFlags = dirtyFlags & 0x3080L;
            if (visibilityFlags != 0L) {
                LiveData<Boolean> liveData;
                if (callInfo != null) {
                    liveData = callInfo.getSwitchesVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                boolean switchesVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (visibilityFlags != 0L) {
                    dirtyFlags |= switchesVisible ? 8388608L : 4194304L;
                }
                if (!switchesVisible) {
                    switchContainerVisibility = 8;
                } else {
                    switchContainerVisibility = 0;
                }
            } else {
                switchContainerVisibility = 0;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                LiveData<Boolean> liveData;
                if (callInfo != null) {
                    liveData = callInfo.getThirdChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    thirdChecked = liveData.getValue();
                } else {
                    thirdChecked = null;
                }
            } else {
                thirdChecked = null;
            }
            // 0x3242 also includes slots 1 and 6, because the master enabled flag is needed
            // whenever the first or fourth row's enabled state is recomputed.
            if ((dirtyFlags & 0x3242L) != 0L) {
                LiveData<Boolean> liveData;
                if (callInfo != null) {
                    liveData = callInfo.getSwitchesEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    switchesEnabledValue = liveData.getValue();
                } else {
                    switchesEnabledValue = null;
                }
                switchesEnabled = ViewDataBinding.safeUnbox(switchesEnabledValue);
                // With the master flag true, bit 0x8000 asks the code below to read first-checked
                // for the fourth row's enabled state.
                if ((dirtyFlags & 0x3240L) != 0L) {
                    if (switchesEnabled) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // With the master flag true, bit 0x80000 asks the code below to read the first
                // row's own enabled LiveData from slot 1.
                if ((dirtyFlags & 0x3202L) != 0L) {
                    if (switchesEnabled) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                switchesEnabledValue = null;
                switchesEnabled = false;
            }
        } else {
            // Nothing call-related is dirty; every switch-row write below is guarded by a mask
            // inside 0x33ff, so none of them runs.
            headerModel = null;
            fifthModel = null;
            thirdChecked = null;
            firstModel = null;
            thirdModel = null;
            secondModel = null;
            sixthModel = null;
            secondChecked = null;
            switchesEnabled = false;
            fourthModel = null;
            firstCheckedData = null;
            basicItems = null;
            switchContainerVisibility = 0;
            sixthChecked = null;
            fifthChecked = null;
            fourthChecked = null;
            switchesEnabledValue = null;
            firstChecked = null;
        }
        boolean firstSwitchEnabled;
        // Slot 1 is registered and read only on passes where the master enabled flag is true.
        if ((dirtyFlags & 0x80000L) != 0L) {
            LiveData<Boolean> liveData;
            if (callInfo != null) {
                liveData = callInfo.getFirstSwitchEnabled();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(1, liveData);
            firstSwitchEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        } else {
            firstSwitchEnabled = false;
        }
        boolean fourthEnabled;
        if ((dirtyFlags & 0x8000L) != 0L) {
            // Slot 6 may not have been read above in this pass, e.g. when only slot 9 changed, so
            // it is fetched and re-registered here; if the LiveData is null, firstChecked keeps
            // its earlier value.
            LiveData<Boolean> liveData = callInfo != null ? callInfo.getFirstChecked() : firstCheckedData;
            updateLiveDataRegistration(6, liveData);
            if (liveData != null) {
                firstChecked = liveData.getValue();
            }
            fourthEnabled = ViewDataBinding.safeUnbox(firstChecked);
        } else {
            fourthEnabled = false;
        }
        long fourthEnabledFlags = dirtyFlags & 0x3240L;
        // Fourth row enabled = master enabled AND first row checked. Example: master true and
        // first checked false gives false; master false gives false without reading first checked.
        if (fourthEnabledFlags == 0L || !switchesEnabled) {
            fourthEnabled = false;
        }
        long firstEnabledFlags = dirtyFlags & 0x3202L;
        boolean firstEnabled;
        // First row enabled = master enabled AND its own slot 1 flag; both must be true.
        if (firstEnabledFlags != 0L && switchesEnabled) {
            firstEnabled = firstSwitchEnabled;
        } else {
            firstEnabled = false;
        }
        if ((dirtyFlags & 0x2c00L) != 0L) {
            this.avatarImage.setVisibility(avatarVisibility);
            this.divider.setVisibility(dividerVisibility);
        }
        // 0x2000 is present only after invalidateAll, so the fixed titles, subtitles and inverse
        // listeners are set once per full invalidation, not on every change.
        long initialFlags = dirtyFlags & 0x2000L;
        if (initialFlags != 0L) {
            this.firstItem.setSubtitle(getRoot().getResources().getString(R.string.title_for_call_start));
            // Detaches the listener recorded last time (null on the first pass) and attaches the
            // current one; the old fields are updated only after all writes below.
            ViewDataBinding.setBindingInverseListener(this.firstItem, this.oldFirstCallback, this.firstCallback);
            this.secondItem.setSubtitle(getRoot().getResources().getString(R.string.record_audio));
            ViewDataBinding.setBindingInverseListener(this.secondItem, this.oldSecondCallback, this.secondCallback);
            this.thirdItem.setSubtitle(getRoot().getResources().getString(R.string.mic_end));
            this.thirdItem.setTitle(getRoot().getResources().getString(R.string.mic_start));
            ViewDataBinding.setBindingInverseListener(this.thirdItem, this.oldThirdCallback, this.thirdCallback);
            this.fourthItem.setSubtitle(getRoot().getResources().getString(R.string.call_end));
            this.fourthItem.setTitle(getRoot().getResources().getString(R.string.call_start));
            ViewDataBinding.setBindingInverseListener(this.fourthItem, this.oldFourthCallback, this.fourthCallback);
            this.fifthItem.setSubtitle(getRoot().getResources().getString(R.string.share_audio));
            ViewDataBinding.setBindingInverseListener(this.fifthItem, this.oldFifthCallback, this.fifthCallback);
            this.sixthItem.setSubtitle(getRoot().getResources().getString(R.string.resume));
            this.sixthItem.setTitle(getRoot().getResources().getString(R.string.pause));
            ViewDataBinding.setBindingInverseListener(this.sixthItem, this.oldSixthCallback, this.sixthCallback);
            this.headerItem.setTitleText(getRoot().getResources().getString(R.string.play_audio));
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.firstItem.setViewModel(firstModel);
            this.secondItem.setViewModel(secondModel);
            this.thirdItem.setViewModel(thirdModel);
            this.fourthItem.setViewModel(fourthModel);
            this.fifthItem.setViewModel(fifthModel);
            this.sixthItem.setViewModel(sixthModel);
            this.headerItem.setItemModel(headerModel);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            this.firstItem.setChecked(firstChecked);
        }
        // Written on a full invalidation, a new CallInfo, or a change in slot 1 or slot 9, even
        // when the result is false.
        if (firstEnabledFlags != 0L) {
            this.firstItem.setEnabled(firstEnabled);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            this.secondItem.setChecked(secondChecked);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            this.thirdItem.setChecked(thirdChecked);
        }
        // Third, fifth and sixth rows receive the raw Boolean from slot 9, which may be null,
        // while the first and fourth rows get the derived booleans computed above.
        if ((dirtyFlags & 0x3200L) != 0L) {
            this.thirdItem.setEnabled(switchesEnabledValue);
            this.fifthItem.setEnabled(switchesEnabledValue);
            this.sixthItem.setEnabled(switchesEnabledValue);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            this.fourthItem.setChecked(fourthChecked);
        }
        if (fourthEnabledFlags != 0L) {
            this.fourthItem.setEnabled(fourthEnabled);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            this.fifthItem.setChecked(fifthChecked);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.sixthItem.setChecked(sixthChecked);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            this.switchContainer.setVisibility(switchContainerVisibility);
        }
        // Passes the slot 2 list and a placeholder layout id to the project adapter that fills
        // basicContainer.
        if ((dirtyFlags & 0x3004L) != 0L) {
            BindingAdapters.bindListItems(this.basicContainer, basicItems, R.layout.layout_placeholder);
        }
        // Records the installed listeners for the next full pass; the listener objects are never
        // replaced, so later passes swap each listener for itself.
        if (initialFlags != 0L) {
            this.oldFirstCallback = this.firstCallback;
            this.oldSecondCallback = this.secondCallback;
            this.oldThirdCallback = this.thirdCallback;
            this.oldFourthCallback = this.fourthCallback;
            this.oldFifthCallback = this.fifthCallback;
            this.oldSixthCallback = this.sixthCallback;
        }
        // Children run last, after all their setters were called in this pass, so each included
        // row applies the new values in the same pass.
        ViewDataBinding.executeBindingsOn(this.firstItem);
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
        ViewDataBinding.executeBindingsOn(this.fourthItem);
        ViewDataBinding.executeBindingsOn(this.fifthItem);
        ViewDataBinding.executeBindingsOn(this.sixthItem);
        ViewDataBinding.executeBindingsOn(this.headerItem);
    }

    /**
     * Static accessors that the inverse listeners use to reach the private row bindings.
     */
    static SwitchSettingBinding getFirstItem(SettingsWidgetBinding object) {
        return object.firstItem;
    }

    static SwitchSettingBinding getSecondItem(SettingsWidgetBinding object) {
        return object.secondItem;
    }

    static SwitchSettingBinding getThirdItem(SettingsWidgetBinding object) {
        return object.thirdItem;
    }

    static SwitchSettingBinding getFourthItem(SettingsWidgetBinding object) {
        return object.fourthItem;
    }

    static SwitchSettingBinding getFifthItem(SettingsWidgetBinding object) {
        return object.fifthItem;
    }

    static SwitchSettingBinding getSixthItem(SettingsWidgetBinding object) {
        return object.sixthItem;
    }

    /**
     * Slot 4 (fifth checked), bit 16. A LiveData change reports fieldId 0; any other id is ignored
     * and returns false, so no rebind follows.
     */
    private boolean onFifthFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, which holds the sixth row's checked value, sets bit 1.
     */
    private boolean onFirstFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, avatar visibility from the contact model, sets bit 1024, which is part of the
     * 0x2c00 mask.
     */
    private boolean onFourthFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (second checked) sets bit 8.
     */
    private boolean onFourthItemFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onEighthFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 (third checked) sets bit 256.
     */
    private boolean onNinthFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onSeventhFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSixthFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, the master enabled flag, sets bit 512, which reaches the first, third, fourth, fifth
     * and sixth rows' enabled state.
     */
    private boolean onTenthFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdFlagChanged(MutableLiveData flag, int changedFlags) {
        if (changedFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
}
