/*
 * Declares the views and the model slot shared by a data-binding class for a detail layout. A
 * subclass finds the views in the inflated layout and passes them to the constructor, which stores
 * each one in a public final field so callers can reach it without a lookup. The binding
 * component, root and local field count go unchanged to ViewDataBinding. The model sits in the
 * protected detailModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import app.item.viewmodel.DialogViewModel;

/**
 * Base for the detail layout binding. It exposes each view as a final, non-null field, and
 * subclasses must implement setDetailModel to store the model and trigger a rebind.
 */
public abstract class BaseDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final Barrier endBarrier;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView footerHint;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerValue;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final TextView valueText;

    // Variables
    protected DialogViewModel detailModel;
    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView subtitleText;

    protected BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View headerDivider, Barrier topBarrier, Barrier bottomBarrier, TextView titleText, TextView subtitleText
        , ImageView imageView, TextView captionText, TextView valueText, TextView labelText, TextView hintText
        , Group contentGroup, TextView footerText , TextView footerValue, TextView footerHint, Barrier endBarrier
        ) {
        // The constructor does no null checks, so the @NonNull promise on each field holds only if
        // the subclass passes non-null views.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;

        this.titleText = titleText;
        this.subtitleText = subtitleText;

        this.imageView = imageView;
        this.captionText = captionText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.contentGroup = contentGroup;
        this.footerText = footerText;
        this.footerValue = footerValue;
        this.footerHint = footerHint;
        this.endBarrier = endBarrier;
   }

    public abstract void setDetailModel(@Nullable DialogViewModel detailModel);

}
