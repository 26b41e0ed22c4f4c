package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.item.model.ItemModel;
import app.item.viewmodel.SelectionViewModel;

/**
 * Base for a checkbox row bound to an item, a selection model, a badge count and a listener.
 */
@SuppressLint("UnknownNullness")
public abstract class CheckableItemBinding extends ViewDataBinding {
    
    // region Initializing Interface Field
    
    protected ItemModel item;
    protected SelectionViewModel dataModel;
    /**
     * Boxed so a missing count can be null rather than zero.
     */
    protected Integer badgeCount;
    protected View.OnClickListener clickListener;

    // endregion Initializing Interface Field

    // region Storage

    public final CheckBox checkBox;

    // endregion Storage

    protected CheckableItemBinding(Object objects, View root, int version
            , CheckBox checkBox
    ) {
        super(objects, root, version);
        // The checkbox is the only view exposed.
        this.checkBox = checkBox;
    }

    // region Interface Method Definition
    // region Set Method

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setItem(@Nullable ItemModel item);
    public abstract void setBadgeCount(@Nullable Integer badgeCount);
    public abstract void setDataModel(@Nullable SelectionViewModel dataModel);

    // endregion Set Method
    // endregion Interface Method Definition

}
