/*
 * Abstract base with no views of its own. It holds three models for a subclass to bind: an
 * ActionHandler, a CallViewModel and a CallState, each written through the nullable setter of the
 * same name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;
import app.model.CallState;
import app.model.CallViewModel;

/**
 * Base binding of the voip_buttons_extra row of the conference screen (VoipConferenceBinding),
 * bound to the screen's user, call and chat models.
 */
public abstract class NavBinding extends ViewDataBinding {

    protected ActionHandler userModel;

    protected CallViewModel callModel;

    /**
     * Typed CallState although it is named chatModel. It is written only through setChatModel.
     */
    protected CallState chatModel;

    /**
     * Only the root and localFieldCount are taken, and both go straight to ViewDataBinding.
     */
    protected NavBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setUserModel(@Nullable ActionHandler userModel);

    public abstract void setCallModel(@Nullable CallViewModel callModel);

    public abstract void setChatModel(@Nullable CallState chatModel);
}
