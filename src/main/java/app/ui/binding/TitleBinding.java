/*
 * Abstract binding base for a layout with a title text view, keeping two click listener fields
 * that subclasses assign and bind.
 */
package app.ui.binding;

import android.view.View;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView titleText;
    protected android.view.View.OnClickListener mSecondClickListener;
    protected android.view.View.OnClickListener mFirstClickListener;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
