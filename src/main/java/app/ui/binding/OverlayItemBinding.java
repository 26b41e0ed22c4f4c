/*
 * Holds typed references to an overlay item's divider, avatar image, title text and root
 * ConstraintLayout, stored once by the protected constructor. It declares no bindable variables,
 * so what the views show is up to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayItemBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;

    protected OverlayItemBinding(
        final Object bindingComponent,
        final View view,
        final int localFieldCount,
        final View divider,
        final ImageView avatarImage,
        final ConstraintLayout rootLayout,
        final TextView titleText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
