/*
 * Abstract data-binding base that carries an Address and an AddressPresenter as protected
 * variables; its constructor only forwards to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.linphone.core.Address;

import app.presenters.AddressPresenter;

public abstract class CallAddressBinding extends ViewDataBinding {
    protected Address address;
    protected AddressPresenter viewModel;

    protected CallAddressBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
