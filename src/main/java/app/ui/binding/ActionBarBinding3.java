/*
 * Binds an action-bar layout whose only variable is a View.OnClickListener. The public constructor
 * has ViewDataBinding.mapBindings fill a 17-slot view array. The private constructor passes most
 * slots to the parent class and keeps the root layout and the action bar. Setting the listener
 * raises a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * flags under the object's lock and attaches the current listener to two views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ActionBarBinding3 
  extends DetailPanelBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view's resource id to its slot in the binding array. Slots 3 to 16 come from here,
   * while the constructor reads slots 0 and 1 as the root layout and the action bar.
   */
  private static final SparseIntArray sViewsWithIds;
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.actionBarTitle, 3);
    sViewsWithIds.put(ResourceIds.actionBarHeader, 4);
    sViewsWithIds.put(ResourceIds.actionBarSubtitle, 5);
    sViewsWithIds.put(ResourceIds.actionBarOptions, 6);
    sViewsWithIds.put(ResourceIds.actionBarOptionText, 7);
    sViewsWithIds.put(ResourceIds.actionBarImageCard, 8);
    sViewsWithIds.put(ResourceIds.actionBarImage, 9);
    sViewsWithIds.put(ResourceIds.actionBarDivider, 10);
    sViewsWithIds.put(ResourceIds.actionBarPrimaryRow, 11);
    sViewsWithIds.put(ResourceIds.actionBarSecondaryLabel, 12);
    sViewsWithIds.put(ResourceIds.actionBarSecondaryRow, 13);
    sViewsWithIds.put(ResourceIds.actionBarPrimaryLabel, 14);
    sViewsWithIds.put(ResourceIds.actionBarPrimaryValue, 15);
    sViewsWithIds.put(ResourceIds.actionBarFooter, 16);
  }
  // views
  private final ConstraintLayout rootLayout;
  private final LinearLayoutCompat actionBar;

  // calculated state
  private long mDirtyFlags = -1L;

  public ActionBarBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActionBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.bottomRow.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionBar = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.actionBar.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass attaches the listener even if none was ever set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means a full rebind. The listener uses bit 0x1, so both bits fall inside the 0x3
      // mask checked in executeBindings.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only variable id 34 is taken. Any other id returns false and stores nothing, and a value
      // that is not an OnClickListener fails the cast with ClassCastException.
      if (34 == variableId) {
        setActionListener((View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setActionListener(View.OnClickListener ActionListener) {
    this.actionListener = ActionListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means a setter that runs after this point
    // sets its bit again and causes another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener ActionListener = this.actionListener;

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both views
    // receive the current listener, null included.
    if ((dirtyFlags & 0x3L) != 0) {
      this.bottomRow.setOnClickListener(ActionListener);
      this.actionBar.setOnClickListener(ActionListener);
    }
  }
}
