/*
 * Declares the shared shape of a call-controls row binding. The views a subclass finds in its
 * layout are passed to the constructor and kept in public final fields. Six bound variables are
 * kept in protected fields, which only subclasses assign, through the abstract setters. Callers
 * hold the binding as this type, set its variables through the setters, and the data binding
 * runtime updates the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import chatroom.ChatRoomViewModel2;
import app.item.viewmodel.SelectionViewModel;

public abstract class CallControlsBase extends ViewDataBinding {
    public final ImageView imageAvatar;
    public final TextView textName;
    public final Barrier barrierStart;
    public final Barrier barrierTop;
    public final Barrier barrierEnd;
    public final ImageView imageIconOne;
    public final ImageView imageIconTwo;
    public final ImageView imageIconThree;
    public final TextView textLabel;
    public final ImageView imageFlagOne;
    public final ImageView imageFlagTwo;
    public final CheckBox checkBoxSelect;
    public final TextView textSecondary;
    public final TextView textTertiary;

    protected SelectionViewModel mAvatarModel;

    protected ChatRoomViewModel2 mContactData;

    protected Integer mBadgeCount;

    protected Boolean mSelectedState;

    protected View.OnClickListener mClickListener;

    protected View.OnLongClickListener mLongClickListener;

    /**
     * Each view argument is marked non-null and stored once. localFieldCount goes to the
     * superclass unchanged; it sets how many observable slots the subclass may register.
     */
    protected CallControlsBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                         @NonNull ImageView imageAvatar, @NonNull TextView textName,
                         @NonNull Barrier barrierStart, @NonNull Barrier barrierTop, @NonNull Barrier barrierEnd,
                         @NonNull ImageView imageIconOne, @NonNull ImageView imageIconTwo,
                         @NonNull ImageView imageIconThree, @NonNull TextView textLabel,
                         @NonNull ImageView imageFlagOne, @NonNull ImageView imageFlagTwo,
                         @NonNull CheckBox checkBoxSelect, @NonNull TextView textSecondary,
                         @NonNull TextView textTertiary) {
        super((Object) bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.textName = textName;
        this.barrierStart = barrierStart;
        this.barrierTop = barrierTop;
        this.barrierEnd = barrierEnd;
        this.imageIconOne = imageIconOne;
        this.imageIconTwo = imageIconTwo;
        this.imageIconThree = imageIconThree;
        this.textLabel = textLabel;
        this.imageFlagOne = imageFlagOne;
        this.imageFlagTwo = imageFlagTwo;
        this.checkBoxSelect = checkBoxSelect;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
    }

    /**
     * Each abstract setter leaves to the subclass how the matching protected field is stored and
     * when the views refresh. This class never reads those fields itself.
     */
    public abstract void setAvatarModel(@Nullable SelectionViewModel model);

    public abstract void setContactData(@Nullable ChatRoomViewModel2 contactData);

    public abstract void setBadgeCount(@Nullable Integer count);

    public abstract void setSelectedState(@Nullable Boolean selectedState);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setLongClickListener(@Nullable View.OnLongClickListener longClickListener);

}
