/*
 * Abstract binding for a label layout that holds an outlined text view, its container, an image
 * and a title text as public views. It declares no variables; the subclass finds the views and
 * passes them to the constructor, which stores them once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.OutlineTextView;

public abstract class OutlineLabelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final OutlineTextView outlineText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;

    protected OutlineLabelBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                  int _localFieldCount, @NonNull OutlineTextView outlineText,
                                  @NonNull RelativeLayout container, @NonNull ImageView imageView,
                                  @NonNull TextView titleText) {
        // The local field count is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.outlineText = outlineText;
        this.container = container;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
