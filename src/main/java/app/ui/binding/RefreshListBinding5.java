/*
 * Abstract data-binding base for a titled pull-to-refresh list. The two text views, the
 * RecyclerView, the SwipeRefreshLayout and the root RelativeLayout are final fields set once. A
 * concrete subclass implements the two setters and stores the click listener and the
 * FilterViewModel handler in the protected fields its bindings read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.FilterViewModel;

public abstract class RefreshListBinding5
extends ViewDataBinding {
    protected FilterViewModel adapterHandler;
    protected View.OnClickListener refreshClickListener;
    protected View.OnClickListener itemClickListener;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout rootLayout;

    /**
     * The first three arguments go straight to ViewDataBinding, where n is the number of
     * observable local fields the subclass tracks.
     */
    protected RefreshListBinding5(Object object, View view, int n, TextView textView, TextView textView2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, RelativeLayout relativeLayout) {
        super(object, view, n);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.rootLayout = relativeLayout;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setItemHandler(FilterViewModel handler);
}
