/*
 * Declares the abstract binding for a call screen layout. It holds final references to the timer,
 * participant grid, icons, guidelines, a divider and an OverlayItemBinding, plus three protected
 * variables for a concrete subclass to fill. Nothing is bound here; the subclass supplies
 * executeBindings().
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.activities.voip.views.GridBoxLayout;

import app.model.ActionHandler;
import app.model.CallViewModel;

public abstract class CallGridBinding extends ViewDataBinding {

    public final Chronometer callTimer;
    public final View divider;
    public final Group controlsGroup;
    public final OverlayItemBinding includedPanel;
    public final GridBoxLayout participantGrid;
    public final ImageView muteIcon;
    public final TextView nameText;
    public final ConstraintLayout rootLayout;
    public final Guideline bottomGuideline;
    public final Guideline topGuideline;
    public final ImageView videoIcon;
    /**
     * callState, callSession and layoutMode start null, and this class never assigns them.
     */
    protected ActionHandler callState;
    protected CallViewModel callSession;
    protected Integer layoutMode;

    /**
     * Parameters come in a different order from the field declarations, so a subclass must pass
     * views in this parameter order; _localFieldCount goes straight to ViewDataBinding.
     */
    protected CallGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Chronometer callTimer, ConstraintLayout rootLayout, GridBoxLayout participantGrid, Group controlsGroup,
                              Guideline topGuideline, Guideline bottomGuideline, TextView nameText, OverlayItemBinding includedPanel, ImageView muteIcon,
                              ImageView videoIcon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callTimer = callTimer;
        this.rootLayout = rootLayout;
        this.participantGrid = participantGrid;
        this.controlsGroup = controlsGroup;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.nameText = nameText;
        this.includedPanel = includedPanel;
        this.muteIcon = muteIcon;
        this.videoIcon = videoIcon;
        this.divider = divider;
    }

}
