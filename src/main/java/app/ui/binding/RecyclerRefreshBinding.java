/*
 * Abstract data-binding base for a layout with a title TextView, an icon, a RecyclerView and a
 * SwipeRefreshLayout. The subclass locates these views and passes them to the constructor. It also
 * holds three bindable variables: a click listener and two view models. The getters return the
 * stored fields, which stay null until set, and the abstract setters leave storing each variable
 * and scheduling a rebind to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.InquiryViewModel;
import app.item.viewmodel.SharedViewModel;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    protected RecyclerRefreshBinding(Object bindingComponent, View root,
                                     int localFieldCount, TextView titleView,
                                     ImageView iconImage, RecyclerView recyclerView,
                                     SwipeRefreshLayout refreshLayout) {

        // localFieldCount is the number of observable slots the subclass registers, passed on to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public final TextView titleView;

    public final ImageView iconImage;

    /**
     * Written by subclass setters; getClickListener returns it as stored, null until set.
     */
    protected OnClickListener clickListener;

    public final RecyclerView recyclerView;

    /**
     * Returned by getDetailViewModel; null until a subclass setter stores it.
     */
    protected InquiryViewModel detailViewModel;

    protected SharedViewModel listViewModel;

    public final SwipeRefreshLayout refreshLayout;

    @Nullable
    public OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public InquiryViewModel getDetailViewModel() {
        return detailViewModel;
    }

    @Nullable
    public SharedViewModel getListViewModel() {
        return listViewModel;
    }

    public abstract void setClickListener(@Nullable OnClickListener clickListener);

    public abstract void setDetailViewModel(@Nullable InquiryViewModel viewModel);

    public abstract void setListViewModel(@Nullable SharedViewModel viewModel);

}
