/*
 * Holds four header views (an icon, a title, a relative layout and a frame layout), each set once
 * by the constructor; it declares no variables or setters of its own.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding3 extends ViewDataBinding {

    // views
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.RelativeLayout container;
    public final android.widget.FrameLayout frameContainer;

    /**
     * The parameter order matches the field order, so a subclass passes the views in the sequence
     * in which they are declared.
     */
    protected HeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.RelativeLayout container
        , android.widget.FrameLayout frameContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // initialize views
        this.iconView = iconView;
        this.titleView = titleView;
        this.container = container;
        this.frameContainer = frameContainer;
    }
}
