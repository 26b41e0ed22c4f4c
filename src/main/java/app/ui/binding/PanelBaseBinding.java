/*
 * Abstract base for a data-binding class over a panel layout. It passes the binding component,
 * root and observable count to ViewDataBinding and keeps five views from the layout. The three
 * protected fields hold values for subclasses; this class declares no setters and never reads
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;
import app.model.CallInfo;

public abstract class PanelBaseBinding extends ViewDataBinding {

    public final View anchorView;
    public final ImageView imageView;
    public final ConstraintLayout container;
    public final LinearLayout content;
    public final NestedScrollView scrollView;
    /**
     * All three fields start null until something assigns them.
     */
    protected Integer selectedIndex;
    protected ActionHandler settings;
    protected CallInfo model;

    protected PanelBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               View anchorView, ImageView imageView, ConstraintLayout container, LinearLayout content, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
        this.imageView = imageView;
        this.container = container;
        this.content = content;
        this.scrollView = scrollView;
    }

}
