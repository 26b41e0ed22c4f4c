/*
 * Declares the abstract base binding for a text input setting layout: it holds the edit field, its
 * surrounding TextInputLayout and a DialogViewModel slot that subclasses fill through
 * setInputViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.daldefen.videochat.views.SettingTextInputEditText;

import app.item.viewmodel.DialogViewModel;

public abstract class SettingInputBinding extends ViewDataBinding {
    public final SettingTextInputEditText inputEdit;
    protected DialogViewModel viewModel;
    public final TextInputLayout inputLayout;

    public abstract void setInputViewModel(DialogViewModel dialogViewModel);

    /**
     * Both view references are final and fixed at construction; _localFieldCount passes straight
     * through to ViewDataBinding.
     */
    protected SettingInputBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingTextInputEditText inputEdit, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
    }
}
