/*
 * Abstract data-binding base holding three final views (title, subtitle and icon), set once by the
 * constructor, plus protected badgeCount and viewModel fields. No setters are declared here, so
 * subclasses decide how those fields are filled and bound.
 */
package app.ui.binding;

import android.view.View;

import app.model.CallViewModel;

public abstract class BaseSimpleActionBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView title;
  public final android.widget.TextView subtitle;
  protected Integer badgeCount;
  protected CallViewModel viewModel;
  public final android.widget.ImageView icon;

  protected BaseSimpleActionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView title
      , android.widget.TextView subtitle
      , android.widget.ImageView icon
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
  }
}
