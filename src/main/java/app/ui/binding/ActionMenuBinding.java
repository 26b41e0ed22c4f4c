/*
 * Abstract binding for a menu row that exposes a title text view and an icon image view. It keeps
 * four protected click-listener slots, none of which it assigns itself, and subclasses must
 * implement setClickHandler to take a single handler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionMenuBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    protected View.OnClickListener onSecondClick;
    protected View.OnClickListener onFirstClick;
    protected View.OnClickListener onThirdClick;
    protected View.OnClickListener onFourthClick;

    protected ActionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
        this.iconView = image;
    }

    public abstract void setClickHandler(View.OnClickListener handler);

}
