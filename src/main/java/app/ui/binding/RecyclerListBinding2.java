/*
 * Abstract binding for a layout holding a RecyclerView, with two click listeners and a
 * ListViewModel item that subclasses set through abstract setters. The static inflate methods
 * inflate that layout by resource id through ViewDataBinding and cast the result to this type, so
 * the layout must produce a binding of this class or the cast fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ListViewModel;
import app.resources.ResourceIdsMain;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected View.OnClickListener onPrimaryClickListener;
    protected View.OnClickListener onSecondaryClickListener;
    protected ListViewModel item;

    protected RecyclerListBinding2(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);
    public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);
    public abstract void setItem(ListViewModel item);

    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overload below is passed the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal receives the layout resource id, the parent, whether to attach to it and
        // the binding component.
        return (RecyclerListBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdsMain.recyclerListLayout, root, attachToRoot, component);
    }

}
