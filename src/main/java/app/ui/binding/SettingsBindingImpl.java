/*
 * Binds a settings screen to a SettingsViewModel: six image slots, a title and subtitle, two text
 * fields, a checkbox, a pair of toggle cards with a panel, and a login row. Each setter and each
 * LiveData change handler sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * reads and clears those bits under the lock, re-reads only the LiveData behind the set bits, and
 * writes only the views those bits guard. Clicks on the cards and the login row go through
 * ClickHandler into onClick, which forwards them to the view model by callback id. The name field,
 * the address field and the checkbox write their values back into the view model's MutableLiveData
 * through InverseBindingListeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.daldefen.videochat.views.LinkTextView;

import java.util.ArrayList;

import app.resources.ResourceIds;
import app.resources.StringResources;
import app.presentation.SettingsViewModel;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.adapters.FormatUtil;
import app.adapters.BindingAdapters;

/**
 * Implements ClickHandler.ClickCallback so that all fifteen ClickHandler listeners made in the
 * constructor report back to the single onClick here, each carrying its own fixed id.
 */
public class SettingsBindingImpl extends ImageButtonsBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only one view is located by resource id rather than by binding tag; it lands at index 35
        // of the bindings array and becomes the first ImageView handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.includeId, 35);
    }

    /**
     * Two-way path from the name field to the view model: each text edit copies the field's text
     * into getUsername(). If there is no view model yet, or that LiveData is null, the edit is
     * dropped.
     */
    private InverseBindingListener nameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str_name = TextBindingAdapter.getTextString(nameField);
            SettingsViewModel vm = vModel;
            if (vm != null) {
                MutableLiveData<String> data_name = vm.getUsername();
                if (data_name != null) {
                    data_name.setValue(str_name);
                }
            }
        }
    };
    /**
     * Same write-back pattern for the address field, but the target is getPassword(), the same
     * LiveData that executeBindings reads back into this field.
     */
    private InverseBindingListener adressFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str_name = TextBindingAdapter.getTextString(adressField);
            SettingsViewModel vm = vModel;
            if (vm != null) {
                MutableLiveData<String> data_name = vm.getPassword();
                if (data_name != null) {
                    data_name.setValue(str_name);
                }
            }
        }
    };
    /**
     * Write-back for the checkbox: its current checked state goes into getBackgroundModeEnabled(),
     * which is also the value executeBindings pushes into the box.
     */
    private InverseBindingListener checkChecked = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean state_Bool = checkBox.isChecked();
            SettingsViewModel vm = vModel;
            if (vm != null) {
                MutableLiveData<Boolean> state_Data = vm.getBackgroundModeEnabled();
                if (state_Data != null) {
                    state_Data.setValue(state_Bool);
                }
            }
        }
    };
    /**
     * Bit layout: 1, 2, 4 … 128 stand for LiveData registrations 0 to 7; 256, 512 and 1024 are the
     * menu, back and play listeners; 2048 is the view model; 4096 forces a full rebind. The -1
     * start makes hasPendingBindings true until the constructor's invalidateAll replaces it with
     * 4096.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final CardView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final CardView mboundView13;
    @NonNull
    private final CardView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final CardView mboundView17;
    @NonNull
    private final CardView mboundView18;
    @NonNull
    private final ImageView mboundView19;
    @NonNull
    private final CardView mboundView2;
    @NonNull
    private final CardView mboundView21;
    @NonNull
    private final CardView mboundView22;
    @NonNull
    private final ImageView mboundView23;
    @NonNull
    private final RelativeLayout mboundView25;
    @NonNull
    private final RelativeLayout mboundView26;
    /**
     * Two-way text field tied to getUsername(), which is registration 3 in executeBindings.
     */
    @NonNull
    private final TextInputEditText nameField;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final ImageView mboundView3;
    /**
     * Shown while getToggleEnabled() is false and GONE while it is true.
     */
    @NonNull
    private final LinearLayoutCompat panelLayout;
    /**
     * Two-way text field tied to getPassword(), which is registration 1.
     */
    @NonNull
    private final TextInputEditText adressField;
    /**
     * Two-way checkbox tied to getBackgroundModeEnabled(), which is registration 6.
     */
    @NonNull
    private final CheckBox checkBox;
    @NonNull
    private final LinkTextView linkText;
    /**
     * Login row: it is enabled from getValidationMediator(), and a click on it calls startLogin
     * through callback 15.
     */
    @NonNull
    private final RelativeLayout layoutTertiary;
    @NonNull
    private final CardView mboundView5;
    @NonNull
    private final CardView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final CardView mboundView9;
    /**
     * Each ClickHandler holds the id it was built with. These final listeners are attached only
     * once, on a full rebind.
     */
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public SettingsBindingImpl(@NonNull DataBindingComponent component, @NonNull final View view) {
        // mapBindings walks the inflated tree and collects 36 views into an array indexed by
        // binding position. The private constructor then unpacks that array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 36, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 8 is the number of LiveData registration slots, 0 to 7, that onFieldChange
        // dispatches. The seven ImageViews go to the superclass and are reachable there as
        // slotImage0 to slotImage5 plus the included view.
        super(component, view, 8, (ImageView) bindings[35], (ImageView) bindings[4], (ImageView) bindings[8],
                (ImageView) bindings[12], (ImageView) bindings[16], (ImageView) bindings[20],
                (ImageView) bindings[24]);
        // Clearing the binding tags left on the views by the layout keeps them from being mistaken
        // for unbound views later.
        slotImage0.setTag(null);
        slotImage1.setTag(null);
        slotImage2.setTag(null);
        slotImage3.setTag(null);
        slotImage4.setTag(null);
        slotImage5.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (CardView) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (CardView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (ImageView) bindings[11];
        mboundView11.setTag(null);
        mboundView13 = (CardView) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (CardView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (ImageView) bindings[15];
        mboundView15.setTag(null);
        mboundView17 = (CardView) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (CardView) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (ImageView) bindings[19];
        mboundView19.setTag(null);
        mboundView2 = (CardView) bindings[2];
        mboundView2.setTag(null);
        mboundView21 = (CardView) bindings[21];
        mboundView21.setTag(null);
        mboundView22 = (CardView) bindings[22];
        mboundView22.setTag(null);
        mboundView23 = (ImageView) bindings[23];
        mboundView23.setTag(null);
        mboundView25 = (RelativeLayout) bindings[25];
        mboundView25.setTag(null);
        mboundView26 = (RelativeLayout) bindings[26];
        mboundView26.setTag(null);
        nameField = (TextInputEditText) bindings[27];
        nameField.setTag(null);
        titleText = (TextView) bindings[28];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[29];
        subtitleText.setTag(null);
        mboundView3 = (ImageView) bindings[3];
        mboundView3.setTag(null);
        panelLayout = (LinearLayoutCompat) bindings[30];
        panelLayout.setTag(null);
        adressField = (TextInputEditText) bindings[31];
        adressField.setTag(null);
        checkBox = (CheckBox) bindings[32];
        checkBox.setTag(null);
        linkText = (LinkTextView) bindings[33];
        linkText.setTag(null);
        layoutTertiary = (RelativeLayout) bindings[34];
        layoutTertiary.setTag(null);
        mboundView5 = (CardView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (CardView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (ImageView) bindings[7];
        mboundView7.setTag(null);
        mboundView9 = (CardView) bindings[9];
        mboundView9.setTag(null);
        // Links the root view to this binding object so it can be looked up from the view.
        setRootTag(view);
        mCallback13 = new ClickHandler(this, 13);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback14 = new ClickHandler(this, 14);
        mCallback7 = new ClickHandler(this, 7);
        mCallback11 = new ClickHandler(this, 11);
        mCallback12 = new ClickHandler(this, 12);
        mCallback8 = new ClickHandler(this, 8);
        mCallback5 = new ClickHandler(this, 5);
        mCallback9 = new ClickHandler(this, 9);
        mCallback6 = new ClickHandler(this, 6);
        mCallback10 = new ClickHandler(this, 10);
        mCallback15 = new ClickHandler(this, 15);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        // Runs last, after every view and listener field is set, so the first executeBindings pass
        // sees a complete object.
        invalidateAll();
    }

    /**
     * Handles registration 4 (getValidationMediator) and marks bit 16. Only fieldId 0, a
     * whole-value change, counts; any other id returns false, so no rebind is scheduled.
     */
    private boolean onChangeVModelLiveDataFlag1(MediatorLiveData view, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration 7, the image URL list, and marks bit 128, which drives all six slots.
     */
    private boolean onChangeVModelConfig(MutableLiveData<?> vModelConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration 5 (getToggleEnabled) and marks bit 32, which covers the two toggle
     * cards and the panel.
     */
    private boolean onChangeVModelLiveDataFlag2(MediatorLiveData view, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration 1, which executeBindings binds to getPassword, and marks bit 2 for the
     * address field.
     */
    private boolean onChangeVModelCountBool1(MutableLiveData<?> vModelconfig1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration 6 (getBackgroundModeEnabled) and marks bit 64 for the checkbox.
     */
    private boolean onChangeVModelLiveDataConfig(MutableLiveData<?> vModelConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration 0 (getAge) and marks bit 1, which drives the title text.
     */
    private boolean onChangeVModelLiveDataItem0Limit(MutableLiveData<?> vModelLiveDataConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration 3 (getUsername) and marks bit 8 for the name field.
     */
    private boolean onChangeVModelLiveDataCount(MutableLiveData<?> vModelLiveDataConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles registration 2 (getTopic) and marks bit 4 for the subtitle.
     */
    private boolean onChangeVModelCountTitle(MutableLiveData<?> vModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localField, Object obj, int fieldId) {
        switch (localField) {
            case 0:
                return onChangeVModelLiveDataItem0Limit((MutableLiveData<?>) obj, fieldId);
            case 1:
                return onChangeVModelCountBool1((MutableLiveData<?>) obj, fieldId);
            case 2:
                return onChangeVModelCountTitle((MutableLiveData<?>) obj, fieldId);
            case 3:
                return onChangeVModelLiveDataCount((MutableLiveData<?>) obj, fieldId);
            case 4:
                return onChangeVModelLiveDataFlag1((MediatorLiveData) obj, fieldId);
            case 5:
                return onChangeVModelLiveDataFlag2((MediatorLiveData) obj, fieldId);
            case 6:
                return onChangeVModelLiveDataConfig((MutableLiveData<?>) obj, fieldId);
            case 7:
                return onChangeVModelConfig((MutableLiveData<?>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (183 == variableId) {
            setMenuClickListener((View.OnClickListener) value);
        } else if (5 == variableId) {
            setBackClickListener((View.OnClickListener) value);
        } else if (132 == variableId) {
            setPlayClickListener((View.OnClickListener) value);
        } else if (193 == variableId) {
            setViewModel((SettingsViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPlayClickListener(@Nullable View.OnClickListener playClickListener) {
        this.playClickListener = playClickListener;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setMenuClickListener(@Nullable View.OnClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        vModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    // Callback ids are the ones given to ClickHandler in the constructor.
    @Override
    public final void onClick(int callbackID, View view1) {
        // Odd ids 1 to 11 call onImageSourceSelected((id - 1) / 2) and even ids 2 to 12 call
        // onAgeSelected(id / 2 - 1). For example, id 7 gives slot 3 and id 8 also gives slot 3.
        // Ids 13 and 14 both toggle, and 15 starts login. Any click made while the view model is
        // null is ignored.
        switch (callbackID) {
            case 1: {
                // Copies the field once, so the null check and the call use the same reference
                // even if setViewModel runs at the same moment.
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onImageSourceSelected(0);
                break;
            }
            case 2: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onAgeSelected(0);
                break;
            }
            case 3: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onImageSourceSelected(1);
                break;
            }
            case 4: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onAgeSelected(1);
                break;
            }
            case 5: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onImageSourceSelected(2);
                break;
            }
            case 6: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onAgeSelected(2);
                break;
            }
            case 7: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onImageSourceSelected(3);
                break;
            }
            case 8: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onAgeSelected(3);
                break;
            }
            case 9: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onImageSourceSelected(4);
                break;
            }
            case 10: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onAgeSelected(4);
                break;
            }
            case 11: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onImageSourceSelected(5);
                break;
            }
            case 12: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.onAgeSelected(5);
                break;
            }
            case 13: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.toggleSelections();
                break;
            }
            case 14: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.toggleSelections();
                break;
            }
            case 15: {
                SettingsViewModel vModel2 = vModel;
                if (vModel2 != null) vModel2.startLogin();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them in one locked step. Changes that arrive while this pass
        // runs set fresh bits and lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners and the view model are read into locals once, so the whole pass uses one
        // consistent set.
        View.OnClickListener clickListener = menuClickListener;
        View.OnClickListener clickListener1 = backClickListener;
        View.OnClickListener clickListener2 = playClickListener;
        SettingsViewModel vm = vModel;
        Integer vmCount;
        int countIsNull;
        String address;
        String subtitle;
        int subtitleIsNull;
        String name;
        boolean saveEnabled;
        boolean optionSelected;
        boolean optionEnabled;
        int panelVisibility;
        boolean checked;
        String url0, url1, url2, url3, url4, url5;
        boolean empty0, empty1, empty2, empty3, empty4, empty5;
        int filledVisibility0, filledVisibility1, filledVisibility2, filledVisibility3, filledVisibility4,
                filledVisibility5;
        int emptyVisibility0, emptyVisibility1, emptyVisibility2, emptyVisibility3, emptyVisibility4,
                emptyVisibility5;

        // 0x18ff is 4096 plus 2048 plus all eight LiveData bits. When only listener bits (256,
        // 512, 1024) are set, no LiveData is read at all.
        if ((dirtyFlags & 0x18ffL) != 0L) {
            // 0x1801 covers a full rebind, a new view model, or a change to registration 0
            // (getAge).
            long countFlags = dirtyFlags & 0x1801L;
            if (countFlags != 0L) {
                LiveData<?> vmCount2 = null;
                if (vm != null) vmCount2 = vm.getAge();
                // Registers or moves the observer for slot 0. With a null view model the LiveData
                // is null, which drops the old registration.
                updateLiveDataRegistration(0, vmCount2);
                if (vmCount2 != null) vmCount = (Integer) vmCount2.getValue();
                else vmCount = null;
                countIsNull = (vmCount == null) ? 1 : 0;
                // When the count is non-null, bit 0x800000 is added to the local flags; the title
                // formatting below tests that bit. When the count is null, a different bit is
                // added and the title falls back to the default text.
                if (countFlags != 0L) dirtyFlags = dirtyFlags | (countIsNull != 0
                        ? 0x1000000L
                        : 0x800000L);
            } else {
                countIsNull = 0;
                vmCount = null;
            }
            // 0x1802 covers the address field, which reads getPassword().
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData<?> addressData = null;
                if (vm != null) addressData = vm.getPassword();
                updateLiveDataRegistration(1, addressData);
                if (addressData != null) address = (String) addressData.getValue();
                else address = null;
            } else {
                address = null;
            }
            // 0x1804 covers the subtitle, which comes from getTopic(). A null topic is recorded
            // here so that the default text can replace it later.
            long subtitleFlags = dirtyFlags & 0x1804L;
            if (subtitleFlags != 0L) {
                LiveData<?> subtitleData = null;
                if (vm != null) subtitleData = vm.getTopic();
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) subtitle = (String) subtitleData.getValue();
                else subtitle = null;
                subtitleIsNull = (subtitle == null) ? 1 : 0;
                if (subtitleFlags != 0L) dirtyFlags = dirtyFlags | (subtitleIsNull != 0
                        ? 65536L
                        : 32768L);
            } else {
                subtitle = null;
                subtitleIsNull = 0;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData<?> nameData = null;
                if (vm != null) nameData = vm.getUsername();
                updateLiveDataRegistration(3, nameData);
                if (nameData != null) name = (String) nameData.getValue();
                else name = null;
            } else {
                name = null;
            }
            // 0x1810 covers the login row. safeUnbox turns a null Boolean into false, so the row
            // stays disabled until the mediator holds true.
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData<?> saveEnabledData = null;
                if (vm != null) saveEnabledData = vm.getValidationMediator();
                updateLiveDataRegistration(4, saveEnabledData);
                saveEnabled = ViewDataBinding.safeUnbox(
                        saveEnabledData != null ? (Boolean) saveEnabledData.getValue() : null);
            } else {
                saveEnabled = false;
            }
            // 0x1820 covers the toggle pair. When getToggleEnabled() is true, the panel gets 8
            // (View.GONE), the first card is disabled and the second is enabled; when it is false,
            // all three are reversed.
            long optionFlags = dirtyFlags & 0x1820L;
            if (optionFlags != 0L) {
                LiveData<?> optionData = null;
                if (vm != null) optionData = vm.getToggleEnabled();
                updateLiveDataRegistration(5, optionData);
                optionSelected = ViewDataBinding.safeUnbox(
                        optionData != null ? (Boolean) optionData.getValue() : null);
                boolean optionNotSelected = !optionSelected;
                if (optionFlags != 0L) {
                    if (optionSelected)
                        dirtyFlags = dirtyFlags | 1099511627776L;
                    else dirtyFlags = dirtyFlags | 549755813888L;
                }
                panelVisibility = optionSelected ? 8 : 0;
                optionEnabled = ViewDataBinding.safeUnbox(optionNotSelected);
            } else {
                panelVisibility = 0;
                optionEnabled = false;
                optionSelected = false;
            }
            // 0x1840 covers the checkbox; a null value shows as unchecked.
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData<?> checkedData = null;
                if (vm != null) checkedData = vm.getBackgroundModeEnabled();
                updateLiveDataRegistration(6, checkedData);
                checked = ViewDataBinding.safeUnbox(
                        checkedData != null ? (Boolean) checkedData.getValue() : null);
            } else {
                checked = false;
            }
            // 0x1880 covers all six image slots, driven by one list from getImageUrls().
            long imageFlags = dirtyFlags & 0x1880L;
            if (imageFlags != 0L) {
                LiveData<?> vMArray2 = null;
                if (vm != null) vMArray2 = vm.getImageUrls();
                updateLiveDataRegistration(7, vMArray2);
                ArrayList<String> vMArray = null;
                if (vMArray2 != null) vMArray = (ArrayList<String>) vMArray2.getValue();
                if (vMArray != null) {
                    // getFromList returns null for a null list or an index past the end. A list of
                    // three URLs therefore leaves url3 to url5 null, just like a missing list.
                    url3 = ViewDataBinding.getFromList(vMArray, 3);
                    url4 = ViewDataBinding.getFromList(vMArray, 4);
                    url1 = ViewDataBinding.getFromList(vMArray, 1);
                    url2 = ViewDataBinding.getFromList(vMArray, 2);
                    url0 = ViewDataBinding.getFromList(vMArray, 0);
                    url5 = ViewDataBinding.getFromList(vMArray, 5);
                } else {
                    url5 = null;
                    url4 = null;
                    url3 = null;
                    url2 = null;
                    url1 = null;
                    url0 = null;
                }
                // An empty slot enables its add card and hides its image and remove card.
                empty3 = FormatUtil.isEmptyUrl(url3);
                empty4 = FormatUtil.isEmptyUrl(url4);
                empty1 = FormatUtil.isEmptyUrl(url1);
                empty2 = FormatUtil.isEmptyUrl(url2);
                empty0 = FormatUtil.isEmptyUrl(url0);
                empty5 = FormatUtil.isEmptyUrl(url5);

                // These ORs change only the local copy; mDirtyFlags was already cleared above, so
                // they never cause another rebind.
                if (imageFlags != 0L)
                    dirtyFlags = dirtyFlags | (empty3 ? 5242880L : 2621440L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (!empty3 ? 17179869184L : 8589934592L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (!empty4 ? 4294967296L : 2147483648L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (empty4 ? 18014673387388928L : 9007336693694464L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (empty1 ? 1125899973951488L : 562949986975744L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (!empty1 ? 17592186044416L : 8796093022208L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (empty2 ? 285873023221760L : 142936511610880L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (!empty2 ? 1073741824L : 536870912L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (!empty0 ? 68719476736L : 34359738368L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (empty0 ? 4503599627632640L : 2251799813816320L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (empty5 ? 268451840L : 134225920L);
                if ((dirtyFlags & 0x1880L) != 0L)
                    dirtyFlags = dirtyFlags | (!empty5 ? 70368744177664L : 35184372088832L);

                // The two visibilities of each slot are opposites. If empty0 is true,
                // filledVisibility0 is 8 (GONE) and emptyVisibility0 is 0 (VISIBLE); if a URL is
                // present, the values swap.
                emptyVisibility3 = !empty3 ? 8 : 0;
                emptyVisibility4 = !empty4 ? 8 : 0;
                filledVisibility4 = empty4 ? 8 : 0;
                filledVisibility1 = empty1 ? 8 : 0;
                filledVisibility2 = empty2 ? 8 : 0;
                emptyVisibility2 = !empty2 ? 8 : 0;
                emptyVisibility0 = !empty0 ? 8 : 0;
                filledVisibility0 = empty0 ? 8 : 0;
                filledVisibility5 = empty5 ? 8 : 0;
                emptyVisibility1 = !empty1 ? 8 : 0;
                filledVisibility3 = empty3 ? 8 : 0;
                emptyVisibility5 = !empty5 ? 8 : 0;
            } else {
                url3 = null;
                url5 = null;
                filledVisibility1 = 0;
                filledVisibility5 = 0;
                url2 = null;
                empty0 = false;
                url1 = null;
                filledVisibility0 = 0;
                filledVisibility3 = 0;
                empty3 = false;
                filledVisibility4 = 0;
                empty1 = false;
                emptyVisibility0 = 0;
                empty5 = false;
                emptyVisibility4 = 0;
                empty4 = false;
                emptyVisibility3 = 0;
                empty2 = false;
                emptyVisibility1 = 0;
                emptyVisibility5 = 0;
                url4 = null;
                filledVisibility2 = 0;
                url0 = null;
                emptyVisibility2 = 0;
            }
        } else {
            // Nothing from the view model is dirty; every write below that uses these locals is
            // skipped by its own mask.
            url3 = null;
            url5 = null;
            url4 = null;
            filledVisibility2 = 0;
            filledVisibility1 = 0;
            filledVisibility5 = 0;
            url2 = null;
            url0 = null;
            emptyVisibility2 = 0;
            empty0 = false;
            url1 = null;
            filledVisibility0 = 0;
            filledVisibility3 = 0;
            empty3 = false;
            filledVisibility4 = 0;
            subtitle = null;
            checked = false;
            empty1 = false;
            emptyVisibility0 = 0;
            empty5 = false;
            countIsNull = 0;
            subtitleIsNull = 0;
            emptyVisibility4 = 0;
            empty4 = false;
            vmCount = null;
            emptyVisibility3 = 0;
            empty2 = false;
            emptyVisibility1 = 0;
            emptyVisibility5 = 0;
            name = null;
            saveEnabled = false;
            panelVisibility = 0;
            address = null;
            optionEnabled = false;
            optionSelected = false;
        }

        String titleTextStr;
        // Formats the count into StringResources.countFormat only when the count was non-null. For
        // example, a count of 25 is passed as the single format argument.
        if ((dirtyFlags & 0x800000L) != 0L) {
            titleTextStr = titleText.getResources().getString(StringResources.countFormat, vmCount);
        } else {
            titleTextStr = null;
        }
        long subtitleDirty = dirtyFlags & 0x1804L;
        // A null topic is replaced by StringResources.defaultText; a non-null topic is used as is.
        if (subtitleDirty != 0L) {
            if (subtitleIsNull != 0) {
                subtitle = subtitleText.getResources().getString(StringResources.defaultText);
            }
        } else {
            subtitle = null;
        }
        long countDirty = dirtyFlags & 0x1801L;
        // A null count is replaced by the same default text, which overrides the null set above
        // for that case.
        if (countDirty != 0L) {
            if (countIsNull != 0) {
                titleTextStr = titleText.getResources().getString(StringResources.defaultText);
            }
        } else {
            titleTextStr = null;
        }
        // Applies each slot's state. For slot 0: slotImage0 and mboundView2 use filledVisibility0,
        // mboundView3 uses emptyVisibility0, and mboundView1 is enabled only while the slot is
        // empty. Slots 1 to 5 repeat the pattern on their own views.
        if ((dirtyFlags & 0x1880L) != 0L) {
            slotImage0.setVisibility(filledVisibility0);
            BindingAdapters.loadImage(slotImage0, url0);
            slotImage1.setVisibility(filledVisibility1);
            BindingAdapters.loadImage(slotImage1, url1);
            slotImage2.setVisibility(filledVisibility2);
            BindingAdapters.loadImage(slotImage2, url2);
            slotImage3.setVisibility(filledVisibility3);
            BindingAdapters.loadImage(slotImage3, url3);
            slotImage4.setVisibility(filledVisibility4);
            BindingAdapters.loadImage(slotImage4, url4);
            slotImage5.setVisibility(filledVisibility5);
            BindingAdapters.loadImage(slotImage5, url5);
            mboundView1.setEnabled(empty0);
            mboundView10.setVisibility(filledVisibility2);
            mboundView11.setVisibility(emptyVisibility2);
            mboundView13.setEnabled(empty3);
            mboundView14.setVisibility(filledVisibility3);
            mboundView15.setVisibility(emptyVisibility3);
            mboundView17.setEnabled(empty4);
            mboundView18.setVisibility(filledVisibility4);
            mboundView19.setVisibility(emptyVisibility4);
            mboundView2.setVisibility(filledVisibility0);
            mboundView21.setEnabled(empty5);
            mboundView22.setVisibility(filledVisibility5);
            mboundView23.setVisibility(emptyVisibility5);
            mboundView3.setVisibility(emptyVisibility0);
            mboundView5.setEnabled(empty1);
            mboundView6.setVisibility(filledVisibility1);
            mboundView7.setVisibility(emptyVisibility1);
            mboundView9.setEnabled(empty2);
        }
        // Runs only on a full rebind (4096). It attaches the final click callbacks and the two-way
        // watchers; doing it once is enough because those objects never change.
        if ((dirtyFlags & 0x1000L) != 0L) {
            mboundView1.setOnClickListener(mCallback1);
            mboundView10.setOnClickListener(mCallback6);
            mboundView13.setOnClickListener(mCallback7);
            mboundView14.setOnClickListener(mCallback8);
            mboundView17.setOnClickListener(mCallback9);
            mboundView18.setOnClickListener(mCallback10);
            mboundView2.setOnClickListener(mCallback2);
            mboundView21.setOnClickListener(mCallback11);
            mboundView22.setOnClickListener(mCallback12);
            mboundView25.setOnClickListener(mCallback13);
            mboundView26.setOnClickListener(mCallback14);
            // The three null listeners mean only the inverse listener is notified, so every edit
            // runs nameFieldandroidTextAttrChanged.
            TextBindingAdapter.setTextWatcher(nameField, null, null, null, nameFieldandroidTextAttrChanged);
            TextBindingAdapter.setTextWatcher(adressField, null, null, null, adressFieldandroidTextAttrChanged);
            CheckedBindingAdapter.setListeners(checkBox, null, checkChecked);
            // The link label from StringResources.linkLabel is wrapped in square brackets; a label
            // of "Terms" would show as "[Terms]".
            TextBindingAdapter.setText(linkText,
                    "[" + linkText.getResources().getString(StringResources.linkLabel) + "]");
            layoutTertiary.setOnClickListener(mCallback15);
            mboundView5.setOnClickListener(mCallback3);
            mboundView6.setOnClickListener(mCallback4);
            mboundView9.setOnClickListener(mCallback5);
        }
        // Both toggle cards and the panel take the values worked out from getToggleEnabled(), so
        // exactly one of the two cards is enabled at a time.
        if ((dirtyFlags & 0x1820L) != 0L) {
            mboundView25.setEnabled(optionEnabled);
            mboundView26.setEnabled(optionSelected);
            panelLayout.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextBindingAdapter.setText(nameField, name);
        }
        // 0x1200 is a full rebind or a new back listener; the listener may be null, which clears
        // the click handler.
        if ((dirtyFlags & 0x1200L) != 0L) {
            titleText.setOnClickListener(clickListener1);
        }
        // Shares the mask with the count block above, so the title is written exactly when the
        // count or the view model changed.
        if (countDirty != 0L) {
            TextBindingAdapter.setText(titleText, titleTextStr);
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            subtitleText.setOnClickListener(clickListener);
        }
        // Writes either the topic or the default text, using the same mask that decided between
        // them.
        if (subtitleDirty != 0L) {
            TextBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextBindingAdapter.setText(adressField, address);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            CheckedBindingAdapter.setChecked(checkBox, checked);
        }
        if ((dirtyFlags & 0x1400L) != 0L) {
            linkText.setOnClickListener(clickListener2);
        }
        // Enables the login row only when the validation mediator holds true, under the 0x1810
        // mask.
        if ((dirtyFlags & 0x1810L) != 0L) {
            layoutTertiary.setEnabled(saveEnabled);
        }
    }
}
