/*
 * Abstract base that keeps four views of a user grid screen as final fields, along with two bound
 * variables. Those variables are a ConversationViewModel and a retry click listener, which a
 * subclass writes through the setters below.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import viewmodel.ConversationViewModel;

/**
 * The video user grid (fragment_video): the filter card, the popular users strip and the paged
 * user grid.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public final MaterialCardView anchor;
    public final RecyclerView popularUsersList;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView userGrid;
    protected ConversationViewModel viewModel;
    /**
     * Null until setRetryClickListener runs.
     */
    protected View.OnClickListener retryClickListener;

    /**
     * Arguments are stored by name. popularUsersList and userGrid share a type, so swapping them
     * at a call site still compiles.
     */
    protected ContentBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView anchor,
                             RecyclerView popularUsersList, SwipeRefreshLayout swipeRefresh, RecyclerView userGrid) {
        super(bindingComponent, root, localFieldCount);
        this.anchor = anchor;
        this.popularUsersList = popularUsersList;
        this.swipeRefresh = swipeRefresh;
        this.userGrid = userGrid;
    }

    public abstract void setViewModel(ConversationViewModel viewModel);

    public abstract void setRetryClickListener(View.OnClickListener listener);
}
