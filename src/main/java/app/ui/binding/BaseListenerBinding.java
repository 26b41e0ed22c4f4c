package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the voip_buttons layout (FooterBinding): the footer text view and one click
 * listener variable.
 */
public abstract class BaseListenerBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  protected View.OnClickListener mListener;

  protected BaseListenerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);
}
