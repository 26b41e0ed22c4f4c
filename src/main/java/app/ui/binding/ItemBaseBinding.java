/*
 * Abstract binding for an item layout with one ImageView and one TextView. It holds a
 * ContactViewModel3 that each subclass receives through its own setItem implementation.
 */
package app.ui.binding;

import android.view.View;

import items.ContactViewModel3;

public abstract class ItemBaseBinding extends androidx.databinding.ViewDataBinding {

    protected ContactViewModel3 item;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView _oldIconView, android.widget.TextView _oldTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = _oldIconView;
        this.titleView = _oldTitleView;
    }

    public abstract void setItem(ContactViewModel3 item);

}
