/*
 * Binds a settings row in which a spinner, two text views and a shared enabled state follow six
 * variables, and forwards clicks on the row to the model. Each setter stores its value, ORs its
 * bit under the lock and requests a rebind. executeBindings() takes and clears the flags,
 * recomputes only the values whose masks match, and writes just the affected views. No observable
 * fields are tracked, so rebinds come only from setters or invalidateAll().
 */
package app.ui.binding;

/**
 * Binds a spinner row with two text views. Dirty bits: 0x1 options, 0x2 model, 0x4 selected
 * position, 0x8 set by setLabel, 0x10 set by setHint, 0x20 enabled, 0x40 full rebind from invalidateAll().
 */
public class SettingsFormBinding extends SpinnerFormBinding implements callback.ClickHandler.ClickCallback {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
  private final android.widget.RelativeLayout rootLayout;

  /**
   * Built once in the constructor from this binding and source id 1. It is attached to the root
   * layout only on a full rebind.
   */
  private final android.view.View.OnClickListener clickListener;
  /**
   * Starts with every bit set. The invalidateAll() call in the constructor narrows it to 0x40, so the first
   * pass still writes every view.
   */
  private long dirtyFlags = -1L;

  public SettingsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // mapBindings fills a four-entry array. Index 0 is the root layout, and indices 1 to 3 go to
    // the superclass views.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }
  private SettingsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange() always returning false: nothing is
    // observed.
    super(bindingComponent, root, 0
        , (android.widget.Spinner) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.spinner.setTag(null);
    this.labelView.setTag(null);
    this.hintView.setTag(null);
    setRootTag(root);
    // The handler is created before invalidateAll(), so the full pass that attaches it finds a
    // non-null listener.
    clickListener = new callback.ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the bits rather than ORing them. 0x40 is in every mask in executeBindings(), so it
        // forces every view to be written.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags under the lock. Changes made during the pass set bits for the
    // next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final java.util.ArrayList optionsValue = mOptions;
    final app.presenter.CallPresenter modelValue = mModel;
    final java.lang.Integer selectedPositionValue = mSelectedPosition;
    final java.lang.String hintValue = mHint;
    final java.lang.String labelValue = mLabel;
    final java.lang.Boolean enabledValue = mEnabled;
    int selectedPositionValue_1 = 0;
    int hintVisibility = 0;
    int labelVisibility = 0;
    boolean enabledValueNull = false;
    boolean enabledState = false;

    if ((dirtyFlags & 0x46L) != 0) {
        // 0x46 covers model, position and full rebind. safeUnbox turns a null position into 0, and
        // that 0 is passed on.
        selectedPositionValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(selectedPositionValue);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        // Null or empty text hides the view. For example, "" has length 0 and gives GONE, while
        // "Name" gives VISIBLE.
        boolean hintNotEmpty = ((hintValue != null) ? hintValue.length() : 0) > 0;
        if ((dirtyFlags & 0x48L) != 0) {
            if (hintNotEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        hintVisibility = hintNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x50L) != 0) {
        boolean labelNotEmpty = ((labelValue != null) ? labelValue.length() : 0) > 0;
        if ((dirtyFlags & 0x50L) != 0) {
            if (labelNotEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        labelVisibility = labelNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x60L) != 0) {
        enabledValueNull = enabledValue == null;
        if ((dirtyFlags & 0x60L) != 0) {
            if (enabledValueNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // a missing value leaves the views enabled
        enabledState = enabledValueNull ? true : enabledValue.booleanValue();
    }
    // The listener never changes, so only a full rebind attaches it.
    if ((dirtyFlags & 0x40L) != 0) {
        this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        app.bindingadapters.SpinnerBindings.setEntries(this.spinner, optionsValue);
    }
    // One enabled state is applied to the spinner and both text views together.
    if ((dirtyFlags & 0x60L) != 0) {
        this.spinner.setEnabled(enabledState);
        this.labelView.setEnabled(enabledState);
        this.hintView.setEnabled(enabledState);
    }
    // The model is passed along with the position, so replacing the model also reapplies the
    // selection.
    if ((dirtyFlags & 0x46L) != 0) {
        app.adapters.BindingAdapters.setSpinnerSelection(this.spinner, selectedPositionValue_1, modelValue);
    }
    // mHint is filled by setLabel, so the string given to setLabel lands in labelView, together
    // with its visibility.
    if ((dirtyFlags & 0x48L) != 0) {
        app.bindingadapters.TextBindingAdapter.setText(this.labelView, hintValue);
        this.labelView.setVisibility(hintVisibility);
    }
    // Likewise, mLabel comes from setHint, so setHint's string is written to hintView.
    if ((dirtyFlags & 0x50L) != 0) {
        app.bindingadapters.TextBindingAdapter.setText(this.hintView, labelValue);
        this.hintView.setVisibility(labelVisibility);
    }
  }
  @Override
  public void setEnabled(java.lang.Boolean Enabled) {
    // Every setter follows the same order: store the value, mark its bit, notify with its property
    // id, then request a rebind.
    this.mEnabled = Enabled;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  @Override
  public void setOptions(java.util.ArrayList Options) {
    this.mOptions = Options;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }
  @Override
  public void setModel(app.presenter.CallPresenter Model) {
    this.mModel = Model;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }
  @Override
  public void setSelectedPosition(java.lang.Integer SelectedPosition) {
    this.mSelectedPosition = SelectedPosition;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(158);
    super.requestRebind();
  }
  @Override
  public void setLabel(java.lang.String Label) {
    this.mHint = Label;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(171);
    super.requestRebind();
  }
  @Override
  public void setHint(java.lang.String Hint) {
    this.mLabel = Hint;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(180);
    super.requestRebind();
  }
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
      // The model is read at click time, so the most recently set model is called. With no model
      // the click does nothing. sourceId is not consulted.
      app.presenter.CallPresenter modelValue = mModel;

      if (modelValue != null) {

          modelValue.onClick();
      }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Each id matches the one its setter notifies with. An unknown id returns false, so the
      // caller can tell the variable is not part of this layout.
      boolean variableSet = true;
    if (93 == variableId) {
        setOptions((java.util.ArrayList) variable);
    }
    else if (98 == variableId) {
        setModel((app.presenter.CallPresenter) variable);
    }
    else if (158 == variableId) {
        setSelectedPosition((java.lang.Integer) variable);
    }
    else if (171 == variableId) {
        setLabel((java.lang.String) variable);
    }
    else if (180 == variableId) {
        setHint((java.lang.String) variable);
    }
    else if (59 == variableId) {
        setEnabled((java.lang.Boolean) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }
}
