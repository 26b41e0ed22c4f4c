/*
 * Abstract data-binding base for a layout of ten views: a main card, toolbar, fragment host, menu
 * button, list, empty view, floating button, summary card, sliding pane and swipe-refresh layout.
 * The constructor stores each of them once in a final field. The three setters are left abstract
 * for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

public abstract class PostFragmentBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.card.MaterialCardView mainCard;
  public final LinearLayoutCompat toolbarLayout;
  public final androidx.fragment.app.FragmentContainerView fragmentHost;
  public final android.widget.ImageView menuButton;
  public final androidx.recyclerview.widget.RecyclerView postList;
  public final android.widget.TextView emptyView;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
  public final CardView summaryCard;
  public final androidx.slidingpanelayout.widget.SlidingPaneLayout slidingPane;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  /**
   * These protected variables are for subclasses. Nothing in this class reads or writes them.
   */
  protected app.post.viewmodel.CategoryViewModel itemModel;
  protected android.view.View.OnClickListener onFirstClick;
  protected View.OnClickListener onSecondClick;

  /**
   * _localFieldCount goes straight to the superclass, and each view argument is assigned once to
   * its final field.
   */
  protected PostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView mainCard
      , LinearLayoutCompat toolbarLayout
      , androidx.fragment.app.FragmentContainerView fragmentHost
      , android.widget.ImageView menuButton
      , androidx.recyclerview.widget.RecyclerView postList
      , android.widget.TextView emptyView
      , com.google.android.material.floatingactionbutton.FloatingActionButton fab
      , CardView summaryCard
      , androidx.slidingpanelayout.widget.SlidingPaneLayout slidingPane
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCard = mainCard;
    this.toolbarLayout = toolbarLayout;
    this.fragmentHost = fragmentHost;
    this.menuButton = menuButton;
    this.postList = postList;
    this.emptyView = emptyView;
    this.fab = fab;
    this.summaryCard = summaryCard;
    this.slidingPane = slidingPane;
    this.swipeRefresh = swipeRefresh;
  }
  /**
   * The view model and the two click listeners each get their own abstract setter.
   */
  public abstract void setViewModel(app.post.viewmodel.CategoryViewModel CategoryViewModel);
  public abstract void setMenuClickListener(android.view.View.OnClickListener onFirstClick);
  public abstract void setCreateClickListener(View.OnClickListener onSecondClick);
}
