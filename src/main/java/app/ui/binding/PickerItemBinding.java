/*
 * Abstract binding for a picker layout with four rows, four icons, four texts and three dividers.
 * It stores the views that a subclass constructor hands in, and it exposes the view model and
 * click listener through getters while leaving their setters abstract. The static inflate()
 * overloads inflate the picker layout resource through the data binding library and cast the
 * result to this type.
 */
package app.ui.binding;

import android.view.View;

import picker.PickerViewModel;
import app.resources.ResourceIdsMain;

public abstract class PickerItemBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View bottomDivider;
    public final android.view.View middleDivider;
    public final android.view.View topDivider;
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView fourthIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView thirdIcon;
    public final androidx.appcompat.widget.LinearLayoutCompat firstRow;
    public final androidx.appcompat.widget.LinearLayoutCompat fourthRow;
    public final androidx.appcompat.widget.LinearLayoutCompat secondRow;
    public final androidx.appcompat.widget.LinearLayoutCompat thirdRow;
    public final android.widget.TextView firstText;
    public final android.widget.TextView fourthText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;
    /**
     * Both stay null until a subclass setter assigns them, and the getters below return them as
     * they stand.
     */
    protected android.view.View.OnClickListener mClickListener;
    protected PickerViewModel mViewModel;

    protected PickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomDivider
        , android.view.View middleDivider
        , android.view.View topDivider
        , android.widget.ImageView firstIcon
        , android.widget.ImageView fourthIcon
        , android.widget.ImageView secondIcon
        , android.widget.ImageView thirdIcon
        , androidx.appcompat.widget.LinearLayoutCompat firstRow
        , androidx.appcompat.widget.LinearLayoutCompat fourthRow
        , androidx.appcompat.widget.LinearLayoutCompat secondRow
        , androidx.appcompat.widget.LinearLayoutCompat thirdRow
        , android.widget.TextView firstText
        , android.widget.TextView fourthText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.middleDivider = middleDivider;
        this.topDivider = topDivider;
        this.firstIcon = firstIcon;
        this.fourthIcon = fourthIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstRow = firstRow;
        this.fourthRow = fourthRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * The call to getDefaultComponent() comes before delegating with a null component.
     */
    public static PickerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the library's default DataBindingComponent to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PickerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires the picker layout resource to inflate to a binding of this type; root
        // and attachToRoot follow the usual LayoutInflater rules.
        return (PickerItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsMain.overlay_picker, root, attachToRoot, component);
    }

    public abstract void setViewModel(PickerViewModel viewModel);

    public PickerViewModel getViewModel() {
        return mViewModel;
    }

    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
