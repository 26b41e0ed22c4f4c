/*
 * Abstract binding for a selectable list item. The constructor receives eight views and exposes
 * them as public final fields. Subclasses implement the setters for the item model, presenter and
 * position, and for the separate click, long-click, delete, edit, share and menu listeners. Each
 * value is meant to land in the matching protected field for the subclass's binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.item.viewmodel.SelectionViewModel;
import app.presenter.ItemPresenter;

public abstract class ListItemBinding3 extends ViewDataBinding {

	/**
	 * The item's selection model; it starts as null until a subclass setter stores one.
	 */
	protected SelectionViewModel item;

	protected ItemPresenter presenter;

	protected android.view.View.OnLongClickListener onLongClickListener;

	/**
	 * Boxed, so it can be null when no position has been supplied.
	 */
	protected Integer position;

	protected View.OnClickListener onDeleteClickListener;

	protected View.OnClickListener onEditClickListener;

	protected View.OnClickListener onShareClickListener;

	protected View.OnClickListener onMenuClickListener;

	protected View.OnClickListener onClickListener;

	/**
	 * Arguments are stored in the order given. A subclass that passes its views in another order
	 * leaves the public fields pointing at the wrong widgets.
	 */
	protected ListItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
		TextView titleView, TextView subtitleView, TextView durationView, CheckBox selectedCheckBox,
		ImageView avatarView, TextView nameView, TextView timeView, LinearLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.durationView = durationView;
		this.selectedCheckBox = selectedCheckBox;
		this.avatarView = avatarView;
		this.nameView = nameView;
		this.timeView = timeView;
		this.rootLayout = rootLayout;
	}

	public final android.widget.TextView titleView;

	public final android.widget.TextView subtitleView;

	public final android.widget.TextView durationView;

	/**
	 * The checkbox for the item's selection state.
	 */
	public final android.widget.CheckBox selectedCheckBox;

	public final android.widget.ImageView avatarView;

	public final android.widget.TextView nameView;

	public final android.widget.TextView timeView;

	public final android.widget.LinearLayout rootLayout;

	public abstract void setItem(SelectionViewModel item);

	public abstract void setPresenter(ItemPresenter presenter);

	public abstract void setOnLongClickListener(
		android.view.View.OnLongClickListener onLongClickListener);

	public abstract void setPosition(Integer position);

	public abstract void setOnDeleteClickListener(
		View.OnClickListener onDeleteClickListener);

	public abstract void setOnEditClickListener(View.OnClickListener onEditClickListener);

	public abstract void setOnShareClickListener(
		View.OnClickListener onShareClickListener);

	public abstract void setOnMenuClickListener(View.OnClickListener onMenuClickListener);

	public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
