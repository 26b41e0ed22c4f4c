/*
 * Abstract base binding for a toolbar actions layout. It holds a constraint layout, five image
 * views and a progress bar as final fields fixed at construction. It also holds three bindable
 * model fields, which concrete subclasses fill through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;
import app.model.CallState;
import app.model.CallViewModel;

public abstract class ToolbarActionsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout actionsLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ProgressBar progressIndicator;

    @Bindable
    protected ActionHandler mFirstModel;
    @Bindable
    protected CallState mSecondModel;
    @Bindable
    protected CallViewModel mThirdModel;

    /**
     * Views are assigned by parameter position: typingIcon to leftIcon, pinIcon to rightIcon,
     * replyIcon to centerIcon, callIcon to endIcon and clearIcon to closeIcon, so subclasses must
     * pass them in that order.
     */
    protected ToolbarActionsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout view, ImageView typingIcon, ImageView pinIcon, ImageView replyIcon, ImageView callIcon, ImageView clearIcon, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);

        this.actionsLayout = view;

        this.leftIcon = typingIcon;

        this.rightIcon = pinIcon;

        this.centerIcon = replyIcon;

        this.endIcon = callIcon;

        this.closeIcon = clearIcon;

        this.progressIndicator = progressBar;
    }

    public abstract void setThirdModel(@Nullable CallState startedState);
    public abstract void setSecondModel(@Nullable CallViewModel callViewModel);
    public abstract void setFirstModel(@Nullable ActionHandler actionHandler);
}
