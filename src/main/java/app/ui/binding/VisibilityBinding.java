/*
 * Shows or hides one RelativeLayout from a Boolean checked variable: true makes it visible, false
 * or null makes it gone. setChecked stores the value and marks bit 0x1, and invalidateAll marks
 * 0x2. executeBindings clears both bits and applies the visibility when either was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding
  extends BooleanBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final RelativeLayout containerLayout;
  private long mDirtyFlags = -1L;
  
  public VisibilityBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  
  private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // No LiveData is observed, so localFieldCount is 0 and onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.containerLayout = ((RelativeLayout)bindings[0]);
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assignment replaces the all-ones start value; 0x2 alone is enough for the mask 3 check.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled;
    // Only id 194 is handled and must be a Boolean; other ids return false.
    if (194 == variableId)
    {
      setChecked((Boolean)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void setChecked(Boolean checked)
  {
    this.checked = checked;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Boolean checkedValue = this.checked;
    // Example: setChecked(null) sets 0x1, safeUnbox gives false and visibility becomes 8 (gone);
    // setChecked(true) gives 0 (visible).
    long checkedFlags = dirtyFlags & 3L;
    int visibility = 0;
    if (checkedFlags != 0L)
    {
      boolean visible = safeUnbox(checkedValue);
      if (checkedFlags != 0L) {
        dirtyFlags |= visible ? 8L : 4L;
      }
      if (!visible) {
        visibility = 8;
      }
    }
    if ((dirtyFlags & 3L) != 0L) {
      this.containerLayout.setVisibility(visibility);
    }
  }
}
