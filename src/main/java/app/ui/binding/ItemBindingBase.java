package app.ui.binding;

import android.view.View;

import androidx.databinding.n_2;

import menu.ItemViewModel;

/**
 * Holds the three inputs ListItemMenuBinding binds; all may be null.
 */
public abstract class ItemBindingBase extends n_2 {
    protected ItemViewModel viewModel;
    protected Integer badgeCount;
    protected View.OnLongClickListener longClickListener;
    protected ItemBindingBase(Object ctx, View rootView, int index){
        super(ctx, rootView, index);
    }
}
