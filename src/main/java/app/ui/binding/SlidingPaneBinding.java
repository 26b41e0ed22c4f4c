/*
 * Holds the views of a sliding-pane screen: a title, two fragment containers, a list, the
 * SlidingPaneLayout and the root RelativeLayout. It also declares three bindable variables, a
 * StatusViewModel and two click listeners, which subclasses store through the abstract setters.
 * The constructor takes the views in one fixed order and keeps each in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.assistant.StatusViewModel;

public abstract class SlidingPaneBinding extends ViewDataBinding {
    public final TextView titleView;
    public final FragmentContainerView firstPane;
    public final FragmentContainerView secondPane;
    public final RecyclerView recyclerView;
    public final SlidingPaneLayout slidingPane;
    public final RelativeLayout rootLayout;

    /**
     * These variables stay null until a subclass's setter stores a value. The two listeners are
     * independent, so either one may be set without the other.
     */
    protected StatusViewModel viewModel;

    protected View.OnClickListener firstClickHandler;

    protected View.OnClickListener secondClickHandler;

    protected SlidingPaneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , FragmentContainerView firstPane
        , FragmentContainerView secondPane
        , RecyclerView recyclerView
        , SlidingPaneLayout slidingPane
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.firstPane = firstPane;
        this.secondPane = secondPane;
        this.recyclerView = recyclerView;
        this.slidingPane = slidingPane;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(StatusViewModel viewModel);

    public abstract void setFirstClickHandler(android.view.View.OnClickListener firstClickHandler);

    public abstract void setSecondClickHandler(android.view.View.OnClickListener secondClickHandler);

}
