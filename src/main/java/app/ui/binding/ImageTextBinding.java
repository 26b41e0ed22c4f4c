/*
 * Declares an abstract data binding over an avatar image, a name text and a container layout, with
 * a SharedViewModel and an ImageTextItem as bound variables. Concrete subclasses implement the two
 * setters and can use the protected fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.item.viewmodel.SharedViewModel;
import app.list.ImageTextItem;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageView avatarView;
    public final TextView nameView;
    public final LinearLayout container;
    // variables
    protected SharedViewModel viewModel;
    protected ImageTextItem item;

    /**
     * The three views arrive already found; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatarView
        , TextView nameView
        , LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.container = container;
    }

    public abstract void setViewModel(SharedViewModel viewModel);

    public abstract void setItem(ImageTextItem item);
}
