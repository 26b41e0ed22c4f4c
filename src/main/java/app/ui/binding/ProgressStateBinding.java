/*
 * Declares a binding for a loading state, with a layout, a progress bar and a message view. Its
 * loading flag is a Boolean, so it can be null as well as true or false, and a subclass setter
 * stores and binds it.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressLint("UnknownNullness")
public abstract class ProgressStateBinding extends ViewDataBinding {
    
    // region Initializing Interface Field

    protected Boolean loading;

    // endregion Initializing Interface Field

    // region Storage

    public final RelativeLayout stateLayout;
    public final ProgressBar progressBar;
    public final TextView messageView;

    // endregion Storage

    protected ProgressStateBinding(Object objects, View root, int version
            , RelativeLayout stateLayout
            , ProgressBar progressBar
            , TextView messageView
    ) {
        // The views must be passed in the order layout, progress bar, message. version goes
        // unchanged to ViewDataBinding.
        super(objects, root, version);
        this.stateLayout = stateLayout;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    // region Interface Method Definition

    public abstract void setLoading(@Nullable Boolean loading);

    // endregion Interface Method Definition

}
