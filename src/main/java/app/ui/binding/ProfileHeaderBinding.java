/*
 * Declares the views and variables of a profile header binding. The views are an avatar image, a
 * name text and their container; a state model and a user model are set by subclass setters.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.item.viewmodel.SharedViewModel;
import app.user.model.UserModel;

@SuppressLint("UnknownNullness")
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    
    // region Interface Field

    protected SharedViewModel stateModel;
    /**
     * Both models start as null until a subclass setter stores them.
     */
    protected UserModel userModel;

    // endregion Interface Field

    // region Storage

    @NonNull public final LinearLayout containerLayout;
    @NonNull public final ImageView avatarView;
    @NonNull public final TextView nameView;

    // endregion Storage

    protected ProfileHeaderBinding(Object objects, View root, int intValues
            ,@NonNull ImageView imageView
            ,@NonNull TextView textView
            ,@NonNull LinearLayout linearLayout) {
        // The parameters arrive as image, text, then layout, and a subclass must follow that
        // order. Their names differ from the fields they fill.
        super(objects, root, intValues);
        this.avatarView = imageView;
        this.nameView = textView;
        this.containerLayout = linearLayout;
    }

    // region Set Method

    public abstract void setStateModel(@Nullable SharedViewModel stateModel);
    public abstract void setUserModel(@Nullable UserModel userModel);

    // endregion Set Method

}
