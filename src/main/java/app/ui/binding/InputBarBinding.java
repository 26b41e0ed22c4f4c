/*
 * Abstract binding base for a bar with one icon and its container. It holds a SettingsPresenter
 * and a SharedViewModel, which a subclass sets independently through the two setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import presenter.SettingsPresenter;
import app.item.viewmodel.SharedViewModel;

/**
 * Binding base for an input bar. It holds an icon view and its container, and it is bound to two
 * separate view models.
 */
public abstract class InputBarBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final LinearLayout container;

    /**
     * Written through setFirstViewModel.
     */
    protected SettingsPresenter settingsPresenter;

    /**
     * Written through setSecondViewModel.
     */
    protected SharedViewModel sharedViewModel;

    protected InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameter imageView is stored as iconView.
        this.iconView = imageView;
        this.container = container;
    }
    /**
     * Each model is set on its own, so either one may still be null during binding.
     */
    public abstract void setFirstViewModel(SettingsPresenter firstViewModel);

    public abstract void setSecondViewModel(SharedViewModel secondViewModel);

}
