/*
 * Abstract data-binding base for a list item with a check box, two images, left and right layouts
 * and a SeekBar, all fixed at construction. It declares setters for two click listeners, a
 * SelectionViewModel, a PlayerPresenter and a progress value. A concrete subclass supplies their
 * bodies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.recording.PlayerPresenter;
import app.item.viewmodel.SelectionViewModel;

public abstract class SeekBarItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final SeekBar seekBar;
    /**
     * Boxed Integer so that it can hold null, which setProgressValue allows; unboxing it without a
     * null check would throw NullPointerException.
     */
    protected Integer progressValue;
    protected SelectionViewModel optionModel;
    protected PlayerPresenter settingsModel;
    protected View.OnClickListener secondClickListener;
    protected View.OnClickListener firstClickListener;

    /**
     * The parameter order differs from the field order, with badgeView coming after the two
     * layouts. Each argument is assigned by name.
     */
    protected SeekBarItemBinding(final Object o, final View view, final int n, final CheckBox checkBox, final ImageView iconView, final LinearLayout leftLayout, final LinearLayout rightLayout, final ImageView badgeView, final SeekBar seekBar) {
        super(o, view, n);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.badgeView = badgeView;
        this.seekBar = seekBar;
    }

    public abstract void setFirstClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setOptionModel(@Nullable final SelectionViewModel p0);

    public abstract void setSecondClickListener(@Nullable final View.OnClickListener p0);

    /**
     * Null is accepted, so whoever reads progressValue has to handle the missing case.
     */
    public abstract void setProgressValue(@Nullable final Integer p0);

    public abstract void setSettingsModel(@Nullable final PlayerPresenter p0);
}
