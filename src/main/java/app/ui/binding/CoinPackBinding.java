/*
 * Abstract binding for the coin pack layout that holds two click listeners and a CoinPackPresenter
 * for a subclass to apply. Its inflate methods build the layout through the data-binding library
 * and cast the result to this type, and callers set the three variables through the abstract
 * setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CoinPackPresenter;
import app.resources.ResourceIdsMain;

public abstract class CoinPackBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected View.OnClickListener mFirstClickListener;
    @Nullable
    protected View.OnClickListener mSecondClickListener;
    @Nullable
    protected CoinPackPresenter mPresenter;

    protected CoinPackBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CoinPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Uses the library's default binding component; the four-argument form lets a caller pass
        // its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoinPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout at ResourceIdsMain.coinPackLayout is bound to a
        // subclass of this type; otherwise it throws ClassCastException.
        return (CoinPackBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsMain.coinPackLayout, root, attachToRoot, bindingComponent);
    }

    public abstract void setFirstClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setPresenter(@Nullable CoinPackPresenter Presenter);
}
