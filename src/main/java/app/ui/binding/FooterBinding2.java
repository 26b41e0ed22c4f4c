/*
 * Holds a footer's icon view and container layout, fixed by the constructor, and leaves setting
 * the item and navigation target to a subclass, which can keep them in the protected fields.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.item.viewmodel.SharedViewModel;
import app.navigation.NavTarget;

public abstract class FooterBinding2 extends ViewDataBinding  {

    // views
    public final android.widget.ImageView iconView;
    public final android.widget.LinearLayout containerLayout;

    public abstract void setItem(SharedViewModel item);
    public abstract void setNavigationTarget(NavTarget navigationTarget);
    // variables
    protected SharedViewModel item;
    protected NavTarget navigationTarget;

    /**
     * The views are passed in already found and are final, so they stay the same for the life of
     * the binding.
     */
    protected FooterBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout containerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // initialize views
        this.iconView = iconView;
        this.containerLayout = containerLayout;
    }
}
