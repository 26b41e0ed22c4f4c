/*
 * Declares the abstract binding for a selectable contact card. Three cards, a checkbox, an avatar,
 * three text views and two action rows are held as final fields, next to four protected variables.
 * A concrete subclass implements the three setters and executeBindings(), and must pass views in
 * the constructor's parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.data.AlarmMessage;
import app.item.viewmodel.SelectionViewModel;

public abstract class ContactCardBinding extends ViewDataBinding {

    public final CardView bottomCard;
    public final TextView nameText;
    public final CheckBox selectCheckBox;
    public final ImageView avatarImage;
    public final CardView footerCard;
    public final LinearLayoutCompat leftActions;
    public final LinearLayoutCompat rightActions;
    public final TextView statusText;
    public final TextView subtitleText;
    public final CardView topCard;
    /**
     * All four variables start null, and this class never assigns them.
     */
    protected Integer selectedValue;
    protected AlarmMessage itemState;
    protected SelectionViewModel selectionViewModel;
    protected android.view.View.OnClickListener clickListener;

    /**
     * Parameters run bottomCard, topCard, then the rest, in an order different from the field
     * declarations; each position must match what the subclass passes.
     */
    protected ContactCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView bottomCard,
                                 CardView topCard, TextView nameText, CheckBox selectCheckBox, ImageView avatarImage,
                                 CardView footerCard, LinearLayoutCompat leftActions,
                                 LinearLayoutCompat rightActions, TextView subtitleText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCard = bottomCard;
        this.topCard = topCard;
        this.nameText = nameText;
        this.selectCheckBox = selectCheckBox;
        this.avatarImage = avatarImage;
        this.footerCard = footerCard;
        this.leftActions = leftActions;
        this.rightActions = rightActions;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public abstract void setBadgeCount(Integer badgeCount);

    public abstract void setContactModel(SelectionViewModel contactModel);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
