/*
 * Abstract data binding base that keeps the panel's container layout and three image views handed
 * in by a subclass constructor, along with protected handler and index slots for subclasses. The
 * base constructor also forwards the binding component, root view and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;

public abstract class AbstractPanelBinding extends ViewDataBinding {

    public final LinearLayout container;
      public final ImageView leftIcon;
      public final ImageView rightIcon;
      public final ImageView badgeIcon;
      protected ActionHandler viewState;
      protected Integer selectedIndex;

    protected AbstractPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, ImageView leftIcon, ImageView rightIcon, ImageView badgeIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badgeIcon = badgeIcon;
    }
}
