/*
 * Abstract binding for a profile card with an image and a container view, holding a
 * SharedViewModel and a ProfileHandler for a subclass to apply. Callers set both through the
 * abstract setters, and the constructor stores the views once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.item.viewmodel.SharedViewModel;
import app.profile.ProfileHandler;

public abstract class ProfileCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout container;
    // variables
    @Nullable
    protected SharedViewModel mViewModel;
    @Nullable
    protected ProfileHandler mPresenter;

    protected ProfileCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                 int _localFieldCount, @NonNull ImageView imageView,
                                 @NonNull LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable SharedViewModel ViewModel);

    public abstract void setPresenter(@Nullable ProfileHandler Presenter);
}
