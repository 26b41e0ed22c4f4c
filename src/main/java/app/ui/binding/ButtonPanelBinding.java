/*
 * Binds a card-style panel that has three click-listener variables. The public constructor has
 * mapBindings fill a 13-slot array, and the private one passes most slots to the parent class
 * while keeping the root layout and an inner CardView. The cancel and delete setters each store
 * their listener, raise their own bit in mDirtyFlags and request a rebind. executeBindings uses
 * those bits to update only the views tied to the listener that changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ButtonPanelBinding 
  extends CardItemBinding5  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 12 come from these resource ids. Slots 0 to 3 are the root layout, two card views
   * and an image view, which the constructor reads by position.
   */
  private static final SparseIntArray sViewsWithIds;
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.buttonPanelContainer, 4);
    sViewsWithIds.put(ResourceIds.buttonPanelIcon, 5);
    sViewsWithIds.put(ResourceIds.buttonPanelBadge, 6);
    sViewsWithIds.put(ResourceIds.buttonPanelTitle, 7);
    sViewsWithIds.put(ResourceIds.buttonPanelSubtitle, 8);
    sViewsWithIds.put(ResourceIds.buttonPanelMessage, 9);
    sViewsWithIds.put(ResourceIds.buttonPanelDate, 10);
    sViewsWithIds.put(ResourceIds.buttonPanelLabel, 11);
    sViewsWithIds.put(ResourceIds.buttonPanelStatus, 12);
  }
  // views
  private final ConstraintLayout rootLayout;
  private final CardView cardView;

  // calculated state
  private long mDirtyFlags = -1L;

  public ButtonPanelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        );
    this.card.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardView = (androidx.cardview.widget.CardView) bindings[2];
    this.cardView.setTag(null);
    this.avatar.setTag(null);
    setRootTag(root);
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
      // Bit 0x8 means a full rebind and is part of both masks in executeBindings, so every bound
      // view is refreshed.
      mDirtyFlags = 8L;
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
      // Ids 97, 106 and 75 go to the retry, delete and cancel setters; any other id returns false.
      if (97 == variableId) {
        setRetryListener((View.OnClickListener) variable);
      }
      else if (106 == variableId) {
        setDeleteListener((View.OnClickListener) variable);
      }
      else if (75 == variableId) {
        setCancelListener((View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCancelListener(View.OnClickListener CancelListener) {
    this.cancelListener = CancelListener;
    synchronized(this) {
      // Bit 0x4 belongs to the cancel listener and is tested only by the 0xc mask.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }
  @Override
  public void setRetryListener(View.OnClickListener RetryListener) {
    this.retryListener = RetryListener;
  }
  @Override
  public void setDeleteListener(View.OnClickListener DeleteListener) {
    this.deleteListener = DeleteListener;
    synchronized(this) {
      // Bit 0x2 belongs to the delete listener and is tested only by the 0xa mask.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a setter running afterwards raises its bit
    // again for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener DeleteListener = this.deleteListener;
    android.view.View.OnClickListener CancelListener = this.cancelListener;

    // 0xc is the cancel bit 0x4 plus the full-rebind bit 0x8. Example: after only
    // setDeleteListener the flags are 0x2, so this test gives 0 and the two cards keep their
    // listener, while the 0xa test below passes and updates the avatar.
    if ((dirtyFlags & 0xcL) != 0) {
      this.card.setOnClickListener(CancelListener);
      this.cardView.setOnClickListener(CancelListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.avatar.setOnClickListener(DeleteListener);
    }
  }
}
