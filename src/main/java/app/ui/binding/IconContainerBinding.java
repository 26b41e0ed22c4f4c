/*
 * Abstract binding that holds a LinearLayout container and the ImageView inside it, together with
 * a MarqueeViewModel and a SharedViewModel that subclasses bind through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.item.viewmodel.SharedViewModel;
import marquee.MarqueeViewModel;

/**
 * Data-binding base for an icon inside a container, bound to two models.
 */
public abstract class IconContainerBinding extends androidx.databinding.ViewDataBinding {
    public  final ImageView icon;
    public  final LinearLayout container;
    protected MarqueeViewModel model;
    protected SharedViewModel itemModel;
    /**
     * localFieldCount is handed unchanged to ViewDataBinding; the two views are stored exactly as
     * passed.
     */
    protected IconContainerBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
    }
    public abstract void setModel( MarqueeViewModel model);
    public abstract void setItemModel( SharedViewModel itemModel);
}
