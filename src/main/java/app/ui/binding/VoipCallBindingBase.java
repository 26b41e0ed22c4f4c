/*
 * Typed base of the call screen's binding. The constructor hands the binding component, root and
 * local field count to ViewDataBinding and keeps every view the layout names, with the included
 * button row as its own binding and the stub as a ViewStubProxy. The call state and the call
 * actions live in protected fields behind abstract setters that accept null, so a subclass's
 * bindings have to handle either one being absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import app.model.ActionHandler;
import app.model.CallState;

/**
 * Base of the one-to-one call screen binding: the caller's avatar, name and status, the video
 * surface, the included button row, the stub, the timer and the hang-up button; the call state
 * and the call actions are the variables a subclass binds.
 */
public abstract class VoipCallBindingBase extends ViewDataBinding {
    public final ImageView avatarView;
    /**
     * A separate binding of the included layout, so the row's own views are reached through it
     * rather than through fields of this class.
     */
    public final IconRowBindingBase includedLayout;
    public final TextView nameView;
    public final TextView statusView;
    public final ImageView speakerIcon;
    public final RoundCornersTextureView videoView;
    public final Chronometer callTimer;
    public final TextView statusText;
    public final ProgressBar progressBar;
    /**
     * The stub's layout is inflated only on demand; ViewStubProxy gives its root and binding only
     * after it has been inflated.
     */
    public final ViewStubProxy includeStub;
    public final ImageView hangupButton;

    protected CallState callViewModel;
    protected ActionHandler callActions;

    protected VoipCallBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView avatarView,
            IconRowBindingBase includedLayout, TextView nameView, TextView statusView, ImageView speakerIcon,
            RoundCornersTextureView videoView, Chronometer callTimer, TextView statusText, ProgressBar progressBar,
            ViewStubProxy includeStub, ImageView hangupButton) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.includedLayout = includedLayout;
        this.nameView = nameView;
        this.statusView = statusView;
        this.speakerIcon = speakerIcon;
        this.videoView = videoView;
        this.callTimer = callTimer;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.includeStub = includeStub;
        this.hangupButton = hangupButton;
    }

    public abstract void setCallViewModel(@Nullable CallState callViewModel);

    public abstract void setCallActions(@Nullable ActionHandler callActions);
}
