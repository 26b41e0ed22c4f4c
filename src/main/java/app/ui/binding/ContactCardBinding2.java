/*
 * Declares an abstract binding for a contact card that exposes an avatar ImageView and a buttons
 * LinearLayout as final fields, and holds a CallInfo and a SharedViewModel in protected fields
 * that subclasses fill through abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.calls.CallInfo;
import app.item.viewmodel.SharedViewModel;

public abstract class ContactCardBinding2 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final LinearLayout buttonsLayout;
    protected CallInfo callState;

    protected ContactCardBinding2(Object component, View view, int i, ImageView imageView, LinearLayout linearLayout) {
        super(component, view, i);
        this.avatarImage = imageView;
        this.buttonsLayout = linearLayout;
    }

    public abstract void setCallState(CallInfo callState);
    protected SharedViewModel contactInfo;

    public abstract void setContactInfo(SharedViewModel contactInfo);
}
