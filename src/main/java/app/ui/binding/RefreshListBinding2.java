/*
 * Abstract binding for a SwipeRefreshLayout screen with a main RecyclerView, a side RecyclerView
 * and a LinearLayoutCompat footer. Its variables are a WithdrawViewModel and four click listeners,
 * which subclasses bind through the abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.WithdrawViewModel;

/**
 * Data-binding base for a screen with two lists inside a swipe-to-refresh layout.
 */
public abstract class RefreshListBinding2 extends androidx.databinding.ViewDataBinding {
    public  final RecyclerView list;
    public  final LinearLayoutCompat footer;
    public  final RecyclerView sideList;
    public  final SwipeRefreshLayout refreshLayout;
    protected WithdrawViewModel viewModel;
    protected View.OnClickListener emptyClickListener;
    protected View.OnClickListener addClickListener;
    protected View.OnClickListener backClickListener;
    protected View.OnClickListener refreshClickListener;
    /**
     * The four views are stored exactly as passed. The constructor sets no listeners and binds
     * nothing, so all binding is left to the subclass.
     */
    protected RefreshListBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView list, LinearLayoutCompat footer, RecyclerView sideList, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.footer = footer;
        this.sideList = sideList;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setEmptyClickListener( View.OnClickListener emptyClickListener);
    public abstract void setRefreshClickListener( View.OnClickListener refreshClickListener);
    public abstract void setAddClickListener( View.OnClickListener addClickListener);
    public abstract void setBackClickListener( View.OnClickListener backClickListener);
    public abstract void setViewModel( WithdrawViewModel viewModel);
}
