package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.BindingAdapters;
import callback.CheckedChangeHandler;
import callback.TextChangeHandler;
import presenter.CallPresenter;
import app.resources.ResourceIds;

/**
 * Binding for a switch with a text field: the switch state is two-way bound to showError and
 * controls whether the input layout is visible.
 */
public class SwitchFieldBinding extends SwitchFieldBindingBase implements TextChangeHandler.TextChangeListener, CheckedChangeHandler.CheckedCallback {

    @Nullable
    private static final androidx.databinding.n_2.i_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Writes the switch state back into the bound variable
    private androidx.databinding.g_2 switchViewCheckedInverseListener = new androidx.databinding.g_2() {
        @Override
        public void a() {
            boolean checked = SwitchFieldBinding.this.switchView.isChecked();
            SwitchFieldBinding binding = SwitchFieldBinding.this;
            Boolean currentShowError = binding.showError;
            if (binding != null) {
                binding.setShowError(checked);
            }
        }
    };

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final q8.a_2 inputFieldandroidTextAttrChanged;
    private final CompoundButton.OnCheckedChangeListener switchViewAndroidCheckedAttrChanged;

    public SwitchFieldBinding(@NonNull androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 to 5, as read by the private constructor.
        this(bindingComponent, root,
                androidx.databinding.n_2.G(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean B() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void D() {
        synchronized (this) {
            // 0x100 is the full-rebind bit, included in every mask below.
            dirtyFlags = 0x100L;
        }
        L();
    }

    @Override
    protected boolean H(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean T(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (176 == variableId) {
            setSupportText((String) variable);
        } else if (98 == variableId) {
            setCallback((CallPresenter) variable);
        } else if (177 == variableId) {
            setHintText((String) variable);
        } else if (173 == variableId) {
            setHelperText((String) variable);
        } else if (28 == variableId) {
            setShowError((Boolean) variable);
        } else if (174 == variableId) {
            setSuffixText((String) variable);
        } else if (45 == variableId) {
            setInputText((String) variable);
        } else if (59 == variableId) {
            setEnabledState((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowError(@Nullable Boolean showError) {
        this.showError = showError;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        h(28);
        super.L();
    }

    public void setInputText(@Nullable String inputText) {
        this.inputText = inputText;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        h(45);
        super.L();
    }

    public void setEnabledState(@Nullable Boolean enabledState) {
        this.enabledState = enabledState;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        h(59);
        super.L();
    }

    public void setCallback(@Nullable CallPresenter callback) {
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        h(98);
        super.L();
    }

    @Override
    public final e8.C_2 onTextChanged(int sourceId) {
        CallPresenter callback = this.callback;
        if (callback != null) {
            TextInputEditText inputField = this.inputField;
            if (inputField != null) {
                inputField.getText();
                if (this.inputField.getText() != null) {
                    this.inputField.getText().toString();
                    callback.onTextChanged(this.inputField.getText().toString());
                }
            }
        }
        return null;
    }

    public void setHelperText(@Nullable String helperText) {
        this.helperText = helperText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        h(173);
        super.L();
    }

    public void setSuffixText(@Nullable String suffixText) {
        this.suffixText = suffixText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        h(174);
        super.L();
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean checked) {
        CallPresenter callback = this.callback;
        if (callback != null) {
            callback.onCheckedChanged(checked);
        }
    }

    public void setSupportText(@Nullable String supportText) {
        this.supportText = supportText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        h(176);
        super.L();
    }

    public void setHintText(@Nullable String hintText) {
        this.hintText = hintText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        h(177);
        super.L();
    }

    @Override
    protected void o() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String supportText = this.supportText;
        String hintText = this.hintText;
        String helperText = this.helperText;
        Boolean showError = this.showError;
        String suffixText = this.suffixText;
        String inputText = this.inputText;
        Boolean enabledState = this.enabledState;
        // The helper text is enabled only when the support text is non-empty; null counts as
        // empty.
        boolean helperTextEnabled = (dirtyFlags & 0x101L) != 0L
                && (supportText != null ? supportText.length() : 0) > 0;
        long helperTextFlags = dirtyFlags & 0x108L;
        int gone = 8;
        int helperTextVisibility;
        if (helperTextFlags != 0L) {
            boolean hasHelperText = (helperText != null ? helperText.length() : 0) > 0;
            if (helperTextFlags != 0L) {
                dirtyFlags |= hasHelperText ? 0x4000L : 0x2000L;
            }
            helperTextVisibility = hasHelperText ? 0 : 8;
        } else {
            helperTextVisibility = 0;
        }
        long showErrorFlags = dirtyFlags & 0x110L;
        boolean checked;
        int inputLayoutVisibility;
        if (showErrorFlags != 0L) {
            // A null showError unboxes to false, so the input layout is GONE (8) and the switch is
            // unchecked.
            checked = androidx.databinding.n_2.O(showError);
            if (showErrorFlags != 0L) {
                dirtyFlags |= checked ? 0x1000L : 0x800L;
            }
            inputLayoutVisibility = checked ? 0 : 8;
        } else {
            checked = false;
            inputLayoutVisibility = 0;
        }
        long suffixTextFlags = dirtyFlags & 0x120L;
        int suffixTextVisibility;
        if (suffixTextFlags != 0L) {
            boolean hasSuffixText = (suffixText != null ? suffixText.length() : 0) > 0;
            if (suffixTextFlags != 0L) {
                dirtyFlags |= hasSuffixText ? 0x10000L : 0x8000L;
            }
            suffixTextVisibility = hasSuffixText ? 0 : gone;
        } else {
            suffixTextVisibility = 0;
        }
        long enabledStateFlags = dirtyFlags & 0x180L;
        boolean enabledStateNull;
        if (enabledStateFlags != 0L) {
            enabledStateNull = enabledState == null;
            if (enabledStateFlags != 0L) {
                dirtyFlags |= enabledStateNull ? 0x400L : 0x200L;
            }
        } else {
            enabledStateNull = false;
        }
        long enabledFlags = dirtyFlags & 0x180L;
        boolean enabled;
        if (enabledFlags != 0L) {
            // a missing enabled state means enabled
            enabled = enabledStateNull ? true : enabledState.booleanValue();
        } else {
            enabled = false;
        }
        if (enabledFlags != 0L) {
            rootLayout.setEnabled(enabled);
            switchView.setEnabled(enabled);
            inputLayout.setEnabled(enabled);
            helperTextView.setEnabled(enabled);
            supportTextView.setEnabled(enabled);
        }
        // One-time setup: the view id, the two-way switch listeners, the text watcher and input
        // type 524288 are installed only on the full rebind.
        if ((0x100L & dirtyFlags) != 0L) {
            BindingAdapters.bindViewId(rootLayout, ResourceIds.switchFieldRoot);
            X.b_2.b(switchView, switchViewAndroidCheckedAttrChanged, switchViewCheckedInverseListener);
            BindingAdapters.setOnTextChanged(inputField, inputFieldandroidTextAttrChanged);
            if (androidx.databinding.n_2.w() >= 3) {
                inputField.setInputType(524288);
            }
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            // Setting checked here can fire the inverse listener; setShowError then re-marks 0x10,
            // and the next pass reapplies the same value, so the loop settles.
            X.b_2.a(switchView, checked);
            inputLayout.setVisibility(inputLayoutVisibility);
        }
        if ((0x140L & dirtyFlags) != 0L) {
            X.h_2.e(inputField, inputText);
        }
        if ((0x104L & dirtyFlags) != 0L) {
            inputLayout.setHint(hintText);
        }
        if ((0x101L & dirtyFlags) != 0L) {
            inputLayout.setHelperText(supportText);
            inputLayout.setHelperTextEnabled(helperTextEnabled);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            X.h_2.e(helperTextView, helperText);
            helperTextView.setVisibility(helperTextVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            // The suffix text goes into supportTextView and hides when it is empty; the two names
            // differ by design of the setters, not by mistake in the order.
            X.h_2.e(supportTextView, suffixText);
            supportTextView.setVisibility(suffixTextVisibility);
        }
    }

    private SwitchFieldBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, so H always returns false.
        super(bindingComponent, root, 0, (SwitchMaterial) bindings[1], (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        switchView.setTag(null);
        inputField.setTag(null);
        inputLayout.setTag(null);
        helperTextView.setTag(null);
        supportTextView.setTag(null);
        S(root);
        inputFieldandroidTextAttrChanged = new TextChangeHandler(this, 2);
        switchViewAndroidCheckedAttrChanged = new CheckedChangeHandler(this, 1);
        D();
    }
}
