/*
 * Declares the view references and bound variables of a call screen built with Android data
 * binding: avatar, names, status, timer, video surface, progress and action areas, plus an
 * included DualImageBinding toolbar. The protected constructor receives each view already resolved
 * and stores it in a final field, so the references stay fixed for the life of the binding.
 * Concrete subclasses implement the two setters, which supply a CallState and an ActionHandler
 * held in mMainModel and mSubModel.
 */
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

public abstract class MediaPlayerBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final LinearLayoutCompat actionsLayout;
    public final Group mainGroup;
    public final LinearLayout container;
    public final TextView detailsName;
    public final TextView detailsInfo;
    public final ImageView avatar;
    public final TextView statsSummary;
    public final Group statusGroup;
    /**
     * Bound variables that subclasses read when they rebind the views.
     */
    protected CallState mMainModel;
    protected ActionHandler mSubModel;
    public final Group detailsGroup;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final TextView callStatus;
    public final TextView subtitle;
    public final Chronometer callTimer;
    public final DualImageBinding toolbar;
    public final TextView contactName;
    public final TextureView videoView;

    public abstract void setMainModel(CallState mainViewState);

    public abstract void setSubModel(ActionHandler clickListener);

    /**
     * Parameter order differs from the order of the field declarations. For example, the first
     * ImageView becomes avatar and the second becomes actionIcon, and group, group2 and group3
     * become statusGroup, detailsGroup and mainGroup. Callers must pass the views in exactly this
     * order.
     */
    protected MediaPlayerBinding(Object obj, View view, int localFieldCount, ImageView imageView, DualImageBinding baseActionBinding, TextView textView, ImageView imageView2,
            Group group, TextView textView2, TextView textView3, Chronometer chronometer, TextView textView4, TextView textView5, LinearLayout linearLayout,
            NestedScrollView nestedScrollView, ProgressBar progressBar, TextureView textureView, Group group2, Group group3, TextView textView6, LinearLayoutCompat linearLayoutCompat) {
        super(obj, view, localFieldCount);
        this.avatar = imageView;
        this.toolbar = baseActionBinding;
        this.contactName = textView;
        this.actionIcon = imageView2;
        this.statusGroup = group;
        this.detailsName = textView2;
        this.detailsInfo = textView3;
        this.callTimer = chronometer;
        this.callStatus = textView4;
        this.subtitle = textView5;
        this.container = linearLayout;
        this.scrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.videoView = textureView;
        this.detailsGroup = group2;
        this.mainGroup = group3;
        this.statsSummary = textView6;
        this.actionsLayout = linearLayoutCompat;
    }
}
