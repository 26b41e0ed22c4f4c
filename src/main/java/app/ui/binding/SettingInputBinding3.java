/*
 * Binds one settings input row, made of an icon, a text field and its TextInputLayout, to plain
 * values set through setters. Each setter stores its value in a parent-class field, sets a dirty
 * bit and requests a rebind; executeBindings then applies the input type, field text, enabled
 * state, floating hint and helper text for the bits that are set. Icon clicks and text changes
 * come in through ClickHandler and TextChangeHandler and reach onClick and onTextChanged, which
 * read the current validator at event time. No LiveData is observed, so onFieldChange returns
 * false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.daldefen.videochat.views.SettingTextInputEditText;

import app.adapters.BindingAdapters;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import callback.ClickHandler;
import callback.TextChangeHandler;
import app.settings.InputValidator;
import app.bindingadapters.TextBindingAdapter;

public class SettingInputBinding3 extends SettingInputBinding2 implements ClickHandler.ClickCallback, TextChangeHandler.TextChangeListener
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null means mapBindings finds all four views by their binding tags alone.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout rootLayout;

  private final View.OnClickListener textCallback;

  private final Function0<Unit> changeCallback;

  /**
   * Bits: 1 input type, 2 setText, 4 validator, 8 hint, 16 setTitle, 32 enabled and 64 full
   * rebind; the starting -1 holds every bit until invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  public SettingInputBinding3(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SettingInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which never reports an observed change.
    super(bindingComponent, root, 0, (ImageView)bindings[1], (SettingTextInputEditText)bindings[3], (TextInputLayout)bindings[2]);

    this.rootLayout = ((RelativeLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.iconView.setTag(null);
    this.inputField.setTag(null);
    this.inputLayout.setTag(null);
    setRootTag(root);
    // Id 1 and id 2 are the ids handed back to onClick and onTextChanged respectively.
    this.textCallback = new ClickHandler(this, 1);
    this.changeCallback = new TextChangeHandler(this, 2);
    invalidateAll(); }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 64 is part of every mask in executeBindings (0x41, 0x48, 0x60, 64, 80 and 0x42), so a full
      // invalidation reapplies everything.
      this.dirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (90 == variableId) {
      setInputType((Integer)variable); } else {
      if (180 == variableId) {
        setText((String)variable); } else {
        if (98 == variableId) {
          setValidator((InputValidator)variable); } else {
          if (171 == variableId) {
            setHint((String)variable); } else {
            if (45 == variableId) {
              setTitle((String)variable); } else {
              if (59 == variableId)
                setEnabled((Boolean)variable);
              else {
                variableSet = false;
              }
            }
          }
        }
      }
    }
    return variableSet;
  }

  @Override
  public void setTitle(String Title)
  {
    // The value stored in text sets bit 16; mask 80 then writes it into inputField as its content.
    this.text = Title;
    synchronized (this) {
      this.dirtyFlags |= 16L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setEnabled(Boolean Enabled) {
    this.enabled = Enabled;
    synchronized (this) {
      this.dirtyFlags |= 32L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setInputType(Integer InputType)
  {
    this.inputType = InputType;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  @Override
  public void setValidator(InputValidator Validator) {
    this.validator = Validator;
    synchronized (this) {
      // No block in executeBindings tests bit 4; the validator takes effect through the callbacks,
      // which read this field when an event arrives.
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  public final Unit onTextChanged(int callbackId)
  {
    InputValidator validator = this.validator;

    // Forwards the field's current text only when both a validator and non-null text exist;
    // otherwise the change is dropped. The method returns null.
    if (validator != null)
    {
      AppCompatEditText inputField = this.inputField;
      if (inputField != null)
      {
        inputField.getText(); if (this.inputField.getText() != null)
        {
          this.inputField.getText().toString();
          validator.onInputChanged(this.inputField.getText().toString());
        }
      }
    }
    return null;
  }

  @Override
  public void setHint(String Hint) {
    this.hint = Hint;
    synchronized (this) {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(171);
    super.requestRebind();
  }

  @Override
  public final void onClick(int callbackId, View callbackArg_0) {
    InputValidator validator = this.validator;
    SettingTextInputEditText inputField = this.inputField;

    // The validator is passed on as is, possibly null; only a missing input field stops the call.
    if (inputField != null)
      inputField.handleIconClick(validator);
  }

  @Override
  public void setText(String Text)
  {
    // The value stored in title sets bit 2; mask 0x42 then applies it as the layout's floating
    // hint.
    this.title = Text;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(180);
    super.requestRebind();
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The bits are copied and cleared under the lock, so setter calls made during binding
      // schedule another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    boolean enabled = true;
    int inputTypeValue = 0;
    Integer inputTypeJavaLangInteger = this.inputType;
    String title = this.title;
    String hint = this.hint;
    String text = this.text;
    Boolean enabledJavaLangBoolean = this.enabled;

    boolean inputTypeJavaLangIntegerNull;
    if ((dirtyFlags & 0x41) != 0L) {
      inputTypeJavaLangIntegerNull = inputTypeJavaLangInteger == null;
      if ((dirtyFlags & 0x41) != 0L) {
        if (inputTypeJavaLangIntegerNull)
        {
          dirtyFlags |= 1024L;
        } else {
          dirtyFlags |= 512L;
        }
      }
    } else {
      inputTypeJavaLangIntegerNull = false;
    }
    // Helper text is enabled only for a non-empty hint: "Required" turns it on, while "" or null
    // writes an empty helper and turns it off.
    boolean helperEnabled = (dirtyFlags & 0x48) != 0L && (hint != null ? hint.length() : 0) > 0;
    boolean enabledJavaLangBooleanNull;
    if ((dirtyFlags & 0x60) != 0L) {
      enabledJavaLangBooleanNull = enabledJavaLangBoolean == null;
      if ((dirtyFlags & 0x60) != 0L) {
        if (enabledJavaLangBooleanNull)
        {
          dirtyFlags |= 256L;
        } else {
          dirtyFlags |= 128L;
        }
      }
    } else {
      enabledJavaLangBooleanNull = false;
    }

    // a missing enabled value leaves the layout enabled
    if ((dirtyFlags & 0x60) != 0L) {
      if (!enabledJavaLangBooleanNull) {
        enabled = enabledJavaLangBoolean;
      }
    } else {
      // This false is never applied, because the layout's enabled state is set only under the same
      // 0x60 mask.
      enabled = false;
    }

    // without an input type, 524288 (no suggestions) is used
    if ((dirtyFlags & 0x41) != 0L) {
      inputTypeValue = inputTypeJavaLangIntegerNull ? 524288 : inputTypeJavaLangInteger.intValue();
    }

    // One-time wiring on full rebind: the icon click handler, the action icon link between field
    // and icon, and the text-change callback.
    if ((dirtyFlags & 64) != 0L) {
      this.iconView.setOnClickListener(this.textCallback);
      BindingAdapters.setActionIcon(this.inputField, this.iconView);
      BindingAdapters.setOnTextChanged(this.inputField, this.changeCallback);
    }

    if ((dirtyFlags & 80) != 0L)
    {
      TextBindingAdapter.setText(this.inputField, text);
    }

    if ((dirtyFlags & 0x41) != 0L)
    {
      // setInputType is applied only when the build SDK level is at least 3.
      if (ViewDataBinding.getBuildSdkInt() >= 3)
      {
        this.inputField.setInputType(inputTypeValue);
      }
    }

    if ((dirtyFlags & 0x60) != 0L)
    {
      this.inputLayout.setEnabled(enabled);
    }

    if ((dirtyFlags & 0x42) != 0L)
    {
      this.inputLayout.setHint(title);
    }

    if ((dirtyFlags & 0x48) != 0L)
    {
      this.inputLayout.setHelperText(hint);

      // Uses the flag computed from the same hint before any views were touched.
      this.inputLayout.setHelperTextEnabled(helperEnabled);
    }
  }
}
