/*
 * Keeps the active-call control views in step with a CallViewModel2: fifteen LiveData values from
 * the view model drive selection, visibility, enabled state, content descriptions, text and
 * translation of the buttons and panels. Each value change arrives in onFieldChange, which routes
 * by local field id to a small handler that sets one bit in dirtyFlags. setViewModel and
 * invalidateAll set bits that every group mask includes. executeBindings then snapshots and clears
 * the mask, reads only the LiveData whose bits are set, records branch results in higher bits, and
 * touches only the views whose masks match. Clicks travel through ClickHandler instances back into
 * onClick, which forwards to the current view model if one is set.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.StringIds;
import callback.ClickHandler;
import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;
import call.LayoutMode;
import androidx.appcompat.content.res.AppCompatResources;
import viewmodels.CallViewModel2;

/**
 * Extends the layout's base binding, which holds the views passed up in the constructor (nameText,
 * timeText and its own statusText among them) and the viewModel field. Implementing ClickCallback
 * lets one onClick method serve every button.
 */
public class ActiveCallControlsBinding extends VideoCallBinding2 implements ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings has nothing to expand beyond the root's own views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids of views that carry no binding expression to binding-array slots, so
     * mapBindings still collects them for the base constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Pending-change bitmask. Bit 1<<n stands for the LiveData with local field id n (0x1 through
     * 0x4000), 0x8000 for a new view model and 0x10000 for invalidateAll. executeBindings also
     * uses bits above 0x10000 as flags for branch results. The initial -1 is replaced by 0x10000
     * when the constructor calls invalidateAll. Every read and write takes the lock on this.
     */
    private long dirtyFlags = -1L;

    /**
     * View references taken from the binding array in the constructor; they never change after
     * that, and executeBindings sets their state.
     */
    private final RelativeLayout rootLayout;
    private final ConstraintLayout controlsContainer;
    private final ImageView holdIndicatorButton;
    private final LinearLayout footerLayout;
    private final ImageView gridButton;
    private final ImageView activeSpeakerButton;
    private final ImageView audioOnlyButton;
    private final ImageView flipCameraButton;
    private final ImageView holdButton;
    private final ImageView muteButton;
    private final ImageView speakerButton;
    private final ImageView layoutButton;
    private final ImageView handsFreeButton;
    /**
     * Shadows the base class's statusText; this one is the view at binding slot 4, while the
     * action click listener and the first setTag in the constructor go to the base class's field.
     */
    private final TextView statusText;
    private final LinearLayout bottomPanel;
    private final ImageView recordButton;
    private final ImageView chatButton;

    /**
     * One listener per clickable view; each is a ClickHandler built with the code that onClick
     * switches on, so the code given in the constructor and the onClick case must stay paired.
     */
    private final View.OnClickListener muteClickListener;
    private final View.OnClickListener handsFreeClickListener;
    private final View.OnClickListener speakerClickListener;
    private final View.OnClickListener holdIndicatorClickListener;
    private final View.OnClickListener flipCameraClickListener;
    private final View.OnClickListener holdClickListener;
    private final View.OnClickListener recordClickListener;
    private final View.OnClickListener activeSpeakerClickListener;
    private final View.OnClickListener chatClickListener;
    private final View.OnClickListener audioOnlyClickListener;
    private final View.OnClickListener layoutClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener startClickListener;
    private final View.OnClickListener gridClickListener;

    static {
        // Slots 20 to 23 follow the slots 0 to 19 used by tagged views, giving the 24 entries
        // passed to mapBindings.
        viewsWithIds.put(ResourceIds.localPreview, 20);
        viewsWithIds.put(ResourceIds.infoPanel, 21);
        viewsWithIds.put(ResourceIds.callPanel, 22);
        viewsWithIds.put(ResourceIds.videoContainer, 23);
    }

    public ActiveCallControlsBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 24 views from the root into an array, indexed by layout tag or by viewsWithIds,
        // then hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewsWithIds));
    }

    /**
     * Field id 0 means the LiveData value itself changed; it marks bit 0x400 (screen share, local
     * field 10) and returns true so the base class schedules a rebind. Any other field id is
     * ignored and returns false.
     */
    private boolean onScreenShareChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern: marks 0x2000 for progress, local field 13.
     */
    private boolean onProgressChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2 for mute, local field 1.
     */
    private boolean onMuteChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x80 for panel offset, local field 7.
     */
    private boolean onPanelOffsetChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x1000 for recording, local field 12.
     */
    private boolean onRecordingChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x1 for audio route, local field 0.
     */
    private boolean onAudioRouteChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4000 for camera facing, local field 14.
     */
    private boolean onCameraFacingChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x100 for hold, local field 8.
     */
    private boolean onHoldChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x800 for hands-free, local field 11.
     */
    private boolean onHandsFreeChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4 for video off, local field 2.
     */
    private boolean onVideoOffChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20 for speaking, local field 5.
     */
    private boolean onSpeakingChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8 for connected, local field 3.
     */
    private boolean onConnectedChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40 for busy, local field 6.
     */
    private boolean onBusyChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x200 for layout mode, local field 9.
     */
    private boolean onLayoutChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10 for title, local field 4.
     */
    private boolean onTitleChanged(MutableLiveData sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // --- Lifecycle / field change plumbing ----------------------------------------------

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction, since invalidateAll
        // leaves 0x10000 pending until the first pass.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the mask instead of or-ing loses nothing, because 0x10000 is part of every
            // group mask tested in executeBindings. The next pass therefore reloads every value
            // and also attaches the click listeners.
            dirtyFlags = 0x10000L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so the
        // two numberings must match: mute is registered as 1 and routed by case 1. The casts
        // expect every observed object to be a MutableLiveData.
        switch (localFieldId) {
            case 0: return onAudioRouteChanged((MutableLiveData) sender, fieldId);
            case 1: return onMuteChanged((MutableLiveData) sender, fieldId);
            case 2: return onVideoOffChanged((MutableLiveData) sender, fieldId);
            case 3: return onConnectedChanged((MutableLiveData) sender, fieldId);
            case 4: return onTitleChanged((MutableLiveData) sender, fieldId);
            case 5: return onSpeakingChanged((MutableLiveData) sender, fieldId);
            case 6: return onBusyChanged((MutableLiveData) sender, fieldId);
            case 7: return onPanelOffsetChanged((MutableLiveData) sender, fieldId);
            case 8: return onHoldChanged((MutableLiveData) sender, fieldId);
            case 9: return onLayoutChanged((MutableLiveData) sender, fieldId);
            case 10: return onScreenShareChanged((MutableLiveData) sender, fieldId);
            case 11: return onHandsFreeChanged((MutableLiveData) sender, fieldId);
            case 12: return onRecordingChanged((MutableLiveData) sender, fieldId);
            case 13: return onProgressChanged((MutableLiveData) sender, fieldId);
            case 14: return onCameraFacingChanged((MutableLiveData) sender, fieldId);
            default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 193 is the only variable id this binding accepts, and it sets the view model; any other
        // id is left unhandled and returns false.
        boolean handled = true;
        if (193 == variableId) {
            setViewModel((CallViewModel2) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(CallViewModel2 viewModel) {
        // Bit 0x8000 is in every group mask, so swapping the view model makes the next pass
        // re-read and re-register all fifteen LiveData. With null, each registration is dropped
        // and the unboxed defaults (false, 0, null) are shown.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that property 193 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    // --- Click dispatch -------------------------------------------------------------------

    @Override
    public final void onClick(int code, View view) {
        // Reads the view model at click time, so clicks follow whatever setViewModel last stored;
        // with no view model a click does nothing. Codes match those given to each ClickHandler in
        // the constructor. For example, code 12 comes from the mute button and calls
        // onMuteClicked, and code 3 comes from timeText and calls start.
        CallViewModel2 vm;
        switch (code) {
            case 1:
                vm = viewModel;
                if (vm != null) vm.onHandsFreeClicked();
                break;
            case 2:
                vm = viewModel;
                if (vm != null) vm.onActionClicked();
                break;
            case 3:
                vm = viewModel;
                if (vm != null) vm.start();
                break;
            case 4:
                vm = viewModel;
                if (vm != null) vm.onRecordClicked();
                break;
            case 5:
                vm = viewModel;
                if (vm != null) vm.onChatClicked();
                break;
            case 6:
                vm = viewModel;
                if (vm != null) vm.onHoldIndicatorClicked();
                break;
            case 7:
                vm = viewModel;
                if (vm != null) vm.onGridClicked();
                break;
            case 8:
                vm = viewModel;
                if (vm != null) vm.onActiveSpeakerClicked();
                break;
            case 9:
                vm = viewModel;
                if (vm != null) vm.onAudioOnlyClicked();
                break;
            case 10:
                vm = viewModel;
                if (vm != null) vm.onFlipCameraClicked();
                break;
            case 11:
                vm = viewModel;
                if (vm != null) vm.onHoldClicked();
                break;
            case 12:
                vm = viewModel;
                if (vm != null) vm.onMuteClicked();
                break;
            case 13:
                vm = viewModel;
                if (vm != null) vm.onSpeakerClicked();
                break;
            case 14:
                vm = viewModel;
                if (vm != null) vm.onLayoutClicked();
                break;
            // Unknown codes are ignored.
            default:
                break;
        }
    }

    // --- Binding pass ---------------------------------------------------------------------

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means changes that arrive during the pass
        // set fresh bits and lead to another pass instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Local copy so the whole pass works on one view model reference.
        CallViewModel2 viewModel = this.viewModel;
        // Both keep these defaults unless their branch runs; their view updates are gated by the
        // same masks, so the defaults never reach a view.
        float bottomPanelTranslationY = 0.0f;
        Drawable layoutDrawable = null;
        boolean speaking;
        LiveData recordingData;
        Boolean recordingValue;
        boolean busy;
        int speakerVisibility;
        boolean muted;
        String flipCameraDescription;
        boolean cameraFacing;
        String title;
        boolean notHold;
        int statusTextVisibility;
        boolean audioOnlyMode;
        String holdDescription;
        boolean hold;
        int muteVisibility;
        int holdVisibility;
        boolean notConnected;
        String speakerDescription;
        int controlsVisibility;
        boolean activeSpeakerMode;
        int handsFreeVisibility;
        float footerTranslationY;
        boolean gridMode;
        boolean recording;
        boolean controlsEnabled;
        // 0x1ffff covers the fifteen field bits plus the view-model and invalidate bits; if none
        // is set, every view update below is skipped.
        if ((0x1ffffL & dirty) != 0L) {
            // Each group tests its own field bit together with 0x8000 and 0x10000, so a new view
            // model or invalidateAll refreshes it as well as a change to its LiveData.
            if ((dirty & 0x18002L) != 0L) {
                LiveData mutedData;
                if (viewModel != null) {
                    mutedData = viewModel.getMuteSelected();
                } else {
                    mutedData = null;
                }
                // Registers the current LiveData under local id 1 so later changes come back
                // through onFieldChange case 1; passing null drops the registration.
                updateLiveDataRegistration(1, mutedData);
                // safeUnbox turns a null value into false.
                muted = ViewDataBinding.safeUnbox(mutedData != null ? (Boolean) mutedData.getValue() : null);
            } else {
                muted = false;
            }
            // 0x1800d reacts to connected (0x8) and also to audio route (0x1) and video off (0x4),
            // because the enabled states of the controls, the speaker and the layout button all
            // derive from connected.
            long connectedDirty = dirty & 0x1800dL;
            if (connectedDirty != 0L) {
                LiveData connectedData;
                if (viewModel != null) {
                    connectedData = viewModel.getConnected();
                } else {
                    connectedData = null;
                }
                updateLiveDataRegistration(3, connectedData);
                boolean connected = ViewDataBinding.safeUnbox(connectedData != null ? (Boolean) connectedData.getValue() : null);
                notConnected = !connected;
                if (connectedDirty != 0L) {
                    // When not connected, bit 0x4000000 asks for video off to be read further
                    // down; otherwise 0x2000000 records that it is not needed.
                    if (!connected) {
                        dirty |= 0x4000000L;
                    } else {
                        dirty |= 0x2000000L;
                    }
                }
                // Only an audio route or connected change (mask 0x18009) requests the audio-route
                // read through 0x40000000, and only when not connected. A video-off change alone
                // skips it.
                if ((dirty & 0x18009L) != 0L) {
                    if (!connected) {
                        dirty |= 0x40000000L;
                    } else {
                        dirty |= 0x20000000L;
                    }
                }
                // The flip, hold, mute, hands-free and time controls are enabled exactly when
                // connected is false; for example, connected=true gives controlsEnabled=false.
                controlsEnabled = (dirty & 0x18008L) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(notConnected)) : false;
            } else {
                controlsEnabled = false;
                notConnected = false;
            }
            if ((dirty & 0x18010L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(4, titleData);
                // A null LiveData leaves title null, which is passed on to the text adapter as is.
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long speakingDirty = dirty & 0x18020L;
            if (speakingDirty != 0L) {
                LiveData speakingData;
                if (viewModel != null) {
                    speakingData = viewModel.getSpeaking();
                } else {
                    speakingData = null;
                }
                updateLiveDataRegistration(5, speakingData);
                speaking = ViewDataBinding.safeUnbox(speakingData != null ? (Boolean) speakingData.getValue() : null);
                if (speakingDirty != 0L) {
                    // Records the speaking branch in bits above 0x10000. Like the other decimal
                    // flags set right after a read, nothing later in this pass tests them.
                    dirty |= speaking ? 4690104287232L : 2345052143616L;
                }
                // The content description follows the same flag; speaking=true picks the
                // speaker-on string.
                speakerDescription = speakerButton.getResources().getString(speaking ? StringIds.speakerOnDescription : StringIds.speakerOffDescription);
                if (speaking) {
                    // 8 is View.GONE and 0 is View.VISIBLE. The status text hides while speaking,
                    // and the controls container shows only while speaking.
                    statusTextVisibility = 8;
                } else {
                    statusTextVisibility = 0;
                }
                if (!speaking) {
                    controlsVisibility = 8;
                } else {
                    controlsVisibility = 0;
                }
            } else {
                // Defaults for a pass where this group is clean; the matching view updates are
                // skipped too, so these values are not applied.
                speakerDescription = null;
                speaking = false;
                statusTextVisibility = 0;
                controlsVisibility = 0;
            }
            if ((dirty & 0x18040L) != 0L) {
                LiveData busyData;
                if (viewModel != null) {
                    busyData = viewModel.getBusy();
                } else {
                    busyData = null;
                }
                updateLiveDataRegistration(6, busyData);
                busy = ViewDataBinding.safeUnbox(busyData != null ? (Boolean) busyData.getValue() : null);
            } else {
                busy = false;
            }
            if ((dirty & 0x18080L) != 0L) {
                LiveData panelOffsetData;
                if (viewModel != null) {
                    panelOffsetData = viewModel.getPanelOffset();
                } else {
                    panelOffsetData = null;
                }
                updateLiveDataRegistration(7, panelOffsetData);
                // Panel offset becomes the footer's translationY; a null value falls back to 0.
                footerTranslationY = ViewDataBinding.safeUnbox(panelOffsetData != null ? (Float) panelOffsetData.getValue() : null);
            } else {
                footerTranslationY = 0.0f;
            }
            // 0x19100 also includes recording (0x1000) because the chat button's state combines
            // hold and recording.
            if ((dirty & 0x19100L) != 0L) {
                LiveData holdData;
                if (viewModel != null) {
                    holdData = viewModel.getHold();
                } else {
                    holdData = null;
                }
                updateLiveDataRegistration(8, holdData);
                hold = ViewDataBinding.safeUnbox(holdData != null ? (Boolean) holdData.getValue() : null);
                // The hold description is only built when hold itself, a new view model or
                // invalidateAll is pending. A recording-only change rereads hold but leaves the
                // description alone.
                if ((dirty & 0x18100L) != 0L) {
                    dirty |= hold ? 4194304L : 2097152L;
                }
                if ((dirty & 0x18100L) != 0L) {
                    if (hold) {
                        holdDescription = holdButton.getResources().getString(StringIds.holdOnDescription);
                    } else {
                        holdDescription = holdButton.getResources().getString(StringIds.holdOffDescription);
                    }
                } else {
                    holdDescription = null;
                }
                // When not on hold, bit 0x400000000000 triggers the re-read of recording that
                // feeds the chat button. On hold, the chat button is off without needing
                // recording.
                notHold = !hold;
                if ((dirty & 0x19100L) != 0L) {
                    if (!hold) {
                        dirty |= 0x400000000000L;
                    } else {
                        dirty |= 0x200000000000L;
                    }
                }
            } else {
                holdDescription = null;
                hold = false;
                notHold = false;
            }
            long layoutDirty = dirty & 0x18200L;
            if (layoutDirty != 0L) {
                LiveData layoutData;
                if (viewModel != null) {
                    layoutData = viewModel.getLayoutMode();
                } else {
                    layoutData = null;
                }
                updateLiveDataRegistration(9, layoutData);
                LayoutMode layoutMode;
                if (layoutData != null) {
                    layoutMode = (LayoutMode) layoutData.getValue();
                } else {
                    layoutMode = null;
                }
                // Each flag is an identity test against the enum, so a null layout mode leaves all
                // three false.
                if (layoutMode == LayoutMode.ACTIVE_SPEAKER) {
                    activeSpeakerMode = true;
                } else {
                    activeSpeakerMode = false;
                }
                if (layoutMode == LayoutMode.GRID) {
                    gridMode = true;
                } else {
                    gridMode = false;
                }
                if (layoutMode == LayoutMode.AUDIO_ONLY) {
                    audioOnlyMode = true;
                } else {
                    audioOnlyMode = false;
                }
                if (layoutDirty != 0L) {
                    // Bit 0x80000000000 means not active speaker, the case that needs the
                    // audio-only or default drawable chosen further down.
                    if (activeSpeakerMode) {
                        dirty |= 0x100000000000L;
                    } else {
                        dirty |= 0x80000000000L;
                    }
                }
                if ((dirty & 0x80000000000L) != 0L) {
                    dirty |= audioOnlyMode ? 1099511627776L : 549755813888L;
                }
            } else {
                audioOnlyMode = false;
                activeSpeakerMode = false;
                gridMode = false;
            }
            long screenShareDirty = dirty & 0x18400L;
            if (screenShareDirty != 0L) {
                LiveData screenShareData;
                if (viewModel != null) {
                    screenShareData = viewModel.getScreenShare();
                } else {
                    screenShareData = null;
                }
                updateLiveDataRegistration(10, screenShareData);
                boolean screenShare = ViewDataBinding.safeUnbox(screenShareData != null ? (Boolean) screenShareData.getValue() : null);
                if (screenShareDirty != 0L) {
                    dirty |= screenShare ? 17825792L : 8912896L;
                }
                // While sharing the screen the hold button is gone and the mute button visible;
                // otherwise the reverse.
                if (screenShare) {
                    holdVisibility = 8;
                } else {
                    holdVisibility = 0;
                }
                if (screenShare) {
                    muteVisibility = 0;
                } else {
                    muteVisibility = 8;
                }
            } else {
                muteVisibility = 0;
                holdVisibility = 0;
            }
            long handsFreeDirty = dirty & 0x18800L;
            if (handsFreeDirty != 0L) {
                LiveData handsFreeData;
                if (viewModel != null) {
                    handsFreeData = viewModel.getHandsFree();
                } else {
                    handsFreeData = null;
                }
                updateLiveDataRegistration(11, handsFreeData);
                boolean handsFree = ViewDataBinding.safeUnbox(handsFreeData != null ? (Boolean) handsFreeData.getValue() : null);
                if (handsFreeDirty != 0L) {
                    dirty |= handsFree ? 4294967296L : 2147483648L;
                }
                // The hands-free button shows only while hands-free is true.
                if (!handsFree) {
                    handsFreeVisibility = 8;
                } else {
                    handsFreeVisibility = 0;
                }
            } else {
                handsFreeVisibility = 0;
            }
            // Both the LiveData and its raw value are kept for the later re-read that feeds the
            // chat button.
            if ((0x19000L & dirty) != 0L) {
                if (viewModel != null) {
                    recordingData = viewModel.getRecording();
                } else {
                    recordingData = null;
                }
                updateLiveDataRegistration(12, recordingData);
                if (recordingData != null) {
                    recordingValue = (Boolean) recordingData.getValue();
                } else {
                    recordingValue = null;
                }
                recording = ViewDataBinding.safeUnbox(recordingValue);
            } else {
                recordingData = null;
                recordingValue = null;
                recording = false;
            }
            // isSpeakerToggleHidden is a plain getter, not LiveData, so it is re-read only on a
            // new view model or invalidateAll. A later change has no effect until one of those
            // happens.
            long viewModelDirty = dirty & 0x18000L;
            if (viewModelDirty != 0L) {
                boolean speakerToggleHidden;
                if (viewModel != null) {
                    speakerToggleHidden = viewModel.isSpeakerToggleHidden();
                } else {
                    speakerToggleHidden = false;
                }
                if (viewModelDirty != 0L) {
                    dirty |= speakerToggleHidden ? 262144L : 131072L;
                }
                if (speakerToggleHidden) {
                    speakerVisibility = 8;
                } else {
                    speakerVisibility = 0;
                }
            } else {
                speakerVisibility = 0;
            }
            // Progress drives the bottom panel's translationY; the variable keeps its 0 default
            // when this group is clean.
            if ((dirty & 0x1a000L) != 0L) {
                LiveData progressData;
                if (viewModel != null) {
                    progressData = viewModel.getProgress();
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(13, progressData);
                bottomPanelTranslationY = ViewDataBinding.safeUnbox(progressData != null ? (Float) progressData.getValue() : null);
            }
            // 0x1c000 is camera facing (0x4000) plus the view-model and invalidate bits.
            long cameraFacingDirty = 0x1c000L & dirty;
            if (cameraFacingDirty != 0L) {
                LiveData cameraFacingData;
                if (viewModel != null) {
                    cameraFacingData = viewModel.getCameraFacing();
                } else {
                    cameraFacingData = null;
                }
                updateLiveDataRegistration(14, cameraFacingData);
                cameraFacing = ViewDataBinding.safeUnbox(cameraFacingData != null ? (Boolean) cameraFacingData.getValue() : null);
                if (cameraFacingDirty != 0L) {
                    dirty |= cameraFacing ? 68719476736L : 34359738368L;
                }
                // For example, cameraFacing=true gives the flip-camera-on description and also
                // marks the button selected below.
                flipCameraDescription = flipCameraButton.getResources().getString(cameraFacing ? StringIds.flipCameraOnDescription : StringIds.flipCameraOffDescription);
            } else {
                cameraFacing = false;
                flipCameraDescription = null;
            }
        } else {
            // No group is dirty, so every view update below is skipped; these assignments only
            // satisfy Java's definite-assignment rule.
            footerTranslationY = 0.0f;
            bottomPanelTranslationY = 0.0f;
            holdDescription = null;
            speakerDescription = null;
            title = null;
            flipCameraDescription = null;
            recordingData = null;
            recordingValue = null;
            audioOnlyMode = false;
            gridMode = false;
            activeSpeakerMode = false;
            hold = false;
            statusTextVisibility = 0;
            speaking = false;
            controlsVisibility = 0;
            notConnected = false;
            handsFreeVisibility = 0;
            notHold = false;
            muted = false;
            muteVisibility = 0;
            holdVisibility = 0;
            controlsEnabled = false;
            cameraFacing = false;
            recording = false;
            busy = false;
            speakerVisibility = 0;
        }
        Boolean audioRouteValue;
        LiveData audioRouteData;
        boolean audioRouteOff;
        // Reached only when not connected and audio route, connected, a new view model or
        // invalidateAll is pending. audioRouteOff is the negation, so a null value counts as off
        // and gives true.
        if ((dirty & 0x40000000L) != 0L) {
            if (viewModel != null) {
                audioRouteData = viewModel.getAudioRoute();
            } else {
                audioRouteData = null;
            }
            updateLiveDataRegistration(0, audioRouteData);
            if (audioRouteData != null) {
                audioRouteValue = (Boolean) audioRouteData.getValue();
            } else {
                audioRouteValue = null;
            }
            audioRouteOff = !ViewDataBinding.safeUnbox(audioRouteValue);
        } else {
            audioRouteData = null;
            audioRouteValue = null;
            audioRouteOff = false;
        }
        boolean videoOff;
        // Video off is read only when connected is false; otherwise it stays false.
        if ((dirty & 0x4000000L) != 0L) {
            LiveData videoOffData;
            if (viewModel != null) {
                videoOffData = viewModel.getVideoOff();
            } else {
                videoOffData = null;
            }
            updateLiveDataRegistration(2, videoOffData);
            videoOff = ViewDataBinding.safeUnbox(videoOffData != null ? (Boolean) videoOffData.getValue() : null);
        } else {
            videoOff = false;
        }
        Drawable modeDrawable;
        // Set only when the layout is not active speaker. Audio-only mode picks the audio-only
        // drawable, and any other mode (grid or null) picks the default one.
        if ((dirty & 0x80000000000L) != 0L) {
            Context context;
            int drawableRes;
            if (audioOnlyMode) {
                context = layoutButton.getContext();
                drawableRes = DrawableIds.layoutAudioOnly;
            } else {
                context = layoutButton.getContext();
                drawableRes = DrawableIds.layoutDefault;
            }
            modeDrawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            modeDrawable = null;
        }
        boolean notRecording;
        // Runs only when not on hold. It re-reads recording, re-registers id 12, and falls back to
        // the earlier raw value if no view model is set.
        if ((dirty & 0x400000000000L) != 0L) {
            LiveData recordingLiveData = viewModel != null ? viewModel.getRecording() : recordingData;
            updateLiveDataRegistration(12, recordingLiveData);
            recording = ViewDataBinding.safeUnbox(recordingLiveData != null ? (Boolean) recordingLiveData.getValue() : recordingValue);
            notRecording = !recording;
        } else {
            notRecording = false;
        }
        long enabledDirty = dirty & 0x1800dL;
        // Connected forces videoOff back to false, so from here videoOff means not connected and
        // video off. Bit 0x10000000 then asks for another audio-route read.
        if (enabledDirty != 0L) {
            if (!notConnected) {
                videoOff = false;
            }
            if (enabledDirty != 0L) {
                dirty |= videoOff ? 268435456L : 134217728L;
            }
        } else {
            videoOff = false;
        }
        long layoutEnabledDirty = dirty & 0x18009L;
        boolean layoutEnabled;
        // The layout button is enabled when not connected and the audio route is false or null.
        // For example, connected=false with audio route null enables it, and connected=true
        // disables it whatever the route.
        if (layoutEnabledDirty != 0L && notConnected) {
            layoutEnabled = audioRouteOff;
        } else {
            layoutEnabled = false;
        }
        long layoutModeDirty = dirty & 0x18200L;
        // Active speaker gets its own drawable; every other mode uses the modeDrawable chosen
        // above.
        if (layoutModeDirty != 0L) {
            if (activeSpeakerMode) {
                layoutDrawable = AppCompatResources.getDrawable(layoutButton.getContext(), DrawableIds.layoutActiveSpeaker);
            } else {
                layoutDrawable = modeDrawable;
            }
        }
        long chatDirty = dirty & 0x19100L;
        // The mask is non-negative, so the sign is 0 or 1 and only says whether the chat group is
        // dirty.
        int chatDirtySign = chatDirty < 0L ? -1 : chatDirty == 0L ? 0 : 1;
        // Chat is selected only when neither on hold nor recording. For example, hold=false with
        // recording=true gives false, and hold=true gives false without reading recording.
        boolean chatSelected = chatDirtySign != 0 ? !notHold ? false : notRecording : false;
        // Reached when not connected and video off; re-reads the audio route so the speaker's
        // enabled state uses the current value.
        if ((dirty & 0x10000000L) != 0L) {
            if (viewModel != null) {
                audioRouteData = viewModel.getAudioRoute();
            }
            updateLiveDataRegistration(0, audioRouteData);
            audioRouteOff = !ViewDataBinding.safeUnbox(audioRouteData != null ? (Boolean) audioRouteData.getValue() : audioRouteValue);
        }
        long speakerEnabledDirty = dirty & 0x1800dL;
        // Speaker enabled means not connected, video off and audio route false; any other
        // combination, or a clean group, leaves it false. For example, connected=false,
        // videoOff=true and audio route true disables it.
        if (speakerEnabledDirty == 0L || !videoOff) {
            audioRouteOff = false;
        }
        // Listeners are attached only on invalidateAll, not on a new view model, because onClick
        // reads the view model at click time.
        if ((dirty & 0x10000L) != 0L) {
            // This is the base class's statusText, not the field declared in this class.
            super.statusText.setOnClickListener(actionClickListener);
            holdIndicatorButton.setOnClickListener(holdIndicatorClickListener);
            gridButton.setOnClickListener(gridClickListener);
            activeSpeakerButton.setOnClickListener(activeSpeakerClickListener);
            audioOnlyButton.setOnClickListener(audioOnlyClickListener);
            flipCameraButton.setOnClickListener(flipCameraClickListener);
            holdButton.setOnClickListener(holdClickListener);
            muteButton.setOnClickListener(muteClickListener);
            speakerButton.setOnClickListener(speakerClickListener);
            layoutButton.setOnClickListener(layoutClickListener);
            handsFreeButton.setOnClickListener(handsFreeClickListener);
            recordButton.setOnClickListener(recordClickListener);
            chatButton.setOnClickListener(chatClickListener);
            timeText.setOnClickListener(startClickListener);
        }
        if ((dirty & 0x18010L) != 0L) {
            TextBindingAdapter.setText(nameText, title);
        }
        if ((dirty & 0x18020L) != 0L) {
            controlsContainer.setVisibility(controlsVisibility);
            speakerButton.setSelected(speaking);
            statusText.setVisibility(statusTextVisibility);
            // Content descriptions are applied only when the build SDK level is at least 4; the
            // translationY updates need at least 11.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                speakerButton.setContentDescription(speakerDescription);
            }
        }
        if ((dirty & 0x18100L) != 0L) {
            holdIndicatorButton.setSelected(hold);
            holdButton.setSelected(hold);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                holdButton.setContentDescription(holdDescription);
            }
        }
        if ((0x18080L & dirty) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            footerLayout.setTranslationY(footerTranslationY);
        }
        if (layoutModeDirty != 0L) {
            gridButton.setSelected(gridMode);
            activeSpeakerButton.setSelected(activeSpeakerMode);
            audioOnlyButton.setSelected(audioOnlyMode);
            DrawableAdapter.setImageDrawable(layoutButton, layoutDrawable);
        }
        if ((0x1c000L & dirty) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                flipCameraButton.setContentDescription(flipCameraDescription);
            }
            flipCameraButton.setSelected(cameraFacing);
        }
        // All five controls share the single flag derived from connected.
        if ((dirty & 0x18008L) != 0L) {
            flipCameraButton.setEnabled(controlsEnabled);
            holdButton.setEnabled(controlsEnabled);
            muteButton.setEnabled(controlsEnabled);
            handsFreeButton.setEnabled(controlsEnabled);
            timeText.setEnabled(controlsEnabled);
        }
        if ((0x18400L & dirty) != 0L) {
            holdButton.setVisibility(holdVisibility);
            muteButton.setVisibility(muteVisibility);
        }
        if ((dirty & 0x18002L) != 0L) {
            muteButton.setSelected(muted);
        }
        // This mask covers the audio route, video off and connected bits, so any of them refreshes
        // the speaker's enabled state.
        if (speakerEnabledDirty != 0L) {
            speakerButton.setEnabled(audioRouteOff);
        }
        if ((0x18000L & dirty) != 0L) {
            speakerButton.setVisibility(speakerVisibility);
        }
        if (layoutEnabledDirty != 0L) {
            layoutButton.setEnabled(layoutEnabled);
        }
        // The layout button's selected state mirrors busy.
        if ((0x18040L & dirty) != 0L) {
            layoutButton.setSelected(busy);
        }
        if ((0x18800L & dirty) != 0L) {
            handsFreeButton.setVisibility(handsFreeVisibility);
        }
        if ((0x1a000L & dirty) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            bottomPanel.setTranslationY(bottomPanelTranslationY);
        }
        if ((dirty & 0x19000L) != 0L) {
            recordButton.setSelected(recording);
        }
        // Refreshed on hold or recording changes, or on a new view model or invalidateAll.
        if (chatDirtySign != 0) {
            chatButton.setSelected(chatSelected);
        }
    }

    /**
     * The views in slots 20 to 23 from viewsWithIds and three text views go up to the base class,
     * along with 15, the number of LiveData fields observed; the rest are held here.
     */
    private ActiveCallControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15, (ConstraintLayout) bindings[22], (TextView) bindings[5], (ConstraintLayout) bindings[21], (TextView) bindings[3],
                (RoundCornersTextureView) bindings[20], (RelativeLayout) bindings[23], (TextView) bindings[6]);
        // mapBindings found these views through their layout tags; each tag is cleared once the
        // view is held.
        super.statusText.setTag(null);
        nameText.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        controlsContainer = (ConstraintLayout) bindings[1];
        controlsContainer.setTag(null);
        holdIndicatorButton = (ImageView) bindings[10];
        holdIndicatorButton.setTag(null);
        footerLayout = (LinearLayout) bindings[11];
        footerLayout.setTag(null);
        gridButton = (ImageView) bindings[12];
        gridButton.setTag(null);
        activeSpeakerButton = (ImageView) bindings[13];
        activeSpeakerButton.setTag(null);
        audioOnlyButton = (ImageView) bindings[14];
        audioOnlyButton.setTag(null);
        flipCameraButton = (ImageView) bindings[15];
        flipCameraButton.setTag(null);
        holdButton = (ImageView) bindings[16];
        holdButton.setTag(null);
        muteButton = (ImageView) bindings[17];
        muteButton.setTag(null);
        speakerButton = (ImageView) bindings[18];
        speakerButton.setTag(null);
        layoutButton = (ImageView) bindings[19];
        layoutButton.setTag(null);
        handsFreeButton = (ImageView) bindings[2];
        handsFreeButton.setTag(null);
        statusText = (TextView) bindings[4];
        statusText.setTag(null);
        bottomPanel = (LinearLayout) bindings[7];
        bottomPanel.setTag(null);
        recordButton = (ImageView) bindings[8];
        recordButton.setTag(null);
        chatButton = (ImageView) bindings[9];
        chatButton.setTag(null);
        timeText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Each code here must match its case in onClick.
        muteClickListener = new ClickHandler(this, 12);
        handsFreeClickListener = new ClickHandler(this, 1);
        speakerClickListener = new ClickHandler(this, 13);
        holdIndicatorClickListener = new ClickHandler(this, 6);
        flipCameraClickListener = new ClickHandler(this, 10);
        holdClickListener = new ClickHandler(this, 11);
        recordClickListener = new ClickHandler(this, 4);
        activeSpeakerClickListener = new ClickHandler(this, 8);
        chatClickListener = new ClickHandler(this, 5);
        audioOnlyClickListener = new ClickHandler(this, 9);
        layoutClickListener = new ClickHandler(this, 14);
        actionClickListener = new ClickHandler(this, 2);
        startClickListener = new ClickHandler(this, 3);
        gridClickListener = new ClickHandler(this, 7);
        // Schedules the first full pass, which binds every value and attaches these listeners.
        invalidateAll();
    }
}
