/*
 * Keeps the fourteen views of a contact row as non-null final fields, plus five row variables that
 * the abstract setters write. An abstract long-click setter is declared as well, but no field for
 * it appears in this class. The constructor passes only the root and localFieldCount upward and
 * stores each view under its parameter name. Several neighbouring parameters share a type (three
 * Barriers, many ImageViews), so a caller that swaps two of them still compiles but gets the wrong
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import app.item.viewmodel.SelectionViewModel;
import contact.ContactModel;

/**
 * Base of a contact row (ContactItemBinding4): its icons, texts, check box and barriers, bound to
 * the row's contact, the list's selection, a click handler, the favourite flag and the position;
 * the long-click handler is the one BaseBindingWithHandlers holds.
 */
public abstract class ContactRowBinding extends BaseBindingWithHandlers {
    @NonNull public final ImageView primaryIcon;
    @NonNull public final TextView primaryLabel;
    @NonNull public final Barrier firstBarrier;
    @NonNull public final Barrier secondBarrier;
    @NonNull public final Barrier thirdBarrier;
    @NonNull public final ImageView secondaryIcon;
    @NonNull public final ImageView favoriteIcon;
    @NonNull public final ImageView timeIcon;
    @NonNull public final TextView nameText;
    @NonNull public final ImageView callIcon;
    @NonNull public final ImageView actionIcon;
    @NonNull public final CheckBox checkBox;
    @NonNull public final TextView detailView;
    @NonNull public final TextView countText;

    /**
     * Holds the SelectionViewModel passed to setCallModel, and is null before that call.
     */
    protected SelectionViewModel callModel;
    /**
     * Holds the row's contact, and is null until setContactModel runs.
     */
    protected ContactModel contactModel;
    protected View.OnClickListener clickHandler;
    /**
     * Boxed, so null means "not set" and is distinct from false. Any unboxing must handle null.
     */
    protected Boolean favorite;
    /**
     * Boxed row index, null until setPosition runs.
     */
    protected Integer position;

    protected ContactRowBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView primaryIcon, TextView primaryLabel, Barrier firstBarrier,
            Barrier secondBarrier, Barrier thirdBarrier, ImageView secondaryIcon,
            ImageView favoriteIcon, ImageView timeIcon, TextView nameText, ImageView callIcon,
            ImageView actionIcon, CheckBox checkBox, TextView detailView, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryIcon = primaryIcon;
        this.primaryLabel = primaryLabel;
        this.firstBarrier = firstBarrier;
        this.secondBarrier = secondBarrier;
        this.thirdBarrier = thirdBarrier;
        this.secondaryIcon = secondaryIcon;
        this.favoriteIcon = favoriteIcon;
        this.timeIcon = timeIcon;
        this.nameText = nameText;
        this.callIcon = callIcon;
        this.actionIcon = actionIcon;
        this.checkBox = checkBox;
        this.detailView = detailView;
        this.countText = countText;
    }

    public abstract void setCallModel(@Nullable SelectionViewModel callModel);

    public abstract void setContactModel(@Nullable ContactModel contactModel);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setFavorite(@Nullable Boolean favorite);

    /**
     * This setter is declared abstract here, but no matching field exists in this class.
     */
    public abstract void setLongClickHandler(@Nullable View.OnLongClickListener longClickHandler);

    public abstract void setPosition(@Nullable Integer position);
}
