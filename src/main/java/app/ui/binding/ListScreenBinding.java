/*
 * Abstract binding for a list screen with a header, a RecyclerView and a swipe-to-refresh
 * container. Two click listeners, a SharedViewModel and a DateRangeViewModel are held as bindable
 * fields. Subclasses set them through the four abstract setters and apply them in their own
 * binding pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.DateRangeViewModel;
import app.item.viewmodel.SharedViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected View.OnClickListener mRefreshClickListener;

  @Bindable
  protected View.OnClickListener mAddClickListener;

  @Bindable
  protected SharedViewModel mListModel;

  @Bindable
  protected DateRangeViewModel mListItemModel;

  protected ListScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat headerLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    // ViewDataBinding sets up the local field observers from the count. The three views passed in
    // by the subclass are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setRefreshClickListener(@Nullable View.OnClickListener refreshClickListener);

  public abstract void setAddClickListener(@Nullable View.OnClickListener addClickListener);

  public abstract void setListModel(@Nullable SharedViewModel listModel);

  public abstract void setListItemModel(@Nullable DateRangeViewModel listItemModel);
}
