/*
 * Abstract binding for an item layout that exposes its root RelativeLayout, icon ImageView and
 * content LinearLayout as public fields, and holds a ContactViewModel variable for a concrete
 * binding to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.contact.viewmodel.ContactViewModel;

public abstract class ItemLayoutBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final LinearLayout contentLayout;

    /**
     * No setter for this variable is declared here, so only a subclass assigns it.
     */
    protected ContactViewModel viewModel;

    public final RelativeLayout rootLayout;

    protected ItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, ImageView iconView, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }
}
