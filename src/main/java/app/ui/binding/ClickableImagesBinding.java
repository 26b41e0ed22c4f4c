/*
 * Binds a row of three icons (left, center and right) inside a RelativeLayout. Its binding
 * variables are a contact item model and one click listener. The constructor only stores the
 * located views, and both setters are left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.contacts.ContactItemViewModel;

/**
 * 可点击图片组绑定
 */
public abstract class ClickableImagesBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView rightIcon;
    @Nullable
    protected ContactItemViewModel viewModel;
    /**
     * One listener field serves all three icons; the subclass decides where it is attached.
     */
    @Nullable
    protected OnClickListener clickListener;

    protected ClickableImagesBinding(Object component, View root, int flags, RelativeLayout container, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon) {
        super(component, root, flags);
        this.container = container;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
    }

    public abstract void setClickListener(@Nullable OnClickListener listener);

    public abstract void setViewModel(@Nullable ContactItemViewModel model);
}
