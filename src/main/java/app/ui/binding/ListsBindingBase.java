/*
 * Abstract data binding for a layout with seven lists. The constructor passes the root and
 * observed-field count to ViewDataBinding and stores the seven RecyclerViews, in argument order,
 * in public final fields. Subclasses get a DetailViewModel and an item click listener in protected
 * fields. getListModel returns whatever the subclass's setListModel stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.DetailViewModel;

public abstract class ListsBindingBase extends ViewDataBinding {
    protected View.OnClickListener itemClickListener;
    protected DetailViewModel mListModel;

    protected ListsBindingBase(Object bindingComponent,
                               View root, int count,
                               RecyclerView list1, RecyclerView list2,
                               RecyclerView list3, RecyclerView list4,
                               RecyclerView list5, RecyclerView list6,
                               RecyclerView list7) {
        // The final RecyclerView fields are declared below but assigned here, since Java requires
        // every constructor to set each final field once.
        super(bindingComponent, root, count);

        this.newUsersRecyclerView = list1;
        this.popularUsersRecyclerView = list2;
        this.followingUsersRecyclerView = list3;
        this.followerUsersRecyclerView = list4;
        this.likeUsersRecyclerView = list5;
        this.likeMeUsersRecyclerView = list6;
        this.blockUsersRecyclerView = list7;
    }

    public abstract void setListModel(DetailViewModel listModel);

    public DetailViewModel getListModel() {
        return mListModel;
    }

    public final RecyclerView newUsersRecyclerView;
    public final RecyclerView popularUsersRecyclerView;
    public final RecyclerView followingUsersRecyclerView;
    public final RecyclerView followerUsersRecyclerView;
    public final RecyclerView likeUsersRecyclerView;
    public final RecyclerView likeMeUsersRecyclerView;
    public final RecyclerView blockUsersRecyclerView;
}
