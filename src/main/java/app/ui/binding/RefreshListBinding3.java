/*
 * Abstract data binding for a refreshable list. It exposes the RecyclerView and the
 * SwipeRefreshLayout and declares three bound variables: a click listener, a SharedViewModel and a
 * ProfileViewModel list model. Concrete subclasses supply the setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.ProfileViewModel;
import app.item.viewmodel.SharedViewModel;

public abstract class RefreshListBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    // variables
    protected View.OnClickListener clickListener;
    protected SharedViewModel viewModel;
    protected ProfileViewModel listModel;

    /**
     * Both views are passed in already found; the count of observed local fields goes to
     * ViewDataBinding.
     */
    protected RefreshListBinding3(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(SharedViewModel viewModel);

    public abstract void setListModel(ProfileViewModel listModel);
}
