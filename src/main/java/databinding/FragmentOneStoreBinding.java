/*
 * Declares the shared binding shape for the shop layouts: nine view references plus two click
 * listeners and a ShopViewModel. A concrete binding for each layout finds the views and passes
 * them to the constructor. It also implements the three setters, which decide how the listeners
 * and model reach the views. Callers hold this base type, so one fragment can drive any of the
 * layouts.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import shop.ShopViewModel;

/**
 * Base of the shop layouts' binding (fragment_in_app, fragment_one_store; SlidingPanelBinding2):
 * the back icon (first listener), the points title row (second listener: the purchase history),
 * the product list and its pane beside the history's nav host.
 */
public abstract class FragmentOneStoreBinding extends ViewDataBinding {
    /**
     * The back icon that the first listener is attached to.
     */
    public final ImageView imageView;
    public final LinearLayoutCompat subtitleLayout;
    public final LinearLayoutCompat footerLayout;
    public final TextView titleText;
    public final RecyclerView productList;
    public final FragmentContainerView fragmentContainer;
    public final SlidingPaneLayout slidingPane;
    public final ConstraintLayout listPane;
    /**
     * The points title row, which the second listener opens on.
     */
    public final RelativeLayout headerLayout;

    /**
     * Set through setFirstClickListener; the subclass decides when it reaches the view.
     */
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;
    /**
     * Supplies the user whose points the header shows.
     */
    protected ShopViewModel viewModel;

    /**
     * localFieldCount is the number of observables the concrete binding watches; the views arrive
     * already found, so the fields are final from here on.
     */
    protected FragmentOneStoreBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
            LinearLayoutCompat subtitleLayout, LinearLayoutCompat footerLayout, TextView titleText,
            RecyclerView productList, FragmentContainerView fragmentContainer, SlidingPaneLayout slidingPane,
            ConstraintLayout listPane, RelativeLayout headerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.subtitleLayout = subtitleLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.productList = productList;
        this.fragmentContainer = fragmentContainer;
        this.slidingPane = slidingPane;
        this.listPane = listPane;
        this.headerLayout = headerLayout;
    }

    /**
     * Concrete bindings store the listener and usually request a rebind so executeBindings
     * attaches it.
     */
    public abstract void setFirstClickListener(View.OnClickListener listener);

    public abstract void setSecondClickListener(View.OnClickListener listener);

    public abstract void setViewModel(ShopViewModel viewModel);
}
