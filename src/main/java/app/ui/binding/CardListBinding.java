/*
 * Binds a card that holds a RecyclerView, with no variables and no observed data. The constructor
 * maps the two views and passes the list to the base class, and executeBindings only clears the
 * bit set by invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import app.resources.ResourceIds;

public class CardListBinding extends ListBinding2 {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // card_list is located by id and stored at index 1, which becomes the base-class RecyclerView.
    sViewsWithIds.put(ResourceIds.card_list, 1);
  }

  private final androidx.cardview.widget.CardView cardView;

  private long mDirtyFlags = -1L;

  public CardListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CardListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // Zero local fields means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );

    this.cardView = (androidx.cardview.widget.CardView) bindings[0];

    this.cardView.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override

  public boolean hasPendingBindings() {

    synchronized(this) {

      if (this.mDirtyFlags != 0) {

        return true;
      }
    }

    return false;
  }

  @Override

  public void invalidateAll() {

    synchronized(this) {

      this.mDirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }

  @Override

  public boolean setVariable(int variableId, Object viewModel) {

    boolean variableSet = true;

    return variableSet;
  }

  @Override

  protected void executeBindings() {

    // Only the invalidateAll bit can ever be set. Clearing it makes hasPendingBindings return
    // false after the first pass.
    synchronized(this) {

      mDirtyFlags = 0;
    }
  }
}
