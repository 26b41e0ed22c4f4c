/*
 * Abstract binding for a pull-to-refresh list. It keeps the RecyclerView and SwipeRefreshLayout
 * passed in at construction, and holds a click listener, a shared list view model and an edit view
 * model that subclasses set through the abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.EditViewModel;
import app.item.viewmodel.SharedViewModel;

public abstract class SwipeListBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    public final RecyclerView recyclerView;
    protected SharedViewModel listViewModel;
    protected EditViewModel itemViewModel;
    public final SwipeRefreshLayout swipeRefresh;

    protected SwipeListBinding(final Object o, final View view, final int n, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setClickListener(final View.OnClickListener clickListener);

    public abstract void setListViewModel(final SharedViewModel listViewModel);

    public abstract void setItemViewModel(final EditViewModel itemViewModel);
}
