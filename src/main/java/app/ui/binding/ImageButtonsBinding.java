/*
 * Declares typed fields for a back image and six slot images, plus back, menu and play click
 * listeners and a SettingsViewModel, all filled through the four abstract setters below. The
 * constructor stores each view once, and nothing in this class reads the listeners or the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.presentation.SettingsViewModel;

public abstract class ImageButtonsBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView slotImage5;
    public final ImageView slotImage2;
    public final ImageView slotImage1;
    public final ImageView slotImage4;
    public final ImageView slotImage0;
    public final ImageView slotImage3;
    protected View.OnClickListener backClickListener;
    protected View.OnClickListener menuClickListener;
    protected View.OnClickListener playClickListener;
    protected SettingsViewModel vModel;

    /**
     * slotImage0 to slotImage5 arrive in index order while the fields are declared out of order.
     * Each argument lands in the field of the same name.
     */
    protected ImageButtonsBinding(
        final Object bindingComponent,
        final View view,
        final int localFieldCount,
        final ImageView backImage,
        final ImageView slotImage0,
        final ImageView slotImage1,
        final ImageView slotImage2,
        final ImageView slotImage3,
        final ImageView slotImage4,
        final ImageView slotImage5
    ) {
        super(bindingComponent, view, localFieldCount);
        this.backImage = backImage;
        this.slotImage0 = slotImage0;
        this.slotImage1 = slotImage1;
        this.slotImage2 = slotImage2;
        this.slotImage3 = slotImage3;
        this.slotImage4 = slotImage4;
        this.slotImage5 = slotImage5;
    }

    /**
     * Each setter is left to the subclass, which decides how a new listener or model reaches the
     * views.
     */
    public abstract void setBackClickListener(final View.OnClickListener listener);

    public abstract void setMenuClickListener(final View.OnClickListener listener);

    public abstract void setPlayClickListener(final View.OnClickListener listener);

    public abstract void setViewModel(final SettingsViewModel viewModel);
}
