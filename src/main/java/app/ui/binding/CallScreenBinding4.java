/*
 * Holds direct references to every view of the call screen, from the timer, avatar and two video
 * surfaces to the call action buttons. It also holds the included info panel's own binding. All
 * view fields are final and set once by the constructor, which a subclass calls with the views it
 * has located. The three protected variables, a call view model, an action handler and a position,
 * are not set here and are left for subclasses to assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;
import app.model.CallViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;
import com.daldefen.videochat.activities.voip.views.ScrollDotsView;

/**
 * 通话界面绑定
 * 使用DataBinding构建通话UI
 */
public abstract class CallScreenBinding4 extends ViewDataBinding {
    @NonNull
    public final Chronometer callTimer;
    @NonNull
    public final View overlay;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final RoundCornersTextureView remoteVideo;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final FlexboxLayout tagsLayout;
    @NonNull
    public final Group controlsGroup;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ImageView muteButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView cameraButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView hangupButton;
    @NonNull
    public final ImageView speakerButton;
    @NonNull
    public final RoundCornersTextureView localVideo;
    @NonNull
    public final View dimView;
    @NonNull
    public final ProgressBar connectingBar;
    @NonNull
    public final TextView statusText;
    /**
     * Unlike the other fields, this is a nested binding for an included layout, so its views are
     * reached through it rather than directly.
     */
    @NonNull
    public final OverlayItemBinding infoPanel;
    @NonNull
    public final ScrollDotsView pageDots;
    @NonNull
    public final ImageView flipCameraButton;
    @NonNull
    public final ProgressBar qualityBar;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView endCallButton;
    @NonNull
    public final ImageView acceptButton;
    @NonNull
    public final View rippleView;
    /**
     * Stays null until a subclass stores a model; together with the next two fields it forms this
     * layout's binding variables.
     */
    @Nullable
    protected CallViewModel viewModel;
    @Nullable
    protected ActionHandler dataModel;
    /**
     * Boxed, so it can be null while no position has been supplied.
     */
    @Nullable
    protected Integer position;

    /**
     * Arguments are matched by position: the two RoundCornersTextureView arguments fill
     * remoteVideo and then localVideo, and the two ProgressBar arguments fill connectingBar and
     * then qualityBar. A caller that swaps two views of the same type therefore gets no compile
     * error.
     */
    protected CallScreenBinding4(Object component, View root, int flags, Chronometer timer, View overlay,
                                ImageView avatar, RoundCornersTextureView remoteVideo, ConstraintLayout content,
                                RelativeLayout header, FlexboxLayout tags, Group controls, Guideline topGuide,
                                Guideline bottomGuide, ImageView mute, View divider, ImageView camera,
                                TextView name, ImageView hangup, ImageView speaker, RoundCornersTextureView localVideo,
                                View dim, ProgressBar connecting, TextView status, OverlayItemBinding info,
                                ScrollDotsView dots, ImageView flip, ProgressBar quality, TextView duration,
                                ImageView more, ImageView back, ImageView end, ImageView accept, View ripple) {
        // The base constructor must run first; flags is forwarded as the number of observed fields
        // the base class tracks for this binding.
        super(component, root, flags);

        this.callTimer = timer;
        this.overlay = overlay;
        this.avatar = avatar;
        this.remoteVideo = remoteVideo;
        this.contentLayout = content;
        this.headerLayout = header;
        this.tagsLayout = tags;
        this.controlsGroup = controls;
        this.topGuideline = topGuide;
        this.bottomGuideline = bottomGuide;
        this.muteButton = mute;
        this.divider = divider;
        this.cameraButton = camera;
        this.nameText = name;
        this.hangupButton = hangup;
        this.speakerButton = speaker;
        this.localVideo = localVideo;
        this.dimView = dim;
        this.connectingBar = connecting;
        this.statusText = status;
        this.infoPanel = info;
        this.pageDots = dots;
        this.flipCameraButton = flip;
        this.qualityBar = quality;
        this.durationText = duration;
        this.moreButton = more;
        this.backButton = back;
        this.endCallButton = end;
        this.acceptButton = accept;
        this.rippleView = ripple;
    }
}
