/*
 * Declares the shape of a selectable chat list item binding. It holds nine final view references,
 * set once in the constructor. It also holds six bindable variables, and subclasses implement
 * their setters: two click listeners, a long-click listener, a tint id, a SelectionViewModel and a
 * ChatItemViewModel presenter. Only the presenter has a getter here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.item.viewmodel.SelectionViewModel;
import chatroom.ChatItemViewModel;

public abstract class ListItemBinding5 extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ImageView iconImage;
    public final RelativeLayout itemLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View separatorView;
    public final LinearLayout bottomLayout;
    public final RelativeLayout rightLayout;
    public final LinearLayout container;
    protected Integer tintResId;
    protected View.OnClickListener clickListener;
    protected SelectionViewModel model;
    protected ChatItemViewModel presenter;
    protected View.OnClickListener clickListener2;
    protected View.OnLongClickListener longClickListener;

    /**
     * Stores the views that the subclass resolved. localFieldCount is passed through unchanged, as
     * the number of observable fields the subclass watches.
     */
    protected ListItemBinding5(Object bindingComponent, View v, int localFieldCount, ImageView iconImage
            , LinearLayout bottomLayout, TextView subtitleText, RelativeLayout itemLayout
            , RelativeLayout rightLayout, LinearLayout container, View separatorView
            , CheckBox checkBox, TextView titleText

    ) {
        super(bindingComponent, v, localFieldCount);
        this.iconImage = iconImage;
        this.bottomLayout = bottomLayout;
        this.subtitleText = subtitleText;
        this.itemLayout = itemLayout;
        this.rightLayout = rightLayout;
        this.container = container;
        this.separatorView = separatorView;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }

    /**
     * Returns the last presenter stored by the subclass setter, or null before one has been set.
     */
    public ChatItemViewModel getPresenter() {
        return presenter;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setLongClickListener(View.OnLongClickListener LongClickListener);

    public abstract void setPresenter(ChatItemViewModel Presenter);

    public abstract void setTintResId(Integer TintResId);

    public abstract void setClickListener2(View.OnClickListener ClickListener);

    public abstract void setModel(SelectionViewModel Model);
}
