/*
 * Gives typed access to the views of a video call tile, among them a RoundCornersTextureView,
 * name, status and time texts and two ConstraintLayouts. It keeps a CallViewModel2 that a subclass
 * sets through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import viewmodels.CallViewModel2;

public abstract class VideoCallBinding2 extends ViewDataBinding {
    public final RelativeLayout controlLayout;
    public final TextView nameText;
    public final ConstraintLayout overlayLayout;
    public final TextView statusText;
    public final TextView timeText;
    public final RoundCornersTextureView videoView;
    public final ConstraintLayout rootLayout;
    protected CallViewModel2 viewModel;

    protected VideoCallBinding2(
        final Object bindingComponent,
        final View view,
        final int localFieldCount,
        final ConstraintLayout rootLayout,
        final TextView nameText,
        final ConstraintLayout overlayLayout,
        final TextView statusText,
        final RoundCornersTextureView videoView,
        final RelativeLayout controlLayout,
        final TextView timeText
    ) {
        // Each view argument is stored once in the field of the same name, and viewModel starts as
        // null.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.overlayLayout = overlayLayout;
        this.statusText = statusText;
        this.videoView = videoView;
        this.controlLayout = controlLayout;
        this.timeText = timeText;
    }

    /**
     * Abstract, so each concrete binding supplies how a new CallViewModel2 is stored and shown.
     */
    public abstract void setViewModel(final CallViewModel2 viewModel);
}
