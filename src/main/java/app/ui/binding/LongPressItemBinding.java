/*
 * Gives typed access to an item's icon and label views and holds three bindable values for a
 * subclass to fill and apply: an ItemViewModel, a long-click listener and a boxed Integer
 * position. The constructor only stores the two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import items.ItemViewModel;

public abstract class LongPressItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView labelText;
    protected ItemViewModel item;
    protected View.OnLongClickListener longClickListener;
    protected Integer position;

    protected LongPressItemBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView iconImage, final TextView labelText) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
