/*
 * Holds the views of a card showing a title, subtitle, duration and thumbnail, with no binding
 * variables of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * 统计信息卡片绑定
 */
public abstract class StatsCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageView thumbnailView;

    /**
     * title, subtitle and duration are all TextView, so their argument order alone decides which
     * field gets which view.
     */
    protected StatsCardBinding(Object component, View root, int flags, TextView title, TextView subtitle,
                              CardView card, TextView duration, ImageView thumbnail) {
        super(component, root, flags);

        this.titleText = title;
        this.subtitleText = subtitle;
        this.cardView = card;
        this.durationText = duration;
        this.thumbnailView = thumbnail;
    }
}
