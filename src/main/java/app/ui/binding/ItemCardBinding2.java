/*
 * Abstract base binding for a card item layout that holds final references to eleven views and a
 * click-listener variable for subclasses to bind. It only stores what its constructor receives; a
 * layout-specific subclass resolves the views and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding2 extends ViewDataBinding {

	/**
	 * Written by a subclass's variable setter; nothing in this class reads it.
	 */
	protected View.OnClickListener clickListener;

	public final RelativeLayout container;
	public final CardView card;
	public final TextView titleText;
	public final ImageView iconView;
	public final TextView timeText;
	public final TextView countText;
	public final LinearLayoutCompat footer;
	public final TextView messageText;
	public final ImageView badgeView;
	public final TextView subtitleText;
	public final TextView dateText;

	protected ItemCardBinding2(Object bindingComponent, View view, int bindingId
			, RelativeLayout container
			, CardView card
			, TextView titleText
			, ImageView iconView
			, TextView timeText
			, TextView countText
			, LinearLayoutCompat footer
			, TextView messageText
			, ImageView badgeView
			, TextView subtitleText
			, TextView dateText
	) {
		// bindingId is passed to ViewDataBinding as its count of observed local fields.
		super(bindingComponent, view, bindingId);
		this.container = container;
		this.card = card;
		this.titleText = titleText;
		this.iconView = iconView;
		this.timeText = timeText;
		this.countText = countText;
		this.footer = footer;
		this.messageText = messageText;
		this.badgeView = badgeView;
		this.subtitleText = subtitleText;
		this.dateText = dateText;
	}
}
