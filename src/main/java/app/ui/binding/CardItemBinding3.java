/*
 * Base type for a card item binding. It holds ten view references, fixed at construction, and
 * three click-listener fields that subclasses write and read while binding. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * view; a subclass must pass the views in this parameter order. Only the card and action listeners
 * have abstract setters here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding3 extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mCardClickListener;

    @Bindable
    protected View.OnClickListener mActionClickListener;

    @Bindable
    protected View.OnClickListener mExtraClickListener;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final LinearLayoutCompat actionsLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final TextView labelView;

    /**
     * Each view parameter is stored as given, with no null check; _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, TextView titleView, ImageView iconView, TextView subtitleView,
        TextView timeView, ImageView avatarView, LinearLayoutCompat actionsLayout,
        RelativeLayout contentLayout, TextView badgeView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.avatarView = avatarView;
        this.actionsLayout = actionsLayout;
        this.contentLayout = contentLayout;
        this.badgeView = badgeView;
        this.labelView = labelView;
    }

    public abstract void setCardClickListener(@Nullable View.OnClickListener CardClickListener);

    public abstract void setActionClickListener(@Nullable View.OnClickListener ActionClickListener);
}
