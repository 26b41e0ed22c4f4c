/*
 * Binds a settings row to a CallViewModel presenter and a SharedViewModel item model. The row is
 * made of an icon, a divider and a container that includes three switch rows and one numeric text
 * row. Setters and LiveData change callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, re-reads only the LiveData whose bits are set,
 * pushes the values into the views and included bindings, and then runs the included bindings.
 * Three inverse listeners carry each switch's checked state back into the presenter's
 * MutableLiveData, which makes the binding two-way. dirtyFlags is only read or written under the
 * instance lock.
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

import app.call.CallViewModel;
import app.presenter.CallPresenter;
import app.settings.InputValidator;
import app.item.viewmodel.SharedViewModel;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.resources.ResourceIdsMain;

public class SettingsWidgetBinding3 extends IconRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit map of pending work: 1, 2 and 4 are the second, first and third switch LiveData, 8 is
     * icon visibility, 16 is the input value, 32 the item model, 64 the presenter and 128 a full
     * rebind. The starting value of -1 sets every bit until the constructor's invalidateAll
     * replaces it with 128.
     */
    private long dirtyFlags = -1L;
    /**
     * Listeners attached on the previous full rebind, kept so that setBindingInverseListener can
     * swap the old one out. They are null until the first executeBindings runs.
     */
    private InverseBindingListener mPrevState1;
    private InverseBindingListener mPrevState2;
    private InverseBindingListener mPrevState3;
    private final RelativeLayout root;
    private final View divider;
    private final LinearLayout container;
    private final SwitchSettingBinding switchOne;
    private final SwitchSettingBinding switchThree;
    private final SwitchSettingBinding switchTwo;
    private final SettingInputBinding2 textItem;
    /**
     * Fires when the first included switch reports a change and copies its checked value into the
     * presenter's first-switch MutableLiveData. If there is no presenter or the LiveData is null,
     * the value is dropped.
     */
    private ViewDataBinding.PropertyChangedInverseListener mSwitchOneCallback = new ViewDataBinding.PropertyChangedInverseListener(28) {
        @Override
        public void onChange() {
            Boolean checked = getSwitchOne(SettingsWidgetBinding3.this).getChecked();
            CallViewModel presenter = SettingsWidgetBinding3.this.presenter;
            if (presenter != null) {
                MutableLiveData<Boolean> liveData = presenter.getSwitchOneChecked();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    /**
     * Same as the first switch callback, but for the second switch and its LiveData.
     */
    private ViewDataBinding.PropertyChangedInverseListener mSwitchTwoCallback = new ViewDataBinding.PropertyChangedInverseListener(28) {
        @Override
        public void onChange() {
            Boolean checked = getSwitchTwo(SettingsWidgetBinding3.this).getChecked();
            CallViewModel presenter = SettingsWidgetBinding3.this.presenter;
            if (presenter != null) {
                MutableLiveData<Boolean> liveData = presenter.getSwitchTwoChecked();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    /**
     * Same as the first switch callback, but for the third switch and its LiveData.
     */
    private ViewDataBinding.PropertyChangedInverseListener mSwitchThreeCallback = new ViewDataBinding.PropertyChangedInverseListener(28) {
        @Override
        public void onChange() {
            Boolean checked = getSwitchThree(SettingsWidgetBinding3.this).getChecked();
            CallViewModel presenter = SettingsWidgetBinding3.this.presenter;
            if (presenter != null) {
                MutableLiveData<Boolean> liveData = presenter.getSwitchThreeChecked();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };

    /**
     * Static accessor that lets the anonymous listeners reach the private included binding.
     */
    static SwitchSettingBinding getSwitchOne(SettingsWidgetBinding3 binding) {
        return binding.switchOne;
    }

    static SwitchSettingBinding getSwitchTwo(SettingsWidgetBinding3 binding) {
        return binding.switchTwo;
    }

    static SwitchSettingBinding getSwitchThree(SettingsWidgetBinding3 binding) {
        return binding.switchThree;
    }

    /**
     * Handles local slot 3, the icon visibility LiveData. Only fieldId 0 sets bit 8; any other
     * fieldId is ignored and reported as unhandled by returning false.
     */
    private boolean onChangeStateData(LiveData<?> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Handles slot 0, the second switch LiveData, and sets bit 1.
     */
    private boolean onChangeTitleData(LiveData<?> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 2, the third switch LiveData, and sets bit 4.
     */
    private boolean onChangeSubtitleData(LiveData<?> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles slot 4, the input value LiveData, and sets bit 16.
     */
    private boolean onChangeEnabledData(LiveData<?> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Handles slot 1, the first switch LiveData, and sets bit 2.
     */
    private boolean onChangeCheckedData(LiveData<?> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.switchOne.hasPendingBindings()) {
            return true;
        }
        if (this.switchTwo.hasPendingBindings()) {
            return true;
        }
        if (this.switchThree.hasPendingBindings()) {
            return true;
        }
        if (this.textItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        this.switchOne.invalidateAll();
        this.switchTwo.invalidateAll();
        this.switchThree.invalidateAll();
        this.textItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeTitleData((LiveData<?>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeCheckedData((LiveData<?>) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeSubtitleData((LiveData<?>) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeStateData((LiveData<?>) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeEnabledData((LiveData<?>) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.switchOne.setLifecycleOwner(lifecycleOwner);
        this.switchTwo.setLifecycleOwner(lifecycleOwner);
        this.switchThree.setLifecycleOwner(lifecycleOwner);
        this.textItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (163 == variableId) {
            setItemModel((SharedViewModel) obj);
        } else {
            if (193 != variableId) {
                return false;
            }
            setPresenter((CallViewModel) obj);
        }
        return true;
    }

    @Override
    public void setItemModel(SharedViewModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setPresenter(CallViewModel callViewModel) {
        this.presenter = callViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharedViewModel itemModel = this.itemModel;
        CallViewModel presenter = this.presenter;
        // 168 is 128|32|8, which covers a full rebind, a new item model or a change in the icon
        // LiveData.
        long iconDirty = dirty & 168;
        int iconVisibility;
        int dividerVisibility;
        if (iconDirty != 0) {
            LiveData<Boolean> iconVisibleData;
            if (itemModel != null) {
                iconVisibleData = itemModel.getIconVisible();
            } else {
                iconVisibleData = null;
            }
            // Re-registering slot 3 moves observation to the current item model's LiveData and
            // drops the previous one; a null model leaves the slot with nothing to observe.
            updateLiveDataRegistration(3, iconVisibleData);
            // safeUnbox turns a null model or an empty LiveData into false, so the icon is hidden
            // by default.
            boolean iconVisible = ViewDataBinding.safeUnbox(iconVisibleData != null ? iconVisibleData.getValue() : null);
            if (iconDirty != 0) {
                dirty |= iconVisible ? 10240 : 5120;
            }
            // 0, 8 and 4 are View.VISIBLE, GONE and INVISIBLE. A visible icon leaves the divider
            // INVISIBLE, so it still takes up space; a hidden icon makes both views GONE.
            iconVisibility = iconVisible ? 0 : 8;
            dividerVisibility = iconVisible ? 4 : 8;
        } else {
            // Placeholders only: these values are applied solely under mask 168, which is zero on
            // this path.
            dividerVisibility = 0;
            iconVisibility = 0;
        }
        String inputValueText;
        Boolean switchThreeChecked;
        int inputVisibility;
        Boolean switchTwoChecked;
        boolean inputEnabled;
        CallPresenter switchThreeViewModel;
        InputValidator inputValidator;
        CallPresenter switchTwoViewModel;
        Boolean switchOneChecked;
        CallPresenter switchOneViewModel;
        // 215 is the union of the presenter masks below (128|64|16|4|2|1). If none of those bits
        // is set, the block is skipped and every value stays null or at its default.
        if ((dirty & 215) != 0) {
            // 193 means a full rebind, a new presenter or a slot 0 change. The Boolean may stay
            // null when the LiveData has no value yet, and null is passed straight to setChecked.
            if ((dirty & 193) != 0) {
                LiveData<Boolean> switchTwoData;
                if (presenter != null) {
                    switchTwoData = presenter.getSwitchTwoChecked();
                } else {
                    switchTwoData = null;
                }
                updateLiveDataRegistration(0, switchTwoData);
                if (switchTwoData != null) {
                    switchTwoChecked = switchTwoData.getValue();
                } else {
                    switchTwoChecked = null;
                }
            } else {
                switchTwoChecked = null;
            }
            if ((dirty & 194) != 0) {
                LiveData<Boolean> switchOneData;
                if (presenter != null) {
                    switchOneData = presenter.getSwitchOneChecked();
                } else {
                    switchOneData = null;
                }
                updateLiveDataRegistration(1, switchOneData);
                if (switchOneData != null) {
                    switchOneChecked = switchOneData.getValue();
                } else {
                    switchOneChecked = null;
                }
            } else {
                switchOneChecked = null;
            }
            // The nested view models and the validator are fetched only for a new presenter or a
            // full rebind, not for plain LiveData changes.
            if ((dirty & 192) != 0 && presenter != null) {
                switchOneViewModel = presenter.getSwitchOneViewModel();
                switchThreeViewModel = presenter.getSwitchThreeViewModel();
                inputValidator = presenter.getInputValidator();
                switchTwoViewModel = presenter.getSwitchTwoViewModel();
            } else {
                switchOneViewModel = null;
                switchThreeViewModel = null;
                inputValidator = null;
                switchTwoViewModel = null;
            }
            long switchThreeDirty = dirty & 196;
            if (switchThreeDirty != 0) {
                LiveData<Boolean> switchThreeData;
                if (presenter != null) {
                    switchThreeData = presenter.getSwitchThreeChecked();
                } else {
                    switchThreeData = null;
                }
                updateLiveDataRegistration(2, switchThreeData);
                if (switchThreeData != null) {
                    switchThreeChecked = switchThreeData.getValue();
                } else {
                    switchThreeChecked = null;
                }
                // Example: if the third switch is true, inputEnabled is false and visibility is 8
                // (GONE); if it is false or null, the input is enabled and visibility is 0
                // (VISIBLE).
                boolean switchThreeOn = ViewDataBinding.safeUnbox(switchThreeChecked);
                if (switchThreeDirty != 0) {
                    dirty |= switchThreeOn ? 512 : 256;
                }
                // the input row is disabled and hidden while the third switch is on
                inputEnabled = !switchThreeOn;
                inputVisibility = switchThreeOn ? 8 : 0;
            } else {
                switchThreeChecked = null;
                inputVisibility = 0;
                // This false is never applied, because the enabled state is set only when mask 196
                // is dirty.
                inputEnabled = false;
            }
            if ((dirty & 208) != 0) {
                LiveData<Integer> inputValueData;
                if (presenter != null) {
                    inputValueData = presenter.getInputValue();
                } else {
                    inputValueData = null;
                }
                updateLiveDataRegistration(4, inputValueData);
                Integer num;
                if (inputValueData != null) {
                    num = inputValueData.getValue();
                } else {
                    num = null;
                }
                // The Integer becomes the row title as text, so 15 gives "15"; an unset value
                // clears the title with null.
                if (num != null) {
                    inputValueText = num.toString();
                } else {
                    inputValueText = null;
                }
            } else {
                inputValueText = null;
            }
        } else {
            inputVisibility = 0;
            switchTwoViewModel = null;
            switchThreeViewModel = null;
            inputValidator = null;
            inputEnabled = false;
            switchOneViewModel = null;
            switchOneChecked = null;
            switchTwoChecked = null;
            switchThreeChecked = null;
            inputValueText = null;
        }
        if ((dirty & 168) != 0) {
            this.iconImage.setVisibility(iconVisibility);
            this.divider.setVisibility(dividerVisibility);
        }
        long initialDirty = dirty & 128;
        // Runs only on a full rebind. It sets the static subtitles and labels from resources and
        // attaches the inverse listeners that carry switch changes back to the presenter.
        if (initialDirty != 0) {
            this.switchOne.setSubtitle(getRoot().getResources().getString(ResourceIds2.settings_switch_one_subtitle));
            ViewDataBinding.setBindingInverseListener(this.switchOne, this.mPrevState1, this.mSwitchOneCallback);
            this.switchTwo.setSubtitle(getRoot().getResources().getString(ResourceIds2.settings_switch_two_subtitle));
            ViewDataBinding.setBindingInverseListener(this.switchTwo, this.mPrevState2, this.mSwitchTwoCallback);
            this.switchThree.setSubtitle(getRoot().getResources().getString(ResourceIds2.settings_switch_three_subtitle));
            ViewDataBinding.setBindingInverseListener(this.switchThree, this.mPrevState3, this.mSwitchThreeCallback);
            this.textItem.setText(getRoot().getResources().getString(ResourceIds2.settings_input_text));
            // 2 is InputType.TYPE_CLASS_NUMBER, which matches the Integer value shown in this row.
            this.textItem.setInputType(2);
        }
        if ((dirty & 192) != 0) {
            this.switchOne.setViewModel(switchOneViewModel);
            this.switchTwo.setViewModel(switchTwoViewModel);
            this.switchThree.setViewModel(switchThreeViewModel);
            this.textItem.setValidator(inputValidator);
        }
        if ((dirty & 194) != 0) {
            this.switchOne.setChecked(switchOneChecked);
        }
        if ((dirty & 193) != 0) {
            this.switchTwo.setChecked(switchTwoChecked);
        }
        if ((dirty & 196) != 0) {
            this.switchThree.setChecked(switchThreeChecked);
            this.textItem.setEnabled(inputEnabled);
            this.textItem.getRoot().setVisibility(inputVisibility);
        }
        if ((dirty & 208) != 0) {
            this.textItem.setTitle(inputValueText);
        }
        if (initialDirty != 0) {
            // The listeners are remembered only after they have been attached, so the next full
            // rebind passes them as the old listeners to remove before adding again.
            this.mPrevState1 = this.mSwitchOneCallback;
            this.mPrevState2 = this.mSwitchTwoCallback;
            this.mPrevState3 = this.mSwitchThreeCallback;
        }
        // Included bindings run last so that they apply the values pushed into them during this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.switchOne);
        ViewDataBinding.executeBindingsOn(this.switchTwo);
        ViewDataBinding.executeBindingsOn(this.switchThree);
        ViewDataBinding.executeBindingsOn(this.textItem);
    }

    static {
        // Nine slots cover the root, icon, divider, container, four included rows and the content
        // layout, matching the indices cast in the private constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        // three switch rows and one text row are included into the container at index 3
        includedLayouts.setIncludes(3, new String[]{"settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_text"}, new int[]{4, 5, 6, 7}, new int[]{ResourceIdsMain.settings_widget_switch, ResourceIdsMain.settings_widget_switch, ResourceIdsMain.settings_widget_switch, ResourceIdsMain.settings_widget_text});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // content_layout is found by id and stored at index 8; the private constructor passes it
        // to the parent as its LinearLayout.
        sparseIntArray.put(ResourceIds.content_layout, 8);
    }

    public SettingsWidgetBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills a 9-element array, which the private
        // constructor then unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private SettingsWidgetBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 is the number of LiveData slots registered in executeBindings, numbered 0 to 4.
        super(bindingComponent, view, 5, (ImageView) bindings[1], (LinearLayout) bindings[8]);
        // Each mapped view's tag is cleared once mapping is done.
        this.iconImage.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.root = relativeLayout;
        relativeLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        SwitchSettingBinding switchSettingBinding = (SwitchSettingBinding) bindings[4];
        this.switchOne = switchSettingBinding;
        // Registers each included binding as a child of this binding.
        setContainedBinding(switchSettingBinding);
        SwitchSettingBinding switchSettingBinding2 = (SwitchSettingBinding) bindings[5];
        this.switchTwo = switchSettingBinding2;
        setContainedBinding(switchSettingBinding2);
        SwitchSettingBinding switchSettingBinding3 = (SwitchSettingBinding) bindings[6];
        this.switchThree = switchSettingBinding3;
        setContainedBinding(switchSettingBinding3);
        SettingInputBinding2 settingInputBinding = (SettingInputBinding2) bindings[7];
        this.textItem = settingInputBinding;
        setContainedBinding(settingInputBinding);
        setRootTag(view);
        // Sets bit 128 so that the first executeBindings fills every view and attaches the inverse
        // listeners.
        invalidateAll();
    }
}
