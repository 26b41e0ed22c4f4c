/*
 * Base binding for a labelled spinner form. It holds a Spinner, a label TextView and a hint
 * TextView, plus six bindable inputs: hint, label, selected position, enabled flag, option list
 * and a CallPresenter model. Each input has an abstract setter, so how the views react is decided
 * by the subclass. The constructor only forwards to ViewDataBinding and stores the three views in
 * parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.presenter.CallPresenter;

import java.util.ArrayList;

public abstract class SpinnerFormBinding extends ViewDataBinding {

    @Bindable
    protected String mHint;

    @Bindable
    protected String mLabel;

    @Bindable
    protected Integer mSelectedPosition;

    @Bindable
    protected Boolean mEnabled;

    /**
     * This is a raw ArrayList, so the element type of the options is not checked at this level.
     */
    @Bindable
    protected ArrayList mOptions;

    @Bindable
    protected CallPresenter mModel;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView hintView;

    protected SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Spinner spinner, TextView labelView, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.labelView = labelView;
        this.hintView = hintView;
    }

    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setOptions(@Nullable ArrayList Options);

    public abstract void setModel(@Nullable CallPresenter Model);

    public abstract void setSelectedPosition(@Nullable Integer selectedPosition);

    public abstract void setHint(@Nullable String Hint);

    public abstract void setLabel(@Nullable String Label);
}
