/*
 * Fixes the footer text view at construction and keeps one click listener and three models as
 * protected fields; only the listener has a setter here, so the models are assigned by subclass
 * code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;
import app.model.CallState;
import app.model.CallViewModel;

/**
 * Base binding of the voip_buttons layout (FooterBinding): the footer text view, one click
 * listener variable and the conference screen's three models.
 */
public abstract class BaseListenerBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  protected View.OnClickListener mListener;

  /** The conference screen's models, which it hands to this row as to voip_buttons_extra. */
  protected ActionHandler userModel;
  protected CallViewModel callModel;
  protected CallState chatModel;

  protected BaseListenerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  /**
   * The listener is nullable, so a caller may pass null to clear it.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);
}
