/*
 * Declares the abstract binding for a layout with one title TextView. Its protected count, view
 * model and long-click listener start null, and this class declares no setter for them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.ItemViewModel;

public abstract class ItemTitleBinding extends ViewDataBinding {

    public final TextView titleText;
    protected Integer count;
    protected ItemViewModel viewModel;
    protected android.view.View.OnLongClickListener longClickListener;

    protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
