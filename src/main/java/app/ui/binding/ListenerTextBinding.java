/*
 * Abstract binding that exposes one text view and keeps protected slots for an item view model and
 * a click listener. Subclasses fill these slots through the abstract setItem and setClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.presentation.ItemViewModel;

public abstract class ListenerTextBinding extends ViewDataBinding {

    public final TextView textView;
    protected ItemViewModel itemViewModel;
    protected View.OnClickListener callback;

    protected ListenerTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setItem(ItemViewModel item);

}
