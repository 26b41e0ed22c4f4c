/*
 * Abstract binding base for the list_fragment layout. It keeps a form, the list inside it and a
 * block row as final views. A click handler and a SettingsViewModel are set through abstract
 * setters, and the static inflate builds an instance from the layout with the default
 * DataBindingComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.R;
import settings.SettingsViewModel;

/**
 * Base of the report dialog's binding (layout list_fragment, bound by AccountFormBinding): the
 * reason list, the form around it and the "also block" row.
 */
public abstract class ListFragmentBinding extends ViewDataBinding {
    public final LinearLayoutCompat formLayout;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat blockView;
    protected SettingsViewModel viewModel;
    /**
     * Set through setClickHandler and null before that call.
     */
    protected View.OnClickListener clickHandler;

    protected ListFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayoutCompat formLayout, RecyclerView recyclerView, LinearLayoutCompat blockView) {
        super(bindingComponent, root, localFieldCount);
        this.formLayout = formLayout;
        this.recyclerView = recyclerView;
        this.blockView = blockView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    /**
     * Writes viewModel, even though the setter is named setItemModel.
     */
    public abstract void setItemModel(SettingsViewModel viewModel);

    public static ListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.list_fragment and returns the binding made for it. The
        // cast throws ClassCastException if that binding is not a ListFragmentBinding. When
        // attachToRoot is false, root only supplies the layout parameters.
        return (ListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
