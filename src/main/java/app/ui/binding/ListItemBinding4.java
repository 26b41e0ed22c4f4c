/*
 * Base binding for a list row. It stores a container RelativeLayout, an icon ImageView and a
 * content LinearLayout, plus three bindable fields: a click listener, a ChatItemViewModel and an
 * Integer position. Subclasses pass the views in constructor order and implement the setters for
 * the listener and the item model. The constructor only forwards to ViewDataBinding and saves the
 * three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import chatroom.ChatItemViewModel;

public abstract class ListItemBinding4 extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected ChatItemViewModel mItemModel;

    @Bindable
    protected Integer mPosition;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout contentLayout;

    protected ListItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container, ImageView iconView, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setItemModel(@Nullable ChatItemViewModel ItemModel);
}
