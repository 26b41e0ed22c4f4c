/*
 * Declares the abstract binding for a call screen. It holds every view the layout exposes as a
 * public final field, plus four protected objects that concrete bindings fill through four
 * abstract setters. The constructor passes the binding component, root view and observed-field
 * count to ViewDataBinding, then stores each view argument in the field of the same name, so
 * callers must supply the views in the exact parameter order. Besides plain views, the fields
 * include ConstraintLayout helpers, three nested binding objects and five ViewStubProxy wrappers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.model.ActionHandler;
import app.model.CallInfo;
import app.model.CallState;
import app.model.CallViewModel;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

public abstract class CallScreenBinding2 
  extends androidx.databinding.ViewDataBinding {

  /**
   * The object being bound.
   */
  protected ActionHandler callViewModel;

  /**
   * The object being bound.
   */
  protected CallState muteCallback;

  /**
   * The object being bound.
   */
  protected CallViewModel hangupCallback;

  /**
   * The object being bound.
   */
  protected CallInfo speakerCallback;

  /**
   * Chronometer is the platform widget that shows the time elapsed since a base time set on it.
   */
  public final android.widget.Chronometer callTimer;

  public final android.widget.ImageView callIcon;

  public final CardView avatarCard;

  public final View overlay;

  /**
   * A Barrier sits on the far edge of the views it references and moves as those views resize; it
   * draws nothing itself.
   */
  public final androidx.constraintlayout.widget.Barrier topBarrier;

  public final androidx.constraintlayout.widget.Barrier bottomBarrier;

  public final TextView nameText;

  public final LinearLayoutCompat buttonRow;

  public final TextView statusText;

  public final TextView durationText;

  public final CardView videoCard;

  public final RelativeLayout videoLayout;

  public final android.widget.ImageView muteIcon;

  public final LinearLayoutCompat muteButton;

  public final CardView hangupCard;

  public final TextView hangupLabel;

  public final android.widget.ImageView hangupIcon;

  public final LinearLayoutCompat hangupButton;

  public final TextView speakerLabel;

  public final android.widget.ImageView speakerIcon;

  public final LinearLayoutCompat speakerButton;

  public final CardView speakerCard;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  public final TextView headerText;

  public final CardView thumbCard;

  /**
   * A child binding object rather than a View; its own views are reached through it.
   */
  public final SettingsItemBinding settingsItem;

  public final ImageView backIcon;

  public final LinearLayout infoLayout;

  public final CardView previewCard;

  public final RelativeLayout localLayout;

  public final RelativeLayout remoteLayout;

  public final TextView remoteName;

  public final CardView pipCard;

  public final RelativeLayout pipLayout;

  public final LinearLayoutCompat controlBar;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * hiding it hides the whole set.
   */
  public final Group controlGroup;

  /**
   * Guidelines are invisible anchor lines that other views constrain to; they take no part in
   * drawing.
   */
  public final Guideline startGuide;

  public final Guideline endGuide;

  public final RoundCornersTextureView remoteVideo;

  public final View remoteOverlay;

  public final ToolbarActionsBinding toolbarActions;

  public final ImageView switchCamera;

  public final RelativeLayout videoContainer;

  public final RoundCornersTextureView localVideo;

  public final OverlayItemBinding overlayItem;

  /**
   * A ViewStubProxy wraps a ViewStub. The real view, and any binding for it, exists only after the
   * stub is inflated, so callers should check isInflated before using them.
   */
  public final androidx.databinding.ViewStubProxy stubA;

  public final androidx.databinding.ViewStubProxy stubB;

  public final androidx.databinding.ViewStubProxy stubC;

  public final androidx.databinding.ViewStubProxy stubD;

  public final androidx.databinding.ViewStubProxy stubE;

  public final ImageView endCallIcon;

  public final ImageView acceptIcon;

  public final View spacer;

  public final TextView timeLabel;

  public final LinearLayoutCompat actionRow;

  public final android.widget.ImageView flipIcon;

  public final TextView flipLabel;

  public final LinearLayoutCompat flipButton;

  /**
   * Each protected field's type matches the parameter of exactly one abstract setter: CallState
   * with setMuteHandler, CallViewModel with setHangupHandler, ActionHandler with setCallHandler
   * and CallInfo with setSpeakerHandler. Storing and rebinding are left to each concrete binding.
   */
  public abstract void setMuteHandler(CallState muteHandler);

  public abstract void setHangupHandler(CallViewModel hangupHandler);

  public abstract void setCallHandler(ActionHandler callHandler);

  public abstract void setSpeakerHandler(CallInfo speakerHandler);

  /**
   * The int is the number of observed fields the concrete binding tracks and goes straight to
   * ViewDataBinding. Each later argument is stored unchanged, with no null check, so a null
   * argument leaves that field null for the life of the object.
   */
  protected CallScreenBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Chronometer callTimer,
      android.widget.ImageView callIcon, CardView avatarCard, View overlay,
      androidx.constraintlayout.widget.Barrier topBarrier,
      androidx.constraintlayout.widget.Barrier bottomBarrier, TextView nameText,
      LinearLayoutCompat buttonRow, TextView statusText, TextView durationText,
      CardView videoCard, RelativeLayout videoLayout, android.widget.ImageView muteIcon,
      LinearLayoutCompat muteButton, CardView hangupCard, TextView hangupLabel,
      android.widget.ImageView hangupIcon, LinearLayoutCompat hangupButton,
      TextView speakerLabel, android.widget.ImageView speakerIcon,
      LinearLayoutCompat speakerButton, CardView speakerCard,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      TextView headerText, CardView thumbCard, SettingsItemBinding settingsItem,
      ImageView backIcon, LinearLayout infoLayout, CardView previewCard,
      RelativeLayout localLayout, RelativeLayout remoteLayout, TextView remoteName,
      CardView pipCard, RelativeLayout pipLayout, LinearLayoutCompat controlBar,
      Group controlGroup, Guideline startGuide, Guideline endGuide,
      RoundCornersTextureView remoteVideo, View remoteOverlay,
      ToolbarActionsBinding toolbarActions, ImageView switchCamera,
      RelativeLayout videoContainer, RoundCornersTextureView localVideo,
      OverlayItemBinding overlayItem, androidx.databinding.ViewStubProxy stubA,
      androidx.databinding.ViewStubProxy stubB, androidx.databinding.ViewStubProxy stubC,
      androidx.databinding.ViewStubProxy stubD, androidx.databinding.ViewStubProxy stubE,
      ImageView endCallIcon, ImageView acceptIcon, View spacer, TextView timeLabel,
      LinearLayoutCompat actionRow, android.widget.ImageView flipIcon, TextView flipLabel,
      LinearLayoutCompat flipButton) {
    // The superclass must be built first; only then is each final field assigned, exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.callTimer = callTimer;
    this.callIcon = callIcon;
    this.avatarCard = avatarCard;
    this.overlay = overlay;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.nameText = nameText;
    this.buttonRow = buttonRow;
    this.statusText = statusText;
    this.durationText = durationText;
    this.videoCard = videoCard;
    this.videoLayout = videoLayout;
    this.muteIcon = muteIcon;
    this.muteButton = muteButton;
    this.hangupCard = hangupCard;
    this.hangupLabel = hangupLabel;
    this.hangupIcon = hangupIcon;
    this.hangupButton = hangupButton;
    this.speakerLabel = speakerLabel;
    this.speakerIcon = speakerIcon;
    this.speakerButton = speakerButton;
    this.speakerCard = speakerCard;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.headerText = headerText;
    this.thumbCard = thumbCard;
    this.settingsItem = settingsItem;
    this.backIcon = backIcon;
    this.infoLayout = infoLayout;
    this.previewCard = previewCard;
    this.localLayout = localLayout;
    this.remoteLayout = remoteLayout;
    this.remoteName = remoteName;
    this.pipCard = pipCard;
    this.pipLayout = pipLayout;
    this.controlBar = controlBar;
    this.controlGroup = controlGroup;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.remoteVideo = remoteVideo;
    this.remoteOverlay = remoteOverlay;
    this.toolbarActions = toolbarActions;
    this.switchCamera = switchCamera;
    this.videoContainer = videoContainer;
    this.localVideo = localVideo;
    this.overlayItem = overlayItem;
    this.stubA = stubA;
    this.stubB = stubB;
    this.stubC = stubC;
    this.stubD = stubD;
    this.stubE = stubE;
    this.endCallIcon = endCallIcon;
    this.acceptIcon = acceptIcon;
    this.spacer = spacer;
    this.timeLabel = timeLabel;
    this.actionRow = actionRow;
    this.flipIcon = flipIcon;
    this.flipLabel = flipLabel;
    this.flipButton = flipButton;
  }
}
