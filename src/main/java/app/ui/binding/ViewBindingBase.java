/*
 * Typed base of the chat row's binding: the constructor passes the binding component, root and
 * local field count to ViewDataBinding and keeps the two icon views. The view model and the click
 * listener sit in protected fields that stay null until a subclass's setter stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.PageViewModel;

/**
 * Base of the chat row layout (ChatItemBinding2): its count and subtitle icons and the view model
 * and click listener the subclass binds.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final ImageView countView;
    public final ImageView subtitleView;
    protected PageViewModel viewModel;
    protected View.OnClickListener mExternalClickListener;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView countView, ImageView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.countView = countView;
        this.subtitleView = subtitleView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(PageViewModel viewModel);
}
