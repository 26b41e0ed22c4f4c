/*
 * Abstract base for a data-binding class over a layout with an anchor view and two text views.
 * Subclasses pass those views through the constructor and must implement the title and
 * click-listener setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {

    public final View anchorView;
    public final TextView primaryText;
    public final TextView secondaryText;
    protected View.OnClickListener clickListener;
    protected String title;

    protected ActionBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                View anchorView, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setTitle(String title);
    public abstract void setClickListener(View.OnClickListener clickListener);

}
