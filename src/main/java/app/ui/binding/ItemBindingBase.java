package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import menu.ItemViewModel;

/**
 * Holds the three inputs ListItemMenuBinding binds; all may be null.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    protected ItemViewModel viewModel;
    protected Integer badgeCount;
    protected View.OnLongClickListener longClickListener;
    protected ItemBindingBase(Object ctx, View rootView, int index){
        super(ctx, rootView, index);
    }
}
