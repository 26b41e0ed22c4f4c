/*
 * Declares the abstract binding for a profile card with an avatar image and a content layout,
 * bound to a ProfileViewModel and a CallMediaModel. Both variables start null, and subclasses
 * implement the two setters and executeBindings().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.item.viewmodel.ProfileViewModel;
import app.media.CallMediaModel;

public abstract class ProfileCardBinding2 extends ViewDataBinding {

    public final ImageView avatarImage;
    public final LinearLayout contentLayout;
    protected ProfileViewModel profileModel;
    protected CallMediaModel mediaModel;

    protected ProfileCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView avatarImage, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
    }

    public abstract void setProfileModel(ProfileViewModel profileModel);

    public abstract void setMediaModel(CallMediaModel mediaModel);

}
