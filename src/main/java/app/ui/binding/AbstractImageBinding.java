/*
 * Base data binding for a layout with one ImageView, which subclasses pass in at construction,
 * plus a MarqueeModel field for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.marquee.MarqueeModel;

/**
 * 抽象图片绑定。
 */
public abstract class AbstractImageBinding extends ViewDataBinding {

    protected MarqueeModel viewModel;


    public final ImageView imageView;


    protected AbstractImageBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.imageView = imageView;
    }
}
