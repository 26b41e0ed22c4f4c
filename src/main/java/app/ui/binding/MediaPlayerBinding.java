package app.ui.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;
import app.model.CallState;

/**
 * Base of the media player screen binding; a subclass sets the views from the two model variables.
 */
public abstract class MediaPlayerBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final LinearLayoutCompat controls;
    public final Group footerGroup;
    public final LinearLayout container;
    public final TextView durationText;
    public final TextView elapsedText;
    public final ImageView icon;
    public final TextView infoText;
    public final Group mainGroup;
    /**
     * Read by the subclass bindings; set only through setMainModel and setSubModel.
     */
    protected CallState mMainModel;
    protected ActionHandler mSubModel;
    public final Group overlayGroup;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final Chronometer timer;
    public final BaseActionBinding toolbar;
    public final TextView titleText;
    public final TextureView videoView;

    public abstract void setMainModel(CallState mainViewState);

    public abstract void setSubModel(ActionHandler clickListener);

    /**
     * The views arrive in layout id order, not field order, so the order of the arguments must
     * match the subclass call exactly.
     */
    protected MediaPlayerBinding(Object obj, View view, int localFieldCount, ImageView imageView, BaseActionBinding baseActionBinding, TextView textView, ImageView imageView2,
            Group group, TextView textView2, TextView textView3, Chronometer chronometer, TextView textView4, TextView textView5, LinearLayout linearLayout,
            NestedScrollView nestedScrollView, ProgressBar progressBar, TextureView textureView, Group group2, Group group3, TextView textView6, LinearLayoutCompat linearLayoutCompat) {
        super(obj, view, localFieldCount);
        this.icon = imageView;
        this.toolbar = baseActionBinding;
        this.titleText = textView;
        this.actionIcon = imageView2;
        this.mainGroup = group;
        this.durationText = textView2;
        this.elapsedText = textView3;
        this.timer = chronometer;
        this.statusText = textView4;
        this.subtitleText = textView5;
        this.container = linearLayout;
        this.scrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.videoView = textureView;
        this.overlayGroup = group2;
        this.footerGroup = group3;
        this.infoText = textView6;
        this.controls = linearLayoutCompat;
    }
}
