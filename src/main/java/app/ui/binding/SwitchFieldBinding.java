/*
 * Binds a switch row with a text input to eight variables and forwards user input to a
 * CallPresenter. Each setter stores its value, sets one bit in dirtyFlags, reports the change and
 * requests a rebind. executeBindings snapshots and clears the bits, works out visibilities and the
 * enabled state, and updates only the views whose mask is dirty. A full rebind (bit 0x100) also
 * attaches the checked and text listeners. The switch state is fed back through setShowError and
 * passed to the callback through onCheckedChanged, while typed text reaches the callback through
 * onTextChanged.
 */
package app.ui.binding;

import app.bindingadapters.CheckedBindingAdapter;

import app.bindingadapters.TextBindingAdapter;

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
import app.presenter.CallPresenter;
import app.resources.ResourceIds;

public class SwitchFieldBinding extends SwitchFormBinding implements TextChangeHandler.TextChangeListener, CheckedChangeHandler.CheckedCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Writes the switch state back into the bound variable
    private androidx.databinding.InverseBindingListener switchViewCheckedInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = SwitchFieldBinding.this.toggle.isChecked();
            SwitchFieldBinding binding = SwitchFieldBinding.this;
            Boolean currentShowError = binding.checked;
            if (binding != null) {
                // setShowError sets bit 0x10, so the next pass applies the checked state again and
                // shows the input layout only while the switch is on.
                binding.setShowError(checked);
            }
        }
    };

    /**
     * Bits: 0x1 support, 0x2 callback, 0x4 hint, 0x8 helper, 0x10 showError, 0x20 suffix, 0x40
     * input, 0x80 enabled, 0x100 full rebind. The value -1 marks all of them dirty before the
     * first pass.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    /**
     * These route to onTextChanged (source 2) and onCheckedChanged (source 1). They are created in
     * the constructor and attached in the full-rebind pass.
     */
    private final kotlin.jvm.functions.Function0<kotlin.Unit> inputFieldandroidTextAttrChanged;
    private final CompoundButton.OnCheckedChangeListener switchViewAndroidCheckedAttrChanged;

    public SwitchFieldBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x100, which every view-updating mask in executeBindings
            // includes.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
        // false, and a known id with a value of the wrong type fails at the cast.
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
        this.checked = showError;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setInputText(@Nullable String inputText) {
        this.value = inputText;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void setEnabledState(@Nullable Boolean enabledState) {
        this.enabled = enabledState;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setCallback(@Nullable CallPresenter callback) {
        this.action = callback;
        synchronized (this) {
            // Bit 0x2 is in no mask of executeBindings. The callback is read only when a text or
            // checked event arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public final kotlin.Unit onTextChanged(int sourceId) {
        // The callback and the text are read at event time, so a callback set later takes effect
        // without a rebind. Nothing is sent when the callback, the input or its text is null.
        CallPresenter callback = this.action;
        if (callback != null) {
            TextInputEditText input = this.input;
            if (input != null) {
                input.getText();
                if (this.input.getText() != null) {
                    this.input.getText().toString();
                    callback.onTextChanged(this.input.getText().toString());
                }
            }
        }
        return null;
    }

    public void setHelperText(@Nullable String helperText) {
        this.titles = helperText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    public void setSuffixText(@Nullable String suffixText) {
        this.summarys = suffixText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean checked) {
        CallPresenter callback = this.action;
        if (callback != null) {
            // Forwards the new state whatever the sourceId is. With no callback the event is
            // dropped.
            callback.onToggled(checked);
        }
    }

    public void setSupportText(@Nullable String supportText) {
        this.label = supportText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    public void setHintText(@Nullable String hintText) {
        this.hint = hintText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String supportText = this.label;
        String hintText = this.hint;
        String helperText = this.titles;
        Boolean showError = this.checked;
        String suffixText = this.summarys;
        String inputText = this.value;
        Boolean enabledState = this.enabled;
        // Helper text is enabled only when supportText is non-empty; null or an empty string gives
        // length 0 and false. When 0x101 is not dirty the false is never applied.
        boolean helperTextEnabled = (dirtyFlags & 0x101L) != 0L
                && (supportText != null ? supportText.length() : 0) > 0;
        long helperTextFlags = dirtyFlags & 0x108L;
        int gone = 8;
        int helperTextVisibility;
        // For example, a four-character helperText makes title VISIBLE (0), while null or empty
        // gives GONE (8).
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
            // safeUnbox maps a null showError to false, which unchecks the switch and hides
            // inputLayout (8).
            checked = androidx.databinding.ViewDataBinding.safeUnbox(showError);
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
            // This false is a placeholder. The enabled views are updated only under the same 0x180
            // test.
            enabled = false;
        }
        if (enabledFlags != 0L) {
            // The root, switch, input layout and both text views share one enabled state.
            rootLayout.setEnabled(enabled);
            toggle.setEnabled(enabled);
            inputLayout.setEnabled(enabled);
            title.setEnabled(enabled);
            summary.setEnabled(enabled);
        }
        // The listeners and the view id are attached only on a full rebind, because none of them
        // changes after construction.
        if ((0x100L & dirtyFlags) != 0L) {
            BindingAdapters.bindViewId(rootLayout, ResourceIds.switchFieldRoot);
            CheckedBindingAdapter.setListeners(toggle, switchViewAndroidCheckedAttrChanged, switchViewCheckedInverseListener);
            BindingAdapters.setOnTextChanged(input, inputFieldandroidTextAttrChanged);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                input.setInputType(524288);
            }
        }
        // 0x110: the switch state and the input layout's visibility both follow showError.
        if ((dirtyFlags & 0x110L) != 0L) {
            CheckedBindingAdapter.setChecked(toggle, checked);
            inputLayout.setVisibility(inputLayoutVisibility);
        }
        if ((0x140L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(input, inputText);
        }
        if ((0x104L & dirtyFlags) != 0L) {
            inputLayout.setHint(hintText);
        }
        if ((0x101L & dirtyFlags) != 0L) {
            // Helper text and its enabled flag are set together, so an empty support text also
            // turns the helper line off.
            inputLayout.setHelperText(supportText);
            inputLayout.setHelperTextEnabled(helperTextEnabled);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            TextBindingAdapter.setText(title, helperText);
            title.setVisibility(helperTextVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            // The suffix text goes into summary and hides when it is empty; the two names
            // differ by design of the setters, not by mistake in the order.
            TextBindingAdapter.setText(summary, suffixText);
            summary.setVisibility(suffixTextVisibility);
        }
    }

    private SwitchFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed. Slots 1 to 5 go to the base-class views
        // and slot 0 becomes the root layout.
        super(bindingComponent, root, 0, (SwitchMaterial) bindings[1], (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        toggle.setTag(null);
        input.setTag(null);
        inputLayout.setTag(null);
        title.setTag(null);
        summary.setTag(null);
        setRootTag(root);
        // Both handlers must exist before invalidateAll, since the full-rebind pass passes them to
        // the adapters.
        inputFieldandroidTextAttrChanged = new TextChangeHandler(this, 2);
        switchViewAndroidCheckedAttrChanged = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }
}
