/*
 * Abstract binding around a RecyclerView that holds a click listener and a ConferenceViewModel
 * item. Subclasses store them through the abstract setters, and getItem returns whatever item was
 * last stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.ConferenceViewModel;

public abstract class ListBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    protected ConferenceViewModel item;
    public final RecyclerView recyclerList;

    public abstract void setEditClickListener(View.OnClickListener OnClickListener);

    public abstract void setItem(ConferenceViewModel ItemModel);

    public ConferenceViewModel getItem() {
        return item;
    }

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
    }
}
