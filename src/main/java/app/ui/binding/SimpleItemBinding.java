/*
 * Abstract binding for a simple item with an image and a container, holding a click listener and
 * an ActionPresenter that callers set through the abstract setters. The constructor stores the two
 * views once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chat.ActionPresenter;

public abstract class SimpleItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout container;
    // variables
    @Nullable
    protected View.OnClickListener mClickListener;
    @Nullable
    protected ActionPresenter mPresenter;

    protected SimpleItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                int _localFieldCount, @NonNull ImageView imageView,
                                @NonNull LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setPresenter(@Nullable ActionPresenter Presenter);
}
