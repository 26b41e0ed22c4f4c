/*
 * Holds an image view, a RoundCornersTextureView for video and a relative container layout, plus a
 * QrCodeViewModel variable that subclasses set through setViewModel. The constructor stores the
 * three views and forwards the binding component, root and LiveData slot count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import app.presentation.QrCodeViewModel;

public abstract class VideoTextureBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected QrCodeViewModel viewModel;
    public final RoundCornersTextureView videoTexture;
    public final RelativeLayout containerLayout;

    public abstract void setViewModel(QrCodeViewModel viewModel);

    /**
     * Argument order matches the field order: image, texture view, container.
     */
    protected VideoTextureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView2, RoundCornersTextureView videoTexture2, RelativeLayout containerLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView2;
        this.videoTexture = videoTexture2;
        this.containerLayout = containerLayout2;
    }
}
