/*
 * Declares an abstract data-binding class for a panel layout that exposes fifteen of its views as
 * public final fields and one action click listener for subclasses. The constructor receives every
 * view once, and the views stay fixed. Only the listener can change afterwards, through
 * setActionListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailPanelBinding extends ViewDataBinding {
  /**
   * Holds whatever a subclass's setActionListener stores; nothing in this class reads it.
   */
  protected View.OnClickListener actionListener;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat actionRow;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayoutCompat footer;

  @NonNull
  public final LinearLayoutCompat bottomRow;

  @NonNull
  public final LinearLayoutCompat contentRow;

  /**
   * After the three ViewDataBinding arguments, each view argument is assigned to its same-named
   * field. Argument order and field order differ without effect. divider is typed as a plain View,
   * so any kind of view fits there.
   */
  protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView phoneText, View divider, LinearLayoutCompat actionRow,
      TextView amountText, TextView dateText, TextView statusText, LinearLayoutCompat footer,
      TextView noteText, LinearLayoutCompat bottomRow, TextView totalText, CardView cardView,
      ImageView iconView, LinearLayoutCompat contentRow, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.divider = divider;
    this.actionRow = actionRow;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.footer = footer;
    this.noteText = noteText;
    this.bottomRow = bottomRow;
    this.totalText = totalText;
    this.cardView = cardView;
    this.iconView = iconView;
    this.contentRow = contentRow;
    this.extraText = extraText;
  }

  /**
   * Marked nullable, so implementations must accept null.
   */
  public abstract void setActionListener(
      @Nullable View.OnClickListener actionListener);
}
