/*
 * Holds the home screen's views: a header card with title and avatar, a swipe-to-refresh list, a
 * sliding pane with a fragment container, an empty-state layout, a toolbar and a footer. Besides
 * the views, it keeps one PlayerController model and five click listeners, each with an abstract
 * setter that a subclass implements. The constructor only stores the views and must receive them
 * in the declared parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewmodel.PlayerController;

/**
 * 首页绑定
 */
public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;      // 头像视图
    @NonNull
    public final CardView headerCard;      // 标题卡片
    @NonNull
    public final TextView titleText;       // 标题视图
    @NonNull
    public final RecyclerView recyclerView;   // 列表视图
    @NonNull
    public final SlidingPaneLayout slidingPane; // 滑动面板
    @NonNull
    public final FragmentContainerView detailContainer; // 详情容器
    @NonNull
    public final SwipeRefreshLayout refreshLayout; // 下拉刷新
    @NonNull
    public final RelativeLayout emptyLayout;      // 空布局
    @NonNull
    public final TextView emptyText;       // 空提示文本
    @NonNull
    public final ImageView settingsIcon;  // 设置图标
    @NonNull
    public final LinearLayoutCompat toolbarLayout;  // 工具栏布局
    @NonNull
    public final RelativeLayout footerLayout;   // 底部布局
    /**
     * Stays null until a subclass's setViewModel stores a value.
     */
    @Nullable
    protected PlayerController viewModel;
    /**
     * Separate fields let the search, item, refresh, back and more actions each be wired on their
     * own.
     */
    @Nullable
    protected OnClickListener searchListener;
    @Nullable
    protected OnClickListener itemListener;
    @Nullable
    protected OnClickListener refreshListener;
    @Nullable
    protected OnClickListener backListener;
    @Nullable
    protected OnClickListener moreListener;

    /**
     * titleCard fills headerCard and settings fills settingsIcon. avatar and settings are both
     * ImageView, title and emptyText both TextView, and empty and footer both RelativeLayout, so
     * an order mistake still compiles.
     */
    protected HomeBinding(Object component, View root, int flags, ImageView avatar, CardView titleCard,
                         TextView title, RecyclerView recycler, SlidingPaneLayout slidingPane,
                         FragmentContainerView detailContainer, SwipeRefreshLayout refresh,
                         RelativeLayout empty, TextView emptyText, ImageView settings,
                         LinearLayoutCompat toolbar, RelativeLayout footer) {
        // Must come first; flags is the base class's count of observed fields.
        super(component, root, flags);
        this.avatarView = avatar;
        this.headerCard = titleCard;
        this.titleText = title;
        this.recyclerView = recycler;
        this.slidingPane = slidingPane;
        this.detailContainer = detailContainer;
        this.refreshLayout = refresh;
        this.emptyLayout = empty;
        this.emptyText = emptyText;
        this.settingsIcon = settings;
        this.toolbarLayout = toolbar;
        this.footerLayout = footer;
    }

    public abstract void setBackListener(@Nullable OnClickListener listener);

    public abstract void setSearchListener(@Nullable OnClickListener listener);

    public abstract void setRefreshListener(@Nullable OnClickListener listener);

    public abstract void setItemListener(@Nullable OnClickListener listener);

    public abstract void setViewModel(@Nullable PlayerController model);

    public abstract void setMoreListener(@Nullable OnClickListener listener);
}
