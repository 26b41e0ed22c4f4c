/*
 * Holds references to the views of a call screen and to three binding variables. A concrete
 * subclass supplies every view once through the constructor, and the fields stay fixed after that.
 * The views are public and final so callers reach them directly through the binding, while
 * callViewModel, actionHandler and pageIndex are protected for the subclass to set and bind. The
 * component, root view and local field count are passed up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;
import com.daldefen.videochat.activities.voip.views.ScrollDotsView;

import app.model.ActionHandler;
import app.model.CallViewModel;

/**
 * Abstract, so a subclass has to implement the abstract methods of ViewDataBinding, such as
 * executeBindings.
 */
public abstract class CallScreenBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final Chronometer callDuration;
    @NonNull
    public final View backgroundOverlay;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RoundCornersTextureView localVideoView;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final FlexboxLayout actionsFlexbox;
    @NonNull
    public final Group controlsGroup;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ImageView cameraButton;
    @NonNull
    public final View bottomOverlay;
    @NonNull
    public final ImageView flipCameraButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView micButton;
    @NonNull
    public final ImageView speakerButton;
    @NonNull
    public final RoundCornersTextureView remoteVideoView;
    @NonNull
    public final HorizontalScrollView actionsScroll;
    @NonNull
    public final TextView statusText;
    /**
     * A nested binding for an included layout rather than a View; the included views are reached
     * through it.
     */
    @NonNull
    public final OverlayItemBinding statusLayout;
    @NonNull
    public final ScrollDotsView scrollDots;
    @NonNull
    public final ImageView hangUpButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView giftButton;
    @NonNull
    public final ImageView chatButton;
    @NonNull
    public final ImageView videoButton;
    @NonNull
    public final ImageView effectsButton;
    @NonNull
    public final View dividerView;

    // variables
    @Nullable
    protected CallViewModel callViewModel;
    @Nullable
    protected ActionHandler actionHandler;
    /**
     * Boxed Integer, so null can be held apart from any page number.
     */
    @Nullable
    protected Integer pageIndex;

    /**
     * ViewDataBinding uses localFieldCount to size its table of observed fields.
     */
    protected CallScreenBinding3(Object bindingComponent, View root, int localFieldCount, Chronometer callDuration, View backgroundOverlay, ImageView backButton, RoundCornersTextureView localVideoView , ConstraintLayout controlsLayout
            , FlexboxLayout actionsFlexbox, Group controlsGroup, Guideline topGuideline, Guideline bottomGuideline, ImageView cameraButton, View bottomOverlay, ImageView flipCameraButton, TextView nameText
            , ImageView micButton, ImageView speakerButton, RoundCornersTextureView remoteVideoView, HorizontalScrollView actionsScroll
            , TextView statusText, OverlayItemBinding statusLayout, ScrollDotsView scrollDots, ImageView hangUpButton, ProgressBar progressBar
            , TextView messageText, ImageView giftButton, ImageView chatButton, ImageView videoButton, ImageView effectsButton
            , View dividerView) {

        super(bindingComponent, root, localFieldCount);
        // Each argument is stored unchanged, with no null checks despite the @NonNull annotations,
        // so the subclass has to pass every view.
        this.callDuration = callDuration;
        this.backgroundOverlay = backgroundOverlay;
        this.backButton = backButton;
        this.localVideoView = localVideoView;
        this.controlsLayout = controlsLayout;
        this.actionsFlexbox = actionsFlexbox;
        this.controlsGroup = controlsGroup;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.cameraButton = cameraButton;
        this.bottomOverlay = bottomOverlay;
        this.flipCameraButton = flipCameraButton;
        this.nameText = nameText;
        this.micButton = micButton;
        this.speakerButton = speakerButton;
        this.remoteVideoView = remoteVideoView;
        this.actionsScroll = actionsScroll;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.scrollDots = scrollDots;
        this.hangUpButton = hangUpButton;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.giftButton = giftButton;
        this.chatButton = chatButton;
        this.videoButton = videoButton;
        this.effectsButton = effectsButton;
        this.dividerView = dividerView;
    }
}
