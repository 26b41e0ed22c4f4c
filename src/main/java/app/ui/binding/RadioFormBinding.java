/*
 * Abstract binding for a CardView holding six AppCompatRadioButton options and a
 * TextInputEditText, with a RadioViewModel and click listeners as variables. Subclasses implement
 * the setters for the cancel listener and the view model. The static inflate methods build an
 * instance from the radioFormLayout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.RadioViewModel;
import app.resources.ResourceIdsMain;

/**
 * Data-binding base for a form with six radio options and a text input.
 */
public abstract class RadioFormBinding extends androidx.databinding.ViewDataBinding {
    public  final TextInputEditText input;
    public  final CardView card;
    public  final AppCompatRadioButton option1;
    public  final AppCompatRadioButton option2;
    public  final AppCompatRadioButton option3;
    public  final AppCompatRadioButton option4;
    public  final AppCompatRadioButton option5;
    public  final AppCompatRadioButton option6;
    protected RadioViewModel viewModel;
    protected View.OnClickListener extraClickListener;
    protected View.OnClickListener cancelClickListener;
    /**
     * Subclasses pass the views in this order: the card, the six options, then the input.
     * localFieldCount goes unchanged to ViewDataBinding.
     */
    protected RadioFormBinding(Object bindingComponent, View root, int localFieldCount, CardView card, AppCompatRadioButton option1, AppCompatRadioButton option2, AppCompatRadioButton option3, AppCompatRadioButton option4, AppCompatRadioButton option5, AppCompatRadioButton option6, TextInputEditText input) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.input = input;
    }
    // Getters, so Kotlin callers can write the variables as properties.
    public RadioViewModel getViewModel() { return viewModel; }
    public View.OnClickListener getCancelClickListener() { return cancelClickListener; }

    public abstract void setCancelClickListener( View.OnClickListener cancelClickListener);
    public abstract void setViewModel( RadioViewModel viewModel);
    /**
     * Uses the default component from DataBindingUtil. With attachToRoot false, the inflated view
     * is not added to root.
     */
    public static RadioFormBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RadioFormBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot,  Object component) {
        // inflateInternal returns the binding for the inflated layout, and the cast expects that
        // layout to be bound by a RadioFormBinding.
        return (RadioFormBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsMain.radioFormLayout, root, attachToRoot, component);
    }
}
