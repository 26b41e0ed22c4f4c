/*
 * Gives the sliding card layout's binding a typed base: the constructor hands the binding
 * component, root and local field count to ViewDataBinding and stores the seven views the layout
 * names by id, so callers reach them without findViewById. The presenter and the two click
 * listeners are the layout's variables. They sit in protected fields that start null, and a
 * concrete subclass implements the abstract setters that store them and update the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import app.post.viewmodel.CategoryViewModel;

/**
 * Base of the sliding card layout (SlidingCardBinding): its id-mapped views and the presenter and
 * click listeners the subclass binds.
 */
public abstract class SlidingCardBindingBase extends ViewDataBinding {
    public final MaterialCardView itemCard;
    public final LinearLayoutCompat linearLayout;
    public final FragmentContainerView paneFragmentContainer;
    public final RecyclerView recyclerView;
    public final CardView buttonCard;
    public final SlidingPaneLayout slidingPane;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until setPresenter is called; the abstract setters are the only way these three fields
     * are filled from outside.
     */
    protected CategoryViewModel presenter;
    protected View.OnClickListener itemClickListener;
    protected View.OnClickListener buttonClickListener;

    protected SlidingCardBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialCardView itemCard,
            LinearLayoutCompat linearLayout, FragmentContainerView paneFragmentContainer, RecyclerView recyclerView,
            CardView buttonCard, SlidingPaneLayout slidingPane, SwipeRefreshLayout swipeRefreshLayout) {
        // localFieldCount tells ViewDataBinding how many observable values the subclass will
        // track.
        super(bindingComponent, root, localFieldCount);
        this.itemCard = itemCard;
        this.linearLayout = linearLayout;
        this.paneFragmentContainer = paneFragmentContainer;
        this.recyclerView = recyclerView;
        this.buttonCard = buttonCard;
        this.slidingPane = slidingPane;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setPresenter(CategoryViewModel presenter);

    public abstract void setItemClickListener(View.OnClickListener itemClickListener);

    public abstract void setButtonClickListener(View.OnClickListener buttonClickListener);
}
