/*
 * Declares the view fields of a conversation card layout: container, card, label, subtitle, time,
 * detail and name text views, two image views and an actions row. It also holds two click listener
 * fields for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ConversationCardBinding
  extends ViewDataBinding
{
  public final RelativeLayout containerLayout;
  public final CardView cardView;
  public final TextView labelView;
  public final ImageView userIcon;
  public final TextView subtitleView;
  public final TextView timeView;
  protected View.OnClickListener firstClickListener;
  protected View.OnClickListener secondClickListener;
  public final LinearLayoutCompat actionsLayout;
  public final TextView detailView;
  public final ImageView userAvatar;
  public final TextView nameView;
  
  /**
   * Views arrive in this fixed order after localFieldCount and are stored once as final fields;
   * swapping two arguments of the same type still compiles but puts each view in the other's
   * field.
   */
  protected ConversationCardBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout containerLayout, CardView cardView, TextView labelView, ImageView userIcon, TextView subtitleView, TextView timeView, LinearLayoutCompat actionsLayout, TextView detailView, ImageView userAvatar, TextView nameView)
  {
    super(bindingComponent, root, localFieldCount);
    this.containerLayout = containerLayout;
    this.cardView = cardView;
    this.labelView = labelView;
    this.userIcon = userIcon;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.actionsLayout = actionsLayout;
    this.detailView = detailView;
    this.userAvatar = userAvatar;
    this.nameView = nameView;
  }
}
