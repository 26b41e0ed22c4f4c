/*
 * Binds a screen with a title, a refresh icon and a swipe-to-refresh list to three variables: a
 * SharedViewModel, a click listener and a ProfileViewModel. Each setter and each observed LiveData
 * sets a bit in mDirtyFlags, and executeBindings updates only the views whose bits are set. The
 * icon's visibility follows getRefreshIconVisible(), its click listener follows the listener
 * variable, and the title text follows getTitle().
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.assistant.ProfileViewModel;
import app.item.viewmodel.SharedViewModel;
import app.bindingadapters.TextBindingAdapter;
import app.resources.ResourceIds;

public class RefreshListBinding4 extends RefreshListBinding3 {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // These views are located by id: index 3 becomes the SwipeRefreshLayout and index 4 the
    // RecyclerView handed to the base class.
    sViewsWithIds.put(ResourceIds.refresh_layout, 3);
    sViewsWithIds.put(ResourceIds.refresh_list, 4);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private final android.widget.ImageView refreshIcon;

  private final android.widget.TextView titleText;

  /**
   * Bits: 1 title LiveData, 2 refresh-icon LiveData, 4 view model, 8 click listener, 16 list
   * model, 32 full invalidation.
   */
  private long mDirtyFlags = -1L;

  public RefreshListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RefreshListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // Two local fields: slot 0 observes the title and slot 1 the refresh-icon visibility.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );

    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

    this.rootLayout.setTag(null);

    this.refreshIcon = (android.widget.ImageView) bindings[1];

    this.refreshIcon.setTag(null);

    this.titleText = (android.widget.TextView) bindings[2];

    this.titleText.setTag(null);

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

      // Bit 32 is in all three masks used below (0x26, 0x28, 0x31), so it refreshes every view.
      this.mDirtyFlags = 32L;
    }

    requestRebind();
  }

  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // Slot 0 is listModel.getTitle() and slot 1 is viewModel.getRefreshIconVisible(). Only field
    // id 0 marks a bit, and any other id returns false.
    switch (localFieldId) {

      case 0 :

        return onChangeContactName((androidx.lifecycle.MutableLiveData) object, fieldId);

      case 1 :

        return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    return false;
  }

  private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData androidLifecycleMutableLiveData, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        this.mDirtyFlags |= 2L;
      }

      return true;
    }

    return false;
  }

  private boolean onChangeContactName(androidx.lifecycle.MutableLiveData androidLifecycleMutableLiveData, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        this.mDirtyFlags |= 1L;
      }

      return true;
    }

    return false;
  }

  @Override

  public boolean setVariable(int variableId, Object viewModel) {

    boolean variableSet = true;

    // Each accepted id is cast to its setter's type, which throws ClassCastException on a
    // mismatch. Unknown ids return false.
    if (163 == variableId) {

      setViewModel((app.item.viewmodel.SharedViewModel) viewModel);
    }

    else if (72 == variableId) {

      setClickListener((android.view.View.OnClickListener) viewModel);
    }

    else if (193 == variableId) {

      setListModel((app.assistant.ProfileViewModel) viewModel);
    }

    else {

      variableSet = false;
    }

    return variableSet;
  }

  @Override

  public void setViewModel(app.item.viewmodel.SharedViewModel viewModel) {

    // Bit 4 is only in mask 0x26, so a new view model re-reads and re-observes just the icon
    // visibility.
    this.viewModel = viewModel;

    synchronized(this) {

      mDirtyFlags |= 4L;
    }

    notifyPropertyChanged(163);

    super.requestRebind();
  }

  @Override

  public void setClickListener(android.view.View.OnClickListener clickListener) {

    // Bit 8 only re-attaches the listener, and passing null removes the previous one.
    this.clickListener = clickListener;

    synchronized(this) {

      mDirtyFlags |= 8L;
    }

    notifyPropertyChanged(72);

    super.requestRebind();
  }

  @Override

  public void setListModel(app.assistant.ProfileViewModel listModel) {

    // Bit 16 feeds mask 0x31, so the title is re-read and observed from the new list model.
    this.listModel = listModel;

    synchronized(this) {

      mDirtyFlags |= 16L;
    }

    notifyPropertyChanged(193);

    super.requestRebind();
  }

  @Override

  protected void executeBindings() {

    long dirtyFlags = 0;

    // Snapshot and clear under the lock, so a change arriving during the pass sets a new bit for
    // the next pass.
    synchronized(this) {

      dirtyFlags = mDirtyFlags;

      mDirtyFlags = 0;
    }

    SharedViewModel viewModel = this.viewModel;

    android.view.View.OnClickListener clickListener = this.clickListener;

    ProfileViewModel listModel = this.listModel;

    long refreshIconDirty = dirtyFlags & 0x26L;
    String listModelTitleValue = null;
    int refreshIconVisibility;
    if (refreshIconDirty != 0) {
      LiveData viewModelRefreshIconVisible;
      if (viewModel != null) {
        viewModelRefreshIconVisible = viewModel.getRefreshIconVisible();
      } else {
        viewModelRefreshIconVisible = null;
      }
      updateLiveDataRegistration(1, viewModelRefreshIconVisible);
      // safeUnbox maps a null Boolean to false, so no view model or an unset value hides the icon.
      // Example: true gives VISIBLE and null gives GONE.
      boolean refreshIconVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshIconVisible != null ? (Boolean) viewModelRefreshIconVisible.getValue() : null);
      if (refreshIconDirty != 0) {
        dirtyFlags |= refreshIconVisible ? 128L : 64L;
      }
      if (!refreshIconVisible) {
        refreshIconVisibility = View.GONE;
      } else {
        refreshIconVisibility = View.VISIBLE;
      }
    } else {
      refreshIconVisibility = 0;
    }
    long clickListenerDirty = 0x28L & dirtyFlags;
    long titleDirty = 0x31L & dirtyFlags;
    if (titleDirty != 0) {
      LiveData listModelTitle;
      if (listModel != null) {
        listModelTitle = listModel.getTitle();
      } else {
        listModelTitle = null;
      }
      // Passing null releases slot 0, so with no list model the old title LiveData stops
      // triggering rebinds.
      updateLiveDataRegistration(0, listModelTitle);
      if (listModelTitle != null) {
        listModelTitleValue = (String) listModelTitle.getValue();
      }
    }
    if (clickListenerDirty != 0) {
      // Set on a full invalidation or a listener change only. Visibility changes do not touch it.
      this.refreshIcon.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x26L) != 0) {
      this.refreshIcon.setVisibility(refreshIconVisibility);
    }
    if (titleDirty != 0) {
      // A missing list model or an unset LiveData passes null to the adapter as the title.
      TextBindingAdapter.setText(this.titleText, listModelTitleValue);
    }
  }
}
