package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import details.DetailViewModel;

/**
 * Abstract holder for a layout with seven fixed lists and one list model.
 */
public abstract class ListsBindingBase extends ViewDataBinding {
    protected View.OnClickListener itemClickListener;
    protected DetailViewModel listModel;

    protected ListsBindingBase(Object bindingComponent,
                               View root, int count,
                               RecyclerView list1, RecyclerView list2,
                               RecyclerView list3, RecyclerView list4,
                               RecyclerView list5, RecyclerView list6,
                               RecyclerView list7) {
        super(bindingComponent, root, count);

        // The list order follows the constructor arguments, so the caller must pass the views in
        // the same order.
        this.listFirst = list1;
        this.listSecond = list2;
        this.listThird = list3;
        this.listFourth = list4;
        this.listFifth = list5;
        this.listSixth = list6;
        this.listSeventh = list7;
    }

    public abstract void setListModel(DetailViewModel listModel);

    public final RecyclerView listFirst;
    public final RecyclerView listSecond;
    public final RecyclerView listThird;
    public final RecyclerView listFourth;
    public final RecyclerView listFifth;
    public final RecyclerView listSixth;
    public final RecyclerView listSeventh;
}
