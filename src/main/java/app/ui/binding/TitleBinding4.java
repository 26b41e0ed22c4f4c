/*
 * Binds one string variable into a text view inside a linear-layout root. setText stores the
 * value, marks 0x1 and requests a rebind. invalidateAll() sets 0x2. executeBindings() writes the
 * text when either bit is present. Nothing is observed, so onFieldChange() always returns false.
 */
package app.ui.binding;

public class TitleBinding4 extends TextItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
  private final android.widget.LinearLayout container;
  private final android.widget.TextView label;
  /**
   * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x2, so the
   * first pass writes the label.
   */
  private long dirtyFlags = -1L;
public TitleBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
  }
private TitleBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.label = (android.widget.TextView) bindings[1];
    this.label.setTag(null);
    setRootTag(root);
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a setText made during the pass is picked up
    // by the next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final java.lang.String textValue = mText;
    if ((dirtyFlags & 0x3L) != 0) {
        app.bindingadapters.TextBindingAdapter.setText(this.label, textValue);
    }
  }
  @Override
  public void setText(java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(180);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Only id 180, the one setText notifies with, is accepted. Other ids return false.
      boolean variableSet = true;
    if (180 == variableId) {
        setText((java.lang.String) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }
}
