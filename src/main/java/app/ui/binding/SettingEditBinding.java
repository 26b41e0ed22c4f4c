/*
 * Binds a DialogViewModel onto a layout: labels and visibility flags from the model go onto text
 * views, an icon, a switch and a text input, and three clickable views call back into the model.
 * Setting the model marks bit 0x2 and invalidateAll marks bit 0x4. A change in the model's
 * loadingState LiveData marks bit 0x1 through onFieldChange. executeBindings consumes these bits
 * and refreshes only what they cover. Two listeners carry user edits back into the model, the
 * switch state into loadingState and the input text into the neutral label; these listeners and
 * the click handlers are attached only on the invalidate pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.daldefen.videochat.views.SettingTextInputEditText;

import app.adapters.BindingAdapters;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.item.viewmodel.DialogViewModel;
import app.resources.StringIds;

public class SettingEditBinding extends SettingInputBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds = null;

    // views
    private final LinearLayout containerLayout;

    private final ImageView avatarView;

    private final TextView nameText;

    private final TextView phoneText;

    private final TextView emailText;

    private final TextView genderText;

    private final TextView birthdayText;

    private final LinearLayout bottomLayout;

    private final SwitchMaterial toggleSwitch;

    private final TextView actionText;

    // listeners
    private final View.OnClickListener mAndroidViewViewOnClickListener;

    private final View.OnClickListener mAndroidViewViewOnClickListener1;

    private final View.OnClickListener mAndroidViewViewOnClickListener2;

    /**
     * Bits: 0x1 means loadingState changed, 0x2 means the view model was replaced, and 0x4 means a
     * full rebind. The field starts with all bits set, then the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public SettingEditBinding(DataBindingComponent bindingComponent, View root) {
        // Maps twelve views into a slot-indexed array, which the private constructor reads by
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    private SettingEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the single observed LiveData, loadingState in slot 0.
        // Slots 6 and 5 are handed to the superclass as the edit text and its TextInputLayout,
        // which this class then uses as inputEdit and inputLayout.
        super(bindingComponent, root, 1,
                (SettingTextInputEditText) bindings[6],
                (TextInputLayout) bindings[5]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[10];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[11];
        this.phoneText.setTag(null);
        this.emailText = (TextView) bindings[2];
        this.emailText.setTag(null);
        this.genderText = (TextView) bindings[3];
        this.genderText.setTag(null);
        this.birthdayText = (TextView) bindings[4];
        this.birthdayText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.toggleSwitch = (SwitchMaterial) bindings[8];
        this.toggleSwitch.setTag(null);
        this.actionText = (TextView) bindings[9];
        this.actionText.setTag(null);
        this.inputEdit.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries an id that onClick switches on: 1 is cancel, 2 is delete and 3
        // is confirm. The listeners are created once and reused on every rebind.
        this.mAndroidViewViewOnClickListener = new ClickHandler(this, 1);
        this.mAndroidViewViewOnClickListener1 = new ClickHandler(this, 2);
        this.mAndroidViewViewOnClickListener2 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the loadingState LiveData registered in executeBindings; any
                // other local field id is ignored.
                return markDirtyCheck((MutableLiveData<?>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Only variable id 193 is accepted; returning false tells the caller that this binding has
        // no such variable.
        if (193 == variableId) {
            setInputViewModel((DialogViewModel) variableValue);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the model in the inherited viewModel field and marks bit 0x2, so the next
     * executeBindings re-reads every label and flag and re-registers the loadingState LiveData.
     */
    @Override
    public void setInputViewModel(DialogViewModel inputViewModel) {
        this.viewModel = inputViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read into a local once, so the whole pass uses a single model reference.
        DialogViewModel inputViewModel = this.viewModel;

        // These defaults stay in place when the model is null: strings are null, the icon is 0,
        // and every boolean is false, which maps each controlled view to GONE below.
        String secondaryLabel = null;
        String message = null;
        String cancelLabel = null;
        String okLabel = null;
        int iconRes = 0;
        String title = null;
        String tertiaryLabel = null;
        String neutralLabel = null;
        String deleteLabel = null;
        int neutralVisibility = 0;
        boolean cancelLabelMissing = false;
        int cancelVisibility = 0;
        int okVisibility = 0;
        int dismissVisibility = 0;
        int titledVisibility = 0;
        boolean deleteLabelMissing = false;
        int busyVisibility = 0;
        int deleteVisibility = 0;
        int cancelButtonVisibility = 0;
        boolean helperTextEnabled = false;
        boolean loadingChecked = false;

        // Mask 0x7 covers all three bits. The model reads below need bit 0x2 or 0x4, while the
        // LiveData value is re-read on any of the three bits, including a lone loadingState
        // change.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                boolean neutralEnabled = false;
                boolean cancelEnabled = false;
                boolean okEnabled = false;
                boolean dismissOnTouch = false;
                boolean titled = false;
                boolean busy = false;
                boolean deleteEnabled = false;
                boolean cancelButtonVisible = false;

                if (inputViewModel != null) {
                    secondaryLabel = inputViewModel.getSecondaryLabel();
                    message = inputViewModel.getMessage();
                    neutralEnabled = inputViewModel.isNeutralEnabled();
                    cancelLabel = inputViewModel.getCancelLabel();
                    cancelEnabled = inputViewModel.isCancelEnabled();
                    okEnabled = inputViewModel.isOkEnabled();
                    okLabel = inputViewModel.getOkLabel();
                    iconRes = inputViewModel.getIconRes();
                    title = inputViewModel.getTitle();
                    dismissOnTouch = inputViewModel.isDismissOnTouch();
                    tertiaryLabel = inputViewModel.getTertiaryLabel();
                    titled = inputViewModel.isTitled();
                    neutralLabel = inputViewModel.getNeutralLabel();
                    deleteLabel = inputViewModel.getDeleteLabel();
                    busy = inputViewModel.isBusy();
                    deleteEnabled = inputViewModel.isDeleteEnabled();
                    cancelButtonVisible = inputViewModel.isCancelButtonVisible();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= neutralEnabled ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= cancelEnabled ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= okEnabled ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= dismissOnTouch ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= titled ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= busy ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= deleteEnabled ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= cancelButtonVisible ? 0x100000L : 0x80000L;
                }
                // Each enable flag becomes VISIBLE when true and GONE when false, so a hidden
                // control takes no space in the layout.
                neutralVisibility = neutralEnabled ? View.VISIBLE : View.GONE;
                // A null cancel or delete label falls back to the StringIds.cancel or
                // StringIds.delete resource below; an empty, non-null label is kept as it is.
                cancelLabelMissing = cancelLabel == null;
                cancelVisibility = cancelEnabled ? View.VISIBLE : View.GONE;
                okVisibility = okEnabled ? View.VISIBLE : View.GONE;
                dismissVisibility = dismissOnTouch ? View.VISIBLE : View.GONE;
                titledVisibility = titled ? View.VISIBLE : View.GONE;
                deleteLabelMissing = deleteLabel == null;
                busyVisibility = busy ? View.VISIBLE : View.GONE;
                deleteVisibility = deleteEnabled ? View.VISIBLE : View.GONE;
                cancelButtonVisibility = cancelButtonVisible ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= cancelLabelMissing ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= deleteLabelMissing ? 0x40000L : 0x20000L;
                }
                // helper text is shown only when the tertiary label has text
                helperTextEnabled = (tertiaryLabel != null ? tertiaryLabel.length() : 0) > 0;
            }

            LiveData<Boolean> loadingState = null;
            if (inputViewModel != null) {
                // read inputViewModel.loadingState
                loadingState = inputViewModel.getLoadingState();
            }
            // Registers loadingState as local field 0 so that its changes reach onFieldChange.
            // Passing null, as happens when the model is null, drops any earlier registration, and
            // a new model moves the observer to its own LiveData.
            updateLiveDataRegistration(0, loadingState);

            // A missing LiveData or a null value unboxes to false, which leaves the switch
            // unchecked.
            loadingChecked = safeUnbox(loadingState != null ? loadingState.getValue() : null);
        }

        long modelFlags = dirtyFlags & 0x6L;
        String actionLabel = null;
        String deleteText = null;
        if (modelFlags != 0) {
            // Example: a null cancelLabel shows the cancel resource string, while a cancelLabel of
            // "Close" is shown as it is.
            actionLabel = cancelLabelMissing ? actionText.getResources().getString(StringIds.cancel) : cancelLabel;
            deleteText = deleteLabelMissing ? nameText.getResources().getString(StringIds.delete) : deleteLabel;
        }
        if (modelFlags != 0) {
            if (getBuildSdkInt() >= 4) {
                this.avatarView.setContentDescription(title);
            }
            // Widget roles follow the model fields, not the view names. nameText shows the delete
            // label, phoneText the OK label, emailText the title, genderText the message and
            // actionText the cancel label. The input shows neutralLabel, with secondaryLabel as
            // its hint and tertiaryLabel as its helper text.
            BindingAdapters.setImageResource(this.avatarView, iconRes);
            // The icon is visible only while the model is busy. birthdayText gets no text here and
            // only follows cancelButtonVisible, and bottomLayout follows dismissOnTouch.
            this.avatarView.setVisibility(busyVisibility);
            TextBindingAdapter.setText(this.nameText, deleteText);
            this.nameText.setVisibility(deleteVisibility);
            TextBindingAdapter.setText(this.phoneText, okLabel);
            this.phoneText.setVisibility(okVisibility);
            TextBindingAdapter.setText(this.emailText, title);
            this.emailText.setVisibility(titledVisibility);
            TextBindingAdapter.setText(this.genderText, message);
            this.birthdayText.setVisibility(cancelButtonVisibility);
            this.bottomLayout.setVisibility(dismissVisibility);
            TextBindingAdapter.setText(this.actionText, actionLabel);
            this.actionText.setVisibility(cancelVisibility);
            TextBindingAdapter.setText(this.inputEdit, neutralLabel);
            this.inputLayout.setHint(secondaryLabel);
            this.inputLayout.setVisibility(neutralVisibility);
            this.inputLayout.setHelperText(tertiaryLabel);
            this.inputLayout.setHelperTextEnabled(helperTextEnabled);
        }
        // Runs only on the invalidate pass (bit 0x4). Clicks on nameText, phoneText and actionText
        // go to delete, confirm and cancel, and the two inverse listeners are hooked to the switch
        // and the input. Swapping the model alone does not reattach them; instead, the listeners
        // read viewModel when each event happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nameText.setOnClickListener(mAndroidViewViewOnClickListener1);
            this.phoneText.setOnClickListener(mAndroidViewViewOnClickListener2);
            CheckedBindingAdapter.setListeners(this.toggleSwitch, null, checkedListener);
            this.actionText.setOnClickListener(mAndroidViewViewOnClickListener);
            TextBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputListener);
            if (getBuildSdkInt() >= 3) {
                // password input type
                this.inputEdit.setInputType(129);
            }
        }
        // The switch follows loadingState on every pass that touched any of the three bits. A
        // value written back by checkedListener returns here through onFieldChange and bit 0x1.
        if ((dirtyFlags & 0x7L) != 0) {
            CheckedBindingAdapter.setChecked(this.toggleSwitch, loadingChecked);
        }
    }

    /**
     * Handles changes on the loadingState LiveData. fieldId 0 marks bit 0x1 and returns true, so
     * the base class schedules a rebind; any other id reports no change.
     */
    private boolean markDirtyCheck(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatch target for the three ClickHandler instances: id 1 cancels, 2 deletes and 3
     * confirms, each on the model that is current at click time. With no model, or with an unknown
     * id, the click does nothing.
     */
    @Override
    public final void onClick(int singleClickId, View view) {
        if (singleClickId != 1) {
            if (singleClickId != 2) {
                if (singleClickId == 3) {
                    DialogViewModel inputViewModel = viewModel;
                    if (inputViewModel != null) {
                        inputViewModel.confirm();
                    }
                }
            } else {
                DialogViewModel inputViewModel = viewModel;
                if (inputViewModel != null) {
                    inputViewModel.delete();
                }
            }
        } else {
            DialogViewModel inputViewModel = viewModel;
            if (inputViewModel != null) {
                inputViewModel.cancel();
            }
        }
    }

    // writes the switch state back into viewModel.loadingState
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg = toggleSwitch.isChecked();
            DialogViewModel inputViewModel = viewModel;
            // When the model or its loadingState is null, the write-back is skipped and toggling
            // changes only the widget.
            if (inputViewModel != null) {
                MutableLiveData<Boolean> loadingState = inputViewModel.getLoadingState();
                if (loadingState != null) {
                    loadingState.setValue(callbackArg);
                }
            }
        }
    };

    // writes the edited text back into viewModel.neutralLabel
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each change reported by the text watcher is copied into the model's neutral label,
            // which the next model or invalidate pass writes back into the same input.
            String callbackArg = TextBindingAdapter.getTextString(inputEdit);
            DialogViewModel inputViewModel = viewModel;
            if (inputViewModel != null) {
                inputViewModel.setNeutralLabel(callbackArg);
            }
        }
    };
}
