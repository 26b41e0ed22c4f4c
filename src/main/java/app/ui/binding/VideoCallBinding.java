/*
 * Abstract binding for a video call screen that exposes the local avatar, remote video view,
 * switch-camera button and controls layout. It declares setters that subclasses implement for a
 * CallViewModel, an ActionHandler and the switch-camera and hang-up listeners.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import app.model.ActionHandler;
import app.model.CallViewModel;

public abstract class VideoCallBinding extends ViewDataBinding {

	/**
	 * Set through setLocalRenderer in a subclass; starts as null.
	 */
	protected CallViewModel localRenderer;

	protected ActionHandler remoteRenderer;

	protected View.OnClickListener onSwitchCameraClickListener;

	protected View.OnClickListener onHangUpClickListener;

	/**
	 * Views are stored in argument order, so a subclass passing them in another order would swap
	 * the public fields.
	 */
	protected VideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
		ImageView localAvatar, RoundCornersTextureView remoteVideoView, ImageView switchCameraButton,
		ConstraintLayout controlsLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.localAvatar = localAvatar;
		this.remoteVideoView = remoteVideoView;
		this.switchCameraButton = switchCameraButton;
		this.controlsLayout = controlsLayout;
	}

	public final ImageView localAvatar;

	public final RoundCornersTextureView remoteVideoView;

	public final ImageView switchCameraButton;

	public final ConstraintLayout controlsLayout;

	public abstract void setLocalRenderer(CallViewModel localRenderer);

	public abstract void setRemoteRenderer(ActionHandler remoteRenderer);

	public abstract void setOnSwitchCameraClickListener(
		View.OnClickListener onSwitchCameraClickListener);

	public abstract void setOnHangUpClickListener(
		View.OnClickListener onHangUpClickListener);
}
