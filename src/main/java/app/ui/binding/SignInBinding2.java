/*
 * Binds a sign-in button's click listener inside a constraint-layout root. Only the listener
 * drives a view: setClickListener marks 0x2, invalidateAll() sets 0x4, and executeBindings()
 * reapplies the listener when either bit is present. The view model is accepted but never bound.
 * Nothing is observed, so onFieldChange() always returns false.
 */
package app.ui.binding;

import app.presentation.SignInViewModel;

public class SignInBinding2 extends SignInBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Starts with every bit set. invalidateAll() in the constructor narrows it to 0x4.
   */
  private long dirtyFlags = -1L;
public SignInBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // mapBindings fills a two-entry array, with the root layout at index 0 and the sign-in button
    // at index 1.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
  }
private SignInBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Local field count 0 means there are no LiveData or observable slots.
    super(bindingComponent, root, 0
        , (com.google.android.gms.common.SignInButton) bindings[1]
        );
    this.signInButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
        // 0x4 is inside the 0x6 mask in executeBindings(), so a full rebind reapplies the listener.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a listener set during the pass is applied on
    // the next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final android.view.View.OnClickListener signInViewModelClickListener = mClickListener;
    if ((dirtyFlags & 0x6L) != 0) {
        // A null listener is applied as is.
        this.signInButton.setOnClickListener(signInViewModelClickListener);
    }
  }
  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    // Bit 0x2 alone reaches the 0x6 mask, so a new listener is applied without a full rebind.
    this.mClickListener = ClickListener;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }
  @Override
  public void setViewModel(SignInViewModel ViewModel) {
    // The value is only stored. executeBindings() reads nothing from it, so no dirty bit is set and no rebind is
    // requested.
    this.mViewModel = ViewModel;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Id 100 goes to the listener and 193 to the view model. Any other id returns false.
      boolean variableSet = true;
    if (100 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (193 == variableId) {
        setViewModel((SignInViewModel) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }
}
