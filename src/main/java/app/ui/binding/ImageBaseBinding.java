/*
 * Base binding for a layout with a single required ImageView. It also holds an AudioRouteInfo
 * model in mModel, which subclasses can read and assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import audio.AudioRouteInfo;

public abstract class ImageBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected AudioRouteInfo mModel;

    protected ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
