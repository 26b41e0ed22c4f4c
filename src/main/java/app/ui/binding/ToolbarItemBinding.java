/*
 * Declares a toolbar item's icon, button bar, title and subtitle as public final fields, and a
 * click-listener holder that subclasses set through the abstract setClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarItemBinding extends ViewDataBinding {
    public final LinearLayoutCompat buttonBar;
    public final ImageView iconView;
    protected View.OnClickListener mClickListener;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * Argument order is icon, button bar, title, subtitle. The two TextView arguments could be
     * swapped without a compile error, so their order matters.
     */
    protected ToolbarItemBinding(Object component, View root, int i, ImageView imageView, LinearLayoutCompat linearLayoutCompat, TextView textView, TextView textView2) {
        super(component, root, i);
        this.iconView = imageView;
        this.buttonBar = linearLayoutCompat;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
