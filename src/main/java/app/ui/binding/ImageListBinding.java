/*
 * Abstract binding that holds an image view and a LinearLayout container, both fixed at
 * construction, plus a list view model and a header view model that subclasses store through the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import header.HeaderViewModel;
import app.item.viewmodel.SharedViewModel;

public abstract class ImageListBinding extends ViewDataBinding
{
    public final ImageView imageView;
    public final LinearLayout container;
    protected SharedViewModel listViewModel;
    protected HeaderViewModel headerViewModel;

    protected ImageListBinding(final Object o, final View view, final int n, final ImageView imageView, final LinearLayout container) {
        super(o, view, n);
        this.imageView = imageView;
        this.container = container;
    }

    public abstract void setListViewModel(final SharedViewModel listViewModel);

    public abstract void setHeaderViewModel(final HeaderViewModel headerViewModel);
}
