/*
 * Abstract parent for row bindings that holds three views, a title, an icon and a row container,
 * as public final fields set once by the constructor for subclasses such as SmallRowBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseRowBinding 
  extends androidx.databinding.ViewDataBinding {

  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout rowLayout;

  protected BaseRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView iconImage,
      LinearLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.rowLayout = rowLayout;
  }
}
