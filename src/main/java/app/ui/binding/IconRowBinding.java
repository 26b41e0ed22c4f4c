/*
 * Abstract binding for an icon plus a content LinearLayout; it exposes both views and holds a
 * CallViewModel and a SharedViewModel that subclasses set through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.call.CallViewModel;
import app.item.viewmodel.SharedViewModel;

public abstract class IconRowBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final LinearLayout contentLayout;

    protected CallViewModel presenter;

    protected SharedViewModel itemModel;

    /**
     * n is the observable local field count passed through.
     */
    protected IconRowBinding(Object o, View view, int n, ImageView imageView, LinearLayout linearLayout) {
        super(o, view, n);
        this.iconImage = imageView;
        this.contentLayout = linearLayout;
    }

    public abstract void setPresenter(@Nullable CallViewModel callViewModel);

    public abstract void setItemModel(@Nullable SharedViewModel sharedViewModel);
}
