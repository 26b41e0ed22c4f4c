/*
 * Declares the data-binding view references and variables for a clickable item row that has a
 * container and an icon. The constructor stores both views in final fields. Subclasses implement
 * the four setters, which supply the ItemModel and the pause, play and stop click listeners kept
 * in the protected fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.item.ItemModel;

public abstract class ClickableItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView icon;
    protected ItemModel item;
    protected View.OnClickListener pauseClickListener;
    protected View.OnClickListener playClickListener;
    protected View.OnClickListener stopClickListener;

    public abstract void setItemModel(ItemModel itemModel);

    public abstract void setOnPauseClick(View.OnClickListener onClickListener);

    public abstract void setOnPlayClick(View.OnClickListener onClickListener);

    public abstract void setOnStopClick(View.OnClickListener onClickListener);

    protected ClickableItemBinding(Object obj, View view, int localFieldCount, ImageView imageView, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.icon = imageView;
        this.container = linearLayout;
    }
}
