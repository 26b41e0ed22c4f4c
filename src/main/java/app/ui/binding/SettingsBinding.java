/*
 * Holds the views of the v_settings layout (a list and two bars) together with two bindable
 * variables: a SettingsViewModel and a click listener. Subclasses store these variables through
 * the abstract setters. The static inflate methods inflate the layout and return its binding.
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

public abstract class SettingsBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final LinearLayoutCompat topBar;
    public final LinearLayoutCompat bottomBar;

    /**
     * Holds the last model passed to setItemModel; it stays null until a subclass's setter stores
     * one.
     */
    protected SettingsViewModel itemModel;

    protected View.OnClickListener clickHandler;

    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat topBar
        , RecyclerView listView
        , LinearLayoutCompat bottomBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.listView = listView;
        this.bottomBar = bottomBar;
    }
    public abstract void setItemModel(SettingsViewModel itemModel);

    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The app's default binding component, if one is set, is passed on to the inflated binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.v_settings with the given binding component and casts the resulting
     * binding to this type. attachToRoot decides whether the view is added to root.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v_settings, root, attachToRoot, bindingComponent);
    }

}
