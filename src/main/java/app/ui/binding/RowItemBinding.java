/*
 * Declares the abstract binding for a list row with an avatar, a name and a badge area, holding
 * those views as public final fields set once by the constructor. It also keeps two protected
 * bound objects, an AdapterModel and an Integer badge count, which can be null because of its
 * Integer type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.AdapterModel;

public abstract class RowItemBinding 
  extends androidx.databinding.ViewDataBinding {

  /**
   * The object being bound.
   */
  protected AdapterModel model;

  /**
   * The object being bound.
   */
  protected Integer badgeCount;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final LinearLayout rowLayout;

  public final RelativeLayout badgeLayout;

  protected RowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, TextView nameText,
      LinearLayout rowLayout, RelativeLayout badgeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.rowLayout = rowLayout;
    this.badgeLayout = badgeLayout;
  }
}
