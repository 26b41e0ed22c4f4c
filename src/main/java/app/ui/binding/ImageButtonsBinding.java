package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.presentation.SettingsViewModel;

/**
 * Base binding for a row of image buttons; subclasses must implement the setters so that the
 * listeners and view model reach their views on the next rebind.
 */
public abstract class ImageButtonsBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView cameraImage;
    public final ImageView closeImage;
    public final ImageView menuImage;
    public final ImageView muteImage;
    public final ImageView playImage;
    public final ImageView shareImage;
    /**
     * Protected fields hold the current bound values; the abstract setters below are the intended
     * way to change them.
     */
    protected View.OnClickListener backClickListener;
    protected View.OnClickListener menuClickListener;
    protected View.OnClickListener playClickListener;
    protected SettingsViewModel viewModel;

    protected ImageButtonsBinding(
        final Object bindingComponent,
        final View view,
        final int localFieldCount,
        final ImageView backImage,
        final ImageView playImage,
        final ImageView menuImage,
        final ImageView closeImage,
        final ImageView shareImage,
        final ImageView muteImage,
        final ImageView cameraImage
    ) {
        super(bindingComponent, view, localFieldCount);
        this.backImage = backImage;
        this.playImage = playImage;
        this.menuImage = menuImage;
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.muteImage = muteImage;
        this.cameraImage = cameraImage;
    }

    public abstract void setBackClickListener(final View.OnClickListener listener);

    public abstract void setMenuClickListener(final View.OnClickListener listener);

    public abstract void setPlayClickListener(final View.OnClickListener listener);

    public abstract void setViewModel(final SettingsViewModel viewModel);
}
