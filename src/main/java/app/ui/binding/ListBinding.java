package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lists.ItemModel;

/**
 * Base for list layouts that expose their RecyclerView directly.
 */
public abstract class ListBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    protected ItemModel item;
    public final RecyclerView recyclerView;

    public abstract void setEditClickListener(View.OnClickListener OnClickListener);

    public abstract void setItem(ItemModel ItemModel);

    /**
     * The RecyclerView comes from the subclass's binding map and is fixed for the life of the
     * binding.
     */
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
