/*
 * Binds the voice-call screen. A CallViewModel supplies mute, speaker, call-option, duration,
 * caller-name and video-text LiveData, an ActionHandler supplies avatar, status and title-state
 * LiveData, and an Integer set through setDurationSeconds drives the root's visibility. Nine
 * LiveData callbacks, one overlay callback and three setters each set one bit in mDirtyFlags and
 * request a rebind; executeBindings reads and clears the bits, re-subscribes each LiveData it
 * needs to its local field slot and updates only views whose masks are dirty. Invalidation,
 * lifecycle owner, pending checks and execution all cascade to the included overlay binding.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.adapters.BindingAdapters;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.model.ActionHandler;
import app.model.CallViewModel;
import app.resources.DimenIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;

public class VoipCallBinding extends StatsPanelBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private final OnClickListener acceptClickListener;
    private final OnClickListener declineClickListener;
    /**
     * Bits 1 to 512 mark local fields 0 to 9 as changed (1 title state, 2 mute, 4 call options, 8
     * avatar, 16 duration, 32 status, 64 caller name, 128 included overlay, 256 speaker, 512 video
     * text); 1024 view model set, 2048 visibility value set, 4096 actions set, 8192 full
     * invalidation.
     */
    private long mDirtyFlags;

    static {
        // Declares that view index 0 includes the remote-recording layout and that its binding
        // goes in slot 7, where the constructor reads it as the chronometer panel.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"voip_remote_recording"}, new int[]{7}, new int[]{ResourceIdsMain.voip_remote_recording});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.guideline_start, 8);
        VIEW_IDS.put(ResourceIds.guideline_end, 9);
        VIEW_IDS.put(ResourceIds.chronometer, 10);
        VIEW_IDS.put(ResourceIds.scroll_view, 11);
    }

    public VoipCallBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots; 8 to 11 are filled through the VIEW_IDS id lookups as the guidelines,
        // chronometer and scroll view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private VoipCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observable local fields, matching the cases in onFieldChange.
        super(bindingComponent, root, 10, (Chronometer) bindings[10], (ConstraintLayout) bindings[0], (GridLayout) bindings[6], (ScrollView) bindings[11], (Group) bindings[2], (Guideline) bindings[9], (Guideline) bindings[8], (TextView) bindings[3], (OverlayItemBinding) bindings[7], (ImageView) bindings[5], (ImageView) bindings[4], (View) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.gridLayout.setTag(null);
        this.group.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.chronometerPanel);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.border.setTag(null);
        setRootTag(root);
        // Source id 2 means accept and 1 means decline, matching the branches in onClick; both
        // listeners are attached to the images on each full invalidation.
        this.acceptClickListener = new ClickHandler(this, 2);
        this.declineClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The overlay keeps its own dirty state, so pending work there also counts as pending for
        // this screen.
        if (this.chronometerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192;
        }
        // Invalidating the overlay too makes the next pass rebind it fully, since executeBindings
        // ends by executing it.
        this.chronometerPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1:
                return onMuteStateChanged((MutableLiveData) object, fieldId);
            case 2:
                return onRecordingStateChanged((MutableLiveData) object, fieldId);
            case 3:
                return onAvatarChanged((MutableLiveData) object, fieldId);
            case 4:
                return onDurationChanged((MutableLiveData) object, fieldId);
            case 5:
                return onStatusChanged((MutableLiveData) object, fieldId);
            case 6:
                return onCallerNameChanged((MutableLiveData) object, fieldId);
            case 7:
                return onIncludedLayoutChanged((OverlayItemBinding) object, fieldId);
            case 8:
                return onSpeakerStateChanged((MutableLiveData) object, fieldId);
            case 9:
                return onVideoStateChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(MutableLiveData viewModelTitle, int fieldId) {
        // Every field callback below follows the same pattern: only fieldId 0, a new LiveData
        // value, sets its bit; any other id returns false and changes nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onMuteStateChanged(MutableLiveData viewModelOptionsMuteEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onRecordingStateChanged(MutableLiveData viewModelOptionsRecordEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onAvatarChanged(MutableLiveData viewModelAvatar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onDurationChanged(MutableLiveData viewModelDuration, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onStatusChanged(MutableLiveData viewModelStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onCallerNameChanged(MutableLiveData viewModelCallerName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onIncludedLayoutChanged(OverlayItemBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onSpeakerStateChanged(MutableLiveData viewModelOptionsSpeakerEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onVideoStateChanged(MutableLiveData viewModelVideoStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The overlay observes its own LiveData, so it needs the same owner to receive updates.
        this.chronometerPanel.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 33, 89 and 36 map to the three setters; anything else returns false.
        if (33 == variableId) {
            setViewModel((CallViewModel) variable);
        } else if (89 == variableId) {
            setDurationSeconds((Integer) variable);
        } else if (36 != variableId) {
            return false;
        } else {
            setCallActions((ActionHandler) variable);
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 calls onDeclineClick and source 2 onAcceptClick on the current view model; with
        // no model set, or any other source, the click is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                CallViewModel viewModel = this.mStatsModel;
                if (viewModel != null) {
                    viewModel.onAcceptClick();
                }
            }
        } else {
            CallViewModel viewModel = this.mStatsModel;
            if (viewModel != null) {
                viewModel.onDeclineClick();
            }
        }
    }

    public void setViewModel(CallViewModel ViewModel) {
        // Each setter stores the variable in a superclass field, sets its own bit, notifies
        // observers of the property id and schedules a rebind.
        this.mStatsModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setCallActions(ActionHandler CallActions) {
        this.mStatsProvider = CallActions;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setDurationSeconds(Integer DurationSeconds) {
        // The Integer is stored as the visibility state and later passed unchanged to
        // rootLayout.setVisibility, so it must hold a View visibility constant; null becomes 0,
        // VISIBLE.
        this.mVisibilityState = DurationSeconds;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared atomically; bits ORed into the local copy below only
            // steer this pass and never reach mDirtyFlags.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CallViewModel viewModel = this.mStatsModel;
        Integer durationSeconds = this.mVisibilityState;
        // Snapshots of the three variables, read once so every branch in this pass works from the
        // same objects.
        ActionHandler actions = this.mStatsProvider;
        long durationShownFlag = 134217728L;
        boolean muteSelected;
        List callOptions;
        LiveData durationState;
        Boolean durationValue;
        boolean declineEnabled;
        boolean speakerSelected;
        String videoStateText;
        int panelVisibility;
        // Mask 10070 is every CallViewModel-backed bit plus 1024 and 8192; each inner mask adds
        // one field's bit to 9216 (1024 + 8192), so replacing the model or invalidating refreshes
        // all of them.
        if ((10070 & dirtyFlags) != 0) {
            if ((dirtyFlags & 9218) != 0) {
                LiveData muteState;
                if (viewModel != null) {
                    muteState = viewModel.getMuteState();
                } else {
                    muteState = null;
                }
                // Re-registering on each pass keeps local field 1 attached to the current model's
                // LiveData; with a null model the slot observes nothing and the unboxed value is
                // false.
                updateLiveDataRegistration(1, muteState);
                muteSelected = ViewDataBinding.safeUnbox(muteState != null ? (Boolean) muteState.getValue() : null);
            } else {
                muteSelected = false;
            }
            if ((dirtyFlags & 9220) != 0) {
                LiveData callOptionsData;
                if (viewModel != null) {
                    callOptionsData = viewModel.getCallOptions();
                } else {
                    callOptionsData = null;
                }
                updateLiveDataRegistration(2, callOptionsData);
                if (callOptionsData != null) {
                    callOptions = (List) callOptionsData.getValue();
                } else {
                    callOptions = null;
                }
            } else {
                callOptions = null;
            }
            if ((dirtyFlags & 9232) != 0) {
                if (viewModel != null) {
                    durationState = viewModel.getDurationState();
                } else {
                    durationState = null;
                }
                updateLiveDataRegistration(4, durationState);
                if (durationState != null) {
                    durationValue = (Boolean) durationState.getValue();
                } else {
                    durationValue = null;
                }
                // A null duration value unboxes to false, which hides the chronometer panel (8 is
                // View.GONE, 0 View.VISIBLE).
                boolean durationShown = ViewDataBinding.safeUnbox(durationValue);
                if ((dirtyFlags & 16384) != 0) {
                    if (durationShown) {
                        dirtyFlags |= 8388608;
                    } else {
                        dirtyFlags |= 4194304;
                    }
                }
                if ((dirtyFlags & 9232) != 0) {
                    if (durationShown) {
                        dirtyFlags |= 134217728;
                    } else {
                        dirtyFlags |= 67108864;
                    }
                }
                if (!durationShown) {
                    panelVisibility = 8;
                } else {
                    panelVisibility = 0;
                }
            } else {
                durationState = null;
                durationValue = null;
                panelVisibility = 0;
            }
            if ((dirtyFlags & 9280) != 0) {
                LiveData callerNameState;
                if (viewModel != null) {
                    callerNameState = viewModel.getCallerNameState();
                } else {
                    callerNameState = null;
                }
                updateLiveDataRegistration(6, callerNameState);
                // Decline is enabled unless the caller-name LiveData holds true; a missing model
                // or a null value leaves it enabled.
                declineEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(callerNameState != null ? (Boolean) callerNameState.getValue() : null));
            } else {
                declineEnabled = false;
            }
            if ((dirtyFlags & 9472) != 0) {
                LiveData speakerState;
                if (viewModel != null) {
                    speakerState = viewModel.getSpeakerState();
                } else {
                    speakerState = null;
                }
                updateLiveDataRegistration(8, speakerState);
                speakerSelected = ViewDataBinding.safeUnbox(speakerState != null ? (Boolean) speakerState.getValue() : null);
            } else {
                speakerSelected = false;
            }
            if ((dirtyFlags & 9728) != 0) {
                LiveData videoState;
                if (viewModel != null) {
                    videoState = viewModel.getVideoStateText();
                } else {
                    videoState = null;
                }
                // Local field 9 follows the video text; its value becomes the title text at the
                // end, and null is passed on when there is no model or value.
                updateLiveDataRegistration(9, videoState);
                if (videoState != null) {
                    videoStateText = (String) videoState.getValue();
                } else {
                    videoStateText = null;
                }
            } else {
                videoStateText = null;
            }
        } else {
            muteSelected = false;
            videoStateText = null;
            callOptions = null;
            durationState = null;
            declineEnabled = false;
            speakerSelected = false;
            panelVisibility = 0;
            durationValue = null;
        }
        // Bits 2048 and 8192 drive the root visibility; when neither is set the 0 is unused, since
        // the write at the end checks the same mask.
        int rootVisibility = (dirtyFlags & 10240) != 0 ? ViewDataBinding.safeUnbox(durationSeconds) : 0;
        float titleDimension;
        boolean avatarState;
        boolean statusState;
        // Mask 13369 covers the ActionHandler-backed avatar and status fields plus the title-state
        // bit; the avatar branch also fires on duration and model bits because the border margin
        // computed later depends on both.
        if ((dirtyFlags & 13369) != 0) {
            long avatarFlags = dirtyFlags & 13336;
            if (avatarFlags != 0) {
                LiveData avatarStateData;
                if (actions != null) {
                    avatarStateData = actions.getAvatarState();
                } else {
                    avatarStateData = null;
                }
                updateLiveDataRegistration(3, avatarStateData);
                avatarState = ViewDataBinding.safeUnbox(avatarStateData != null ? (Boolean) avatarStateData.getValue() : null);
                // Bit 16384 records that the avatar is off, which is the only case where the
                // border margin needs the duration state below.
                if (avatarFlags != 0) {
                    if (avatarState) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                if ((dirtyFlags & 12296) != 0) {
                    dirtyFlags |= avatarState ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 12296) != 0) {
                    // With the avatar shown, the title gets the title_offset top margin; otherwise
                    // it gets spacing_none.
                    titleDimension = this.titleText.getResources().getDimension(avatarState ? DimenIds.title_offset : DimenIds.spacing_none);
                } else {
                    titleDimension = 0.0f;
                }
            } else {
                titleDimension = 0.0f;
                avatarState = false;
            }
            // Mask 12321 is bits 1, 32, 4096 and 8192: title state, status, a new actions object
            // or an invalidation.
            long statusFlags = dirtyFlags & 12321;
            if (statusFlags != 0) {
                LiveData statusData;
                if (actions != null) {
                    statusData = actions.getStatus();
                } else {
                    statusData = null;
                }
                updateLiveDataRegistration(5, statusData);
                statusState = ViewDataBinding.safeUnbox(statusData != null ? (Boolean) statusData.getValue() : null);
                if (statusFlags != 0) {
                    dirtyFlags |= statusState ? 536870912L : 268435456L;
                }
            } else {
                statusState = false;
            }
        } else {
            titleDimension = 0.0f;
            statusState = false;
            avatarState = false;
        }
        int groupVisibility;
        boolean titleState;
        // Bit 268435456 is set above only when status is false; only then is the title state read,
        // since a true status already forces the collapsed layout.
        if ((dirtyFlags & 268435456) != 0) {
            LiveData titleStateData;
            if (actions != null) {
                titleStateData = actions.getTitleState();
            } else {
                titleStateData = null;
            }
            groupVisibility = 0;
            // The title-state LiveData shares local field 0 with onTitleChanged, so its emissions
            // set bit 1, which is part of mask 12321.
            updateLiveDataRegistration(0, titleStateData);
            titleState = ViewDataBinding.safeUnbox(titleStateData != null ? (Boolean) titleStateData.getValue() : null);
        } else {
            groupVisibility = 0;
            titleState = false;
        }
        long durationFlags = dirtyFlags & 16384;
        float lineDimension;
        // Reached only when the avatar is off: the border's top margin becomes line_offset_large
        // when the duration is shown and line_offset_small otherwise.
        if (durationFlags != 0) {
            if (viewModel != null) {
                durationState = viewModel.getDurationState();
            }
            updateLiveDataRegistration(4, durationState);
            boolean durationShown = ViewDataBinding.safeUnbox(durationState != null ? (Boolean) durationState.getValue() : durationValue);
            if (durationFlags != 0) {
                if (durationShown) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            if ((dirtyFlags & 9232) != 0) {
                dirtyFlags |= !durationShown ? 67108864L : durationShownFlag;
            }
            Resources resources;
            int dimenId;
            if (durationShown) {
                resources = this.border.getResources();
                dimenId = DimenIds.line_offset_large;
            } else {
                resources = this.border.getResources();
                dimenId = DimenIds.line_offset_small;
            }
            lineDimension = resources.getDimension(dimenId);
        } else {
            lineDimension = 0.0f;
        }
        // An avatar overrides the duration-based value with spacing_none. Example: avatar off and
        // duration shown gives line_offset_large; avatar on gives spacing_none whatever the
        // duration.
        if ((dirtyFlags & 13336) != 0) {
            if (avatarState) {
                lineDimension = this.border.getResources().getDimension(DimenIds.spacing_none);
            }
        } else {
            lineDimension = 0.0f;
        }
        long rootFlags = dirtyFlags & 12321;
        float rootPadding;
        float rootMargin;
        if (rootFlags != 0) {
            // Status true acts like title state true. Example: both false keeps root_margin and
            // root_padding and leaves the group visible (0); either one true gives spacing_none
            // for both and group visibility 8.
            if (statusState) {
                titleState = true;
            }
            if (rootFlags != 0) {
                dirtyFlags |= titleState ? 2752512L : 1376256L;
            }
            rootMargin = this.rootLayout.getResources().getDimension(titleState ? DimenIds.spacing_none : DimenIds.root_margin);
            rootPadding = this.rootLayout.getResources().getDimension(titleState ? DimenIds.spacing_none : DimenIds.root_padding);
            if (titleState) {
                groupVisibility = 8;
            }
        } else {
            rootMargin = 0.0f;
            rootPadding = 0.0f;
        }
        if ((dirtyFlags & 12321) != 0) {
            // Margin, padding and group visibility are written together because all three derive
            // from the same status-or-title decision.
            BindingAdapters.applyMargin(this.rootLayout, rootMargin);
            BindingAdapters.setDimension(this.rootLayout, rootPadding);
            this.group.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 10240) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        // Work tied only to bit 8192 runs on the first bind and on each full invalidation: insets
        // handling and the accept and decline listeners.
        if ((8192 & dirtyFlags) != 0) {
            BindingAdapters.applyInsets(this.rootLayout, true);
            this.firstImage.setOnClickListener(this.acceptClickListener);
            this.secondImage.setOnClickListener(this.declineClickListener);
        }
        if ((dirtyFlags & 9220) != 0) {
            // The grid's children come from bindListItems with the grid_item layout whenever bits
            // 4, 1024 or 8192 are set.
            BindingAdapters.bindListItems(this.gridLayout, callOptions, ResourceIdsMain.grid_item);
        }
        // Mask 12296 is avatar bit 8 with 4096 and 8192, the same bits that computed
        // titleDimension.
        if ((dirtyFlags & 12296) != 0) {
            BindingAdapters.applyTopMargin(this.titleText, titleDimension);
        }
        if ((9728 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, videoStateText);
        }
        // The overlay's root view is hidden or shown directly, not a field inside the overlay
        // binding.
        if ((dirtyFlags & 9232) != 0) {
            this.chronometerPanel.getRoot().setVisibility(panelVisibility);
        }
        if ((9472 & dirtyFlags) != 0) {
            // The first image reflects speaker state, while the second reflects both caller-name
            // enablement and mute selection.
            this.firstImage.setSelected(speakerSelected);
        }
        if ((9280 & dirtyFlags) != 0) {
            this.secondImage.setEnabled(declineEnabled);
        }
        if ((dirtyFlags & 9218) != 0) {
            this.secondImage.setSelected(muteSelected);
        }
        if ((dirtyFlags & 13336) != 0) {
            BindingAdapters.applyTopMargin(this.border, lineDimension);
        }
        // Runs the overlay's own pending bindings after this layout's views are set, so both
        // finish in the same pass.
        ViewDataBinding.executeBindingsOn(this.chronometerPanel);
    }
}
