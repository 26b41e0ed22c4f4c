/*
 * Declares the base of a row binding that has a title view, a subtitle view and three click
 * listeners. Static helpers inflate the text-actions layout and return its binding as this type.
 * ActionRowBinding supplies the views and binds the listeners.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressLint("UnknownNullness")
public abstract class TextActionsBinding extends ViewDataBinding {

    // region Initializing Interface Field
    protected View.OnClickListener secondListener;
    protected View.OnClickListener firstListener;
    protected View.OnClickListener thirdListener;
    // endregion Initializing Interface Field

    // region Storage
    public final TextView subtitleView;
    public final TextView titleView;
    // endregion Storage

    protected TextActionsBinding(Object objects, View root, int version
            , TextView titleView,
            TextView subtitleView
    ) {
        // The title comes before the subtitle in the arguments; ActionRowBinding passes objects[1]
        // and objects[2] in that order.
        super(objects, root, version);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    // region Static Editing

    public static TextActionsBinding inflate(@NonNull LayoutInflater inflater
            , @NonNull ViewGroup parent, boolean attachToParent) {
        // Delegates using the default data binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static app.ui.binding.TextActionsBinding inflate(@NonNull LayoutInflater inflater
            , @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only if the binding created for this layout extends this class.
        // attachToParent decides whether the inflated view is added to parent.
        return (TextActionsBinding) ViewDataBinding.inflateInternal(inflater
                , app.resources.ResourceIdsMain.textActions, parent, attachToParent, component);
    }

// endregion Static Editing

    // region Interface Method Definition

    public abstract void setSecondListener(@Nullable View.OnClickListener secondListener);
    public abstract void setThirdListener(@Nullable View.OnClickListener thirdListener);
    public abstract void setFirstListener(@Nullable View.OnClickListener firstListener);

    // endregion Interface Method Definition

}
