/*
 * Holds the container, icon and two text views of a header layout, plus the badge count and
 * presenter fields. BadgeBinding's setters write these fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import audio.AudioRouteInfo;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    /**
     * A nullable Integer; BadgeBinding unboxes null as 0.
     */
    protected Integer badgeCount;
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final TextView primaryText;
    protected AudioRouteInfo presenter;
    public final TextView secondaryText;

    /**
     * Argument order is container, primary text, secondary text, icon. This differs from the field
     * order, so subclasses must pass views positionally.
     */
    protected ProfileHeaderBinding2(Object component, View root, int i, ConstraintLayout container, TextView primaryText, TextView secondaryText, ImageView iconView) {
        super(component, root, i);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconView = iconView;
    }
}
