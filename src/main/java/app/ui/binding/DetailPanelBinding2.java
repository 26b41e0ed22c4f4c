/*
 * Declares the view references and bound variables of a detail panel: a ShopViewModel, two click
 * listeners, and image, layouts, title, list, fragment container, sliding pane, constraint and
 * relative layouts. Subclasses fill the variables through the three abstract setters. The
 * constructor only stores the views it receives and forwards the binding component, root and
 * LiveData slot count to ViewDataBinding.
 */
package app.ui.binding;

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

public abstract class DetailPanelBinding2 extends ViewDataBinding {
    /**
     * Protected, so subclass binding code can read the model that setDetailModel assigns.
     */
    protected shop.ShopViewModel detailModel;
    public final LinearLayoutCompat firstLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat secondLayout;
    protected View.OnClickListener secondaryClickListener;
    public final TextView titleView;
    public final FragmentContainerView fragmentContainer;
    public final SlidingPaneLayout slidingPane;
    public final ConstraintLayout constraintLayout;
    public final RelativeLayout relativeLayout;

    protected View.OnClickListener primaryClickListener;

    public abstract void setDetailModel(shop.ShopViewModel viewModel);

    public abstract void setPrimaryClickListener(View.OnClickListener onClickListener);

    public abstract void setSecondaryClickListener(View.OnClickListener onClickListener);

    /**
     * Arguments and fields line up by order: the first layout argument becomes firstLayout and the
     * second secondLayout, and the RecyclerView follows the title text view.
     */
    protected DetailPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView2, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, TextView textView, RecyclerView recyclerView2, FragmentContainerView fragmentContainer, SlidingPaneLayout slidingPane, ConstraintLayout constraintLayout, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView2;
        this.firstLayout = linearLayoutCompat;
        this.secondLayout = linearLayoutCompat2;
        this.titleView = textView;
        this.recyclerView = recyclerView2;
        this.fragmentContainer = fragmentContainer;
        this.slidingPane = slidingPane;
        this.constraintLayout = constraintLayout;
        this.relativeLayout = relativeLayout;
    }
}
