/*
 * Abstract data-binding base for a layout holding an image, a MarqueeTextView and a LinearLayout
 * container, all passed in by a subclass constructor. Its one bindable variable is a click
 * listener, which the subclass stores and binds through the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

public abstract class ScrollTextBinding extends ViewDataBinding {

    protected ScrollTextBinding(Object bindingComponent, View root,
                                int localFieldCount, ImageView imageView,
                                MarqueeTextView marqueeText, LinearLayout parent) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.marqueeText = marqueeText;
        // The view passed as parent is exposed as container.
        this.container = parent;
    }

    protected OnClickListener clickListener;

    public final ImageView imageView;

    public final MarqueeTextView marqueeText;

    public final LinearLayout container;

    public abstract void setClickListener(@Nullable OnClickListener clickListener);

}
