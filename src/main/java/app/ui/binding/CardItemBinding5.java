/*
 * Declares an abstract data-binding class for a card layout that exposes its eleven views as
 * public final fields and keeps three click listeners for subclasses to manage. The constructor
 * receives every view once, and the views stay fixed from then on. Only the listeners change
 * later, through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding5 extends ViewDataBinding {
  /**
   * These protected listener fields are filled by a subclass's setter implementations; nothing in
   * this class reads them.
   */
  protected View.OnClickListener deleteListener;

  protected View.OnClickListener cancelListener;

  protected View.OnClickListener retryListener;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  /**
   * The first three arguments go straight to ViewDataBinding. Each remaining view argument is
   * stored in the field of the same name, so the order of the arguments does not need to match the
   * order of the fields.
   */
  protected CardItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, CardView card, TextView title, TextView subtitle, ImageView avatar,
      ImageView icon, TextView label1, TextView label2, ImageView badge, TextView timeText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
    this.avatar = avatar;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.badge = badge;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  /**
   * Marked nullable, so every implementation has to accept null here.
   */
  public abstract void setDeleteListener(
      @Nullable View.OnClickListener deleteListener);

  public abstract void setCancelListener(
      @Nullable View.OnClickListener cancelListener);

  public abstract void setRetryListener(
      @Nullable View.OnClickListener retryListener);
}
