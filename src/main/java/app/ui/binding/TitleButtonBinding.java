/*
 * Declares an abstract binding that exposes one TextView as titleText and holds a protected click
 * listener field for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleButtonBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    public final TextView titleText;

    protected TitleButtonBinding(Object component, View view, int i, TextView textView) {
        super(component, view, i);
        this.titleText = textView;
    }
}
