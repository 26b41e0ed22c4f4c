/*
 * Declares an abstract data-binding base that keeps an AlertViewModel in a protected field, which
 * subclasses fill through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.item.viewmodel.AlertViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding {
    protected AlertViewModel viewModel;

    public abstract void setViewModel(AlertViewModel viewModel);

    protected BaseViewModelBinding(Object component, View view, int i) {
        super(component, view, i);
    }
}
