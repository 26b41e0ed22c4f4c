/*
 * Holds typed references to a call card's views, from the card itself to its name, number, time,
 * status icon, action row and badge, so callers can use fields instead of view lookups. The
 * constructor stores them after ViewDataBinding has recorded the root and the field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public abstract class CallCardBinding extends androidx.databinding.ViewDataBinding {

  @NonNull

  public final CardView cardView;

  @NonNull

  public final RelativeLayout actionRow;

  @NonNull

  public final TextView badgeText;

  @NonNull

  public final TextView nameText;

  @NonNull

  public final TextView numberText;

  @NonNull

  public final ImageView statusIcon;

  @NonNull

  public final TextView timeText;

  protected View.OnClickListener clickListener;

  /**
   * The views arrive already located, and subclasses must pass them in the order name, number,
   * time, icon, row, badge, which is not the order the fields are declared in.
   */
  protected CallCardBinding(Object _bindingComponent, View _root,

      int _localFieldCount,

      CardView cardView,

      TextView nameText,

      TextView numberText,

      TextView timeText,

      ImageView statusIcon,

      RelativeLayout actionRow,

      TextView badgeText

      ) {

    super(_bindingComponent, _root, _localFieldCount);

    this.cardView = cardView;

    this.nameText = nameText;

    this.numberText = numberText;

    this.timeText = timeText;

    this.statusIcon = statusIcon;

    this.actionRow = actionRow;

    this.badgeText = badgeText;

  }
}
