/*
 * Gives list screen bindings a shared shape: the four views are fixed at construction, while the
 * listeners, view model and callback are protected fields that a subclass fills through its
 * setters, so code holding this type can configure any such screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.item.viewmodel.SharedViewModel;
import shop.ShopCallback;

/**
 * Base for a list screen with a header (RecyclerListBinding3): the header's image, the list's
 * container, the list and the header layout, and the click listeners, view model and callback that
 * the subclass's setters store.
 */
public abstract class AbstractRecyclerListBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayoutCompat listContainer;
    public final RecyclerView recyclerView;
    public final RelativeLayout headerLayout;
    protected View.OnClickListener clickListener;
    /**
     * No setter for secondaryClickListener is declared here, so only a subclass can assign it.
     */
    protected View.OnClickListener secondaryClickListener;
    protected SharedViewModel viewModel;
    protected ShopCallback callback;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking by
     * it; the subclass passes the views in parameter order and they are kept as given.
     */
    protected AbstractRecyclerListBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, LinearLayoutCompat listContainer, RecyclerView recyclerView, RelativeLayout headerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(SharedViewModel viewModel);

    public abstract void setCallback(ShopCallback callback);
}
