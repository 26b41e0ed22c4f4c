/*
 * Abstract data-binding base for an icon-and-label layout: the ImageView and TextView are fixed at
 * construction, and subclasses keep a bindable click listener in the protected field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding
extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    public final ImageView iconImage;
    public final TextView labelText;

    protected IconLabelBinding(Object object, View view, int n, ImageView imageView, TextView textView) {
        super(object, view, n);
        this.iconImage = imageView;
        this.labelText = textView;
    }
}
