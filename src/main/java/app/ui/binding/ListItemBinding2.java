/*
 * Declares a list row's image, title and detail views as public final fields. It also declares
 * protected holders and abstract setters for an icon, an item model, a selected flag and two
 * texts, which subclasses implement and bind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.presenter.CallPresenter;

public abstract class ListItemBinding2 extends ViewDataBinding {
    public final TextView detailView;
    public final ImageView imageView;
    protected Drawable mIcon;
    protected CallPresenter mItemModel;
    /**
     * A nullable Boolean, so a subclass must handle null as well as true and false.
     */
    protected Boolean mOne_selected;
    protected String mSubtitleText;
    protected String mTitleText;
    public final TextView titleView;

    public abstract void setIcon(Drawable drawable);

    public abstract void setItemModel(CallPresenter callPresenter);

    public abstract void setOne_selected(Boolean bool);

    public abstract void setSubtitleText(String str);

    public abstract void setTitleText(String str);

    /**
     * Views are assigned in argument order: image, then title, then detail.
     */
    protected ListItemBinding2(Object component, View root, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(component, root, i);
        this.imageView = imageView;
        this.titleView = textView;
        this.detailView = textView2;
    }
}
