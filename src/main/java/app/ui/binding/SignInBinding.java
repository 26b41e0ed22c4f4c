/*
 * Base binding for a sign-in screen, with one SignInButton view and two bindable fields, a click
 * listener and a SignInViewModel, whose setters subclasses implement. getViewModel returns
 * whatever the subclass setter last stored, or null if nothing has been stored.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.gms.common.SignInButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.presentation.SignInViewModel;

public abstract class SignInBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected SignInViewModel mViewModel;

    @NonNull
    public final SignInButton signInButton;

    protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SignInButton signInButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signInButton = signInButton;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setViewModel(@Nullable SignInViewModel ViewModel);

    @Nullable
    public SignInViewModel getViewModel() {
        return mViewModel;
    }
}
