/*
 * Base binding for a row of four ImageViews, kept as public final fields from the constructor,
 * which forwards context, root and index to ViewDataBinding. The CallState and ActionHandler
 * inputs sit in protected fields that subclasses fill through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;
import app.model.CallState;

public abstract class IconRowBindingBase extends ViewDataBinding {
    public final ImageView thirdIcon;
    protected CallState iconModel;
    public final ImageView secondIcon;
    protected ActionHandler badgeModel;
    public final ImageView firstIcon;
    public final ImageView fourthIcon;
    protected IconRowBindingBase(Object ctx, View rootView, int index, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon){
        super(ctx, rootView, index);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

    /**
     * Subclasses implement these to store the new model and schedule a rebind.
     */
    public abstract void setIconModel(CallState model);
    public abstract void setBadgeModel(ActionHandler model);
}
