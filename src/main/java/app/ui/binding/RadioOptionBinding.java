/*
 * Binds a form card holding six radio buttons, a text input and two clickable labels to a
 * RadioViewModel. It observes the model's selected MediatorLiveData in slot 0 and its input text
 * MutableLiveData in slot 1. Their changes and the setters raise dirty bits, which executeBindings
 * turns into view updates. Text flows both ways: executeBindings writes the model's text into the
 * input, and textWatcher copies edits back into the model's LiveData. Tapping enabledText calls
 * the model's onConfirmClick, and labelText carries the cancel listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import app.viewmodel.RadioViewModel;
import app.resources.ResourceIds;
import app.bindingadapters.TextBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

public class RadioOptionBinding extends RadioFormBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 10, the options card and six radio buttons, are found by view id. This
        // binding sets no values on them and only passes them to the base.
        sViewsWithIds.put(ResourceIds.optionsCard, 4);
        sViewsWithIds.put(ResourceIds.radioOption1, 5);
        sViewsWithIds.put(ResourceIds.radioOption2, 6);
        sViewsWithIds.put(ResourceIds.radioOption3, 7);
        sViewsWithIds.put(ResourceIds.radioOption4, 8);
        sViewsWithIds.put(ResourceIds.radioOption5, 9);
        sViewsWithIds.put(ResourceIds.radioOption6, 10);
    }

    private final TextView enabledText;
    private final TextView labelText;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    // writes the edited text back into the view model
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current input text and stores it in the model's inputText. With no model,
            // or a null inputText, the edit is dropped.
            String callbackArg0 = TextBindingAdapter.getTextString(RadioOptionBinding.this.input);
            RadioViewModel model = RadioOptionBinding.this.viewModel;
            if (model != null) {
                MutableLiveData<String> modelInputText = model.getInputText();
                if (modelInputText != null) {
                    modelInputText.setValue(callbackArg0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 selected, 0x2 input text, 0x4 cancel listener, 0x10 view model, 0x20 full rebind.
     */
    private long dirtyFlags = -1L;

    public RadioOptionBinding(DataBindingComponent bindingComponent, View v) {
        // 11 slots: the root at 0, the input at 1, labelText at 2, enabledText at 3, then the
        // id-mapped views at 4 to 10.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 11, includedLayouts, sViewsWithIds));
    }

    private RadioOptionBinding(DataBindingComponent bindingComponent, View v, Object[] o) {
        // There are two observed LiveData fields, selected and input text.
        super(bindingComponent, v, 2
                , (CardView) o[4]
                , (AppCompatRadioButton) o[5]
                , (AppCompatRadioButton) o[6]
                , (AppCompatRadioButton) o[7]
                , (AppCompatRadioButton) o[8]
                , (AppCompatRadioButton) o[9]
                , (AppCompatRadioButton) o[10]
                , (TextInputEditText) o[1]
        );
        this.enabledText = (TextView) o[3];
        this.enabledText.setTag(null);
        this.labelText = (TextView) o[2];
        this.labelText.setTag(null);
        this.input.setTag(null);
        this.rootLayout = (ConstraintLayout) o[0];
        this.rootLayout.setTag(null);
        setRootTag(v);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask that executeBindings checks. This bit alone refreshes all
            // views and installs the text watcher and the click listener.
            dirtyFlags = 0x20L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Three variable ids are accepted, and any other id returns false.
        boolean variableSet = true;
        if (18 == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        } else if (181 == variableId) {
            setExtraClickListener((View.OnClickListener) variable);
        } else if (193 == variableId) {
            setViewModel((RadioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCancelClickListener(View.OnClickListener CancelClickListener) {
        // Bit 0x4 makes the next pass apply this listener to labelText again.
        this.cancelClickListener = CancelClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RadioViewModel ViewModel) {
        // Bit 0x10 makes the next pass read both LiveData from the new model and move the slot 0
        // and slot 1 observers onto them.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    public void setExtraClickListener(View.OnClickListener ExtraClickListener) {
        this.extraClickListener = ExtraClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The slot numbers match the updateLiveDataRegistration calls: 0 is selected, 1 is
            // input text. LiveData reports its changes with fieldId 0.
            case 0:
                return onChangeField0((MediatorLiveData<?>) object, fieldId);
            case 1:
                return onChangeField1((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(MediatorLiveData<?> modelSelected, int fieldId) {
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

    private boolean onChangeField1(MutableLiveData<?> modelInputText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock, so changes that arrive
        // during this pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener cancelClickListener = this.cancelClickListener;
        RadioViewModel model = this.viewModel;
        long cancelListenerDirty = dirtyFlags & 0x24L;
        boolean modelSelected = false;
        String textValue;
        // 0x33 covers both LiveData bits, the model and a full rebind. Only the values whose bits
        // are set are read.
        if ((dirtyFlags & 0x33L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<Boolean> modelSelected1;
                if (model != null) {
                    modelSelected1 = model.getSelected();
                } else {
                    modelSelected1 = null;
                }
                updateLiveDataRegistration(0, modelSelected1);
                // A null model or a null value unboxes to false, which disables enabledText.
                modelSelected = ViewDataBinding.safeUnbox(modelSelected1 != null ? modelSelected1.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<String> modelInputText;
                if (model != null) {
                    modelInputText = model.getInputText();
                } else {
                    modelInputText = null;
                }
                updateLiveDataRegistration(1, modelInputText);
                if (modelInputText != null) {
                    textValue = modelInputText.getValue();
                } else {
                    textValue = null;
                }
            } else {
                textValue = null;
            }
        } else {
            textValue = null;
        }
        // The input text is written when the text or the model changes. A null model writes null.
        if ((dirtyFlags & 0x32L) != 0L) {
            TextBindingAdapter.setText(this.input, textValue);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The watcher is installed only on a full rebind. It reads viewModel when it fires, so
            // replacing the model needs no new watcher.
            TextBindingAdapter.setTextWatcher(this.input, null, null, null, textWatcher);
            this.enabledText.setOnClickListener(clickListener);
        }
        if (cancelListenerDirty != 0L) {
            // labelText, not enabledText, carries the cancel listener, and a null listener clears
            // it.
            this.labelText.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // Example: if selected is true, enabledText is enabled and its tap reaches
            // onConfirmClick. If selected is false or null, it is disabled.
            this.enabledText.setEnabled(modelSelected);
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Reads viewModel at click time, and the click does nothing when no model is set.
        RadioViewModel model = this.viewModel;
        if (model != null) {
            model.onConfirmClick();
        }
    }
}
