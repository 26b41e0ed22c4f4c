package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import menu.ItemViewModel;

/**
 * Holds the inputs ListItemMenuBinding and ImageItemBinding bind; all may be null.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    protected ItemViewModel viewModel;
    protected Integer badgeCount;
    protected View.OnLongClickListener longClickListener;
    protected chatroom.ItemViewModel presenter;
    protected Integer tintResId;
    protected ItemBindingBase(Object ctx, View rootView, int index){
        super(ctx, rootView, index);
    }
}
