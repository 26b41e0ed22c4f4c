/*
 * Abstract binding for a settings row that keeps no view references, only five bindable values.
 * Setters are declared here for the item model and the two click listeners.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.assistant.SettingsViewModel;
import app.presenter.CallPresenter;

public abstract class SettingsRowBinding extends ViewDataBinding {
  @Bindable
  protected SettingsViewModel mItemModel;

  @Bindable
  protected View.OnClickListener mHeaderClickListener;

  /**
   * mMenuState and mBadgeCount have no setter in this class, so only subclass or same-package code
   * assigns them.
   */
  @Bindable
  protected CallPresenter mMenuState;

  @Bindable
  protected Integer mBadgeCount;

  @Bindable
  protected View.OnClickListener mFooterClickListener;

  protected SettingsRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemModel(@Nullable SettingsViewModel itemModel);

  public abstract void setHeaderClickListener(@Nullable View.OnClickListener headerClickListener);

  public abstract void setFooterClickListener(@Nullable View.OnClickListener footerClickListener);
}
