/*
 * Abstract data binding exposing one RecyclerView; the binding component, root and field count
 * pass straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    public final RecyclerView recyclerView;

    protected ListBinding2(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
