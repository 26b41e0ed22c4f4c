/*
 * Abstract data-binding base for an information row. It keeps five view references, fixed at
 * construction, and declares setters for three click listeners and a CardViewModel, whose bodies a
 * concrete subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.item.viewmodel.CardViewModel;

public abstract class InfoRowBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView detailText;
    /**
     * Protected, so subclasses and this package can store what the setters receive; every setter
     * below accepts null.
     */
    protected View.OnClickListener thirdClickListener;
    protected View.OnClickListener secondClickListener;
    protected View.OnClickListener firstClickListener;
    protected CardViewModel infoModel;

    /**
     * Arguments o, view and n go unchanged to ViewDataBinding; each view is assigned to the field
     * of the same name.
     */
    protected InfoRowBinding2(final Object o, final View view, final int n, final TextView titleText, final ImageView iconView, final TextView valueText, final ImageView arrowView, final TextView detailText) {
        super(o, view, n);
        this.titleText = titleText;
        this.iconView = iconView;
        this.valueText = valueText;
        this.arrowView = arrowView;
        this.detailText = detailText;
    }

    public abstract void setFirstClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setSecondClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setThirdClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setInfoModel(@Nullable final CardViewModel p0);
}
