/*
 * Abstract binding for a layout with two ImageViews, kept as final fields from the constructor;
 * subclasses implement setItem, which takes a possibly null ActionHandler kept in mItemData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;

public abstract class DualImageBinding extends ViewDataBinding {
    public final ImageView imageLeft;
    public final ImageView imageRight;

    protected ActionHandler mItemData;

    protected DualImageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageLeft
            , ImageView imageRight
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }
        public abstract void setItem(@Nullable ActionHandler ItemData);

}
