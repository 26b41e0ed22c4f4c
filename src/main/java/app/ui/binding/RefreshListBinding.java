/*
 * Abstract binding for a swipe-to-refresh list that exposes the SwipeRefreshLayout and its
 * RecyclerView and holds a refresh listener and a ListViewModel. Only the presenter has an
 * abstract setter here, and the constructor assigns the views once.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.ListViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected View.OnClickListener mRefreshListener;
    @Nullable
    protected ListViewModel mPresenter;

    protected RefreshListBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                 int _localFieldCount, @NonNull SwipeRefreshLayout refreshLayout,
                                 @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(@Nullable ListViewModel Presenter);
}
