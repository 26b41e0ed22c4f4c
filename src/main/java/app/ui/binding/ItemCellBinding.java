/*
 * Abstract base of an item cell that keeps its title view and three protected variables. No
 * setters are declared here, so only a subclass can fill those variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodel.ItemViewModel;

/**
 * Base of the item cell binding (ItemCellBindingImpl): the title text view and the view model,
 * long-click listener and position that the subclass binds.
 */
public abstract class ItemCellBinding extends ViewDataBinding {
    public final TextView titleText;
    protected ItemViewModel mViewModel;
    protected View.OnLongClickListener mLongClickListener;
    /**
     * Boxed position that stays null until a subclass assigns it.
     */
    protected Integer mPosition;

    protected ItemCellBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
