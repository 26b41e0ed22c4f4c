/*
 * Base binding for a layout with one ImageView and a CallViewModel; only subclasses decide how
 * setModel stores and applies the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.CallViewModel;

public abstract class ImageBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected CallViewModel mModel;

    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * getModel returns mModel, which this class never assigns, so it stays null until a subclass's
     * setModel writes it.
     */
    public abstract void setModel(@Nullable CallViewModel model);

    @Nullable
    public CallViewModel getModel() {
        return mModel;
    }
}
