/*
 * Abstract base for a layout binding that exposes one avatar ImageView and holds a CounterItem for
 * subclasses to bind. Its constructor passes the observer slot count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.item.CounterItem;

public abstract class AvatarBinding extends ViewDataBinding {

    protected CounterItem viewModel;

    public final ImageView avatar;

    protected AvatarBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }

}
