/*
 * Declares the abstract binding for a home card layout. It keeps nine typed view references passed
 * in by a subclass constructor, plus a card model and six click listeners as bindable fields.
 * Subclasses supply the setters and the binding pass that applies these values to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.item.viewmodel.CardModel;

public abstract class HomeCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ImageView checkBox;

  /**
   * The bindable fields are protected so a subclass's setters can store into them and its binding
   * pass can read them. Nothing in this class writes them.
   */
  @Bindable
  protected CardModel mCardModel;

  @Bindable
  protected View.OnClickListener mThirdClickListener;

  @Bindable
  protected View.OnClickListener mFirstClickListener;

  @Bindable
  protected View.OnClickListener mFourthClickListener;

  @Bindable
  protected View.OnClickListener mSixthClickListener;

  @Bindable
  protected View.OnClickListener mFifthClickListener;

  @Bindable
  protected View.OnClickListener mSecondClickListener;

  protected HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView iconView, TextView titleText, ImageView arrowView,
      ImageView badgeView, ImageView actionView, ConstraintLayout rootLayout,
      ImageView thumbnailView, ImageView checkBox) {
    // The local field count goes straight to ViewDataBinding, which sizes its observer slots from
    // it. The nine views are then stored exactly as given, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.titleText = titleText;
    this.arrowView = arrowView;
    this.badgeView = badgeView;
    this.actionView = actionView;
    this.rootLayout = rootLayout;
    this.thumbnailView = thumbnailView;
    this.checkBox = checkBox;
  }

  /**
   * Each setter is abstract, so how the card model and the six listeners reach the views is
   * decided entirely by the subclass.
   */
  public abstract void setCardModel(@Nullable CardModel cardModel);

  public abstract void setThirdClickListener(@Nullable View.OnClickListener thirdClickListener);

  public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

  public abstract void setFourthClickListener(@Nullable View.OnClickListener fourthClickListener);

  public abstract void setSixthClickListener(@Nullable View.OnClickListener sixthClickListener);

  public abstract void setFifthClickListener(@Nullable View.OnClickListener fifthClickListener);

  public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);
}
