/*
 * Declares the views and variables of a panel with an image, a linear layout, a RecyclerView and a
 * relative layout, bound to a HeaderModel, a SharedViewModel and two click listeners. Subclasses
 * implement the three abstract setters. The constructor only stores the four views and forwards
 * the binding component, root and LiveData slot count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.item.viewmodel.SharedViewModel;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    protected shop.HeaderModel headerModel;
    public final ImageView imageView;
    public final LinearLayoutCompat linearLayout;
    protected SharedViewModel itemModel;
    protected View.OnClickListener primaryClickListener;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    /**
     * No setter is declared here; as a protected field it is written only by subclasses or classes
     * in this package.
     */
    protected View.OnClickListener secondaryClickListener;

    public abstract void setHeaderModel(shop.HeaderModel headerModel);

    public abstract void setItemModel(SharedViewModel itemViewModel);

    public abstract void setPrimaryClickListener(View.OnClickListener onClickListener);

    protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView2, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView2, RelativeLayout relativeLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView2;
        this.linearLayout = linearLayoutCompat;
        this.recyclerView = recyclerView2;
        this.relativeLayout = relativeLayout2;
    }
}
