/*
 * Binds one voice-recording row to an AdapterModel. LiveData for status text, length, progress,
 * playing state and recording state drive a text view, two progress views and the visibility of
 * the control buttons, while clicks on four views call the model's start, stop, resume and cancel.
 * Each source owns a bit in dirtyFlags: observers and setters set bits and request a rebind, and
 * executeBindings snapshots and clears the bits, then updates only the views whose masks match. A
 * separate seconds value is written straight to the badge layout's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import app.chat.AdapterModel;
import app.resources.ResourceIds;
import app.resources.StringIds;
import app.bindingadapters.TextBindingAdapter;

import com.daldefen.videochat.views.VoiceRecordProgressBar;

public class VoiceRecordBinding2
extends RowItemBinding
implements ClickHandler.ClickCallback {
    /**
     * With no included layouts, mapBindings only searches this row's own view tree.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener cancelListener;
    /**
     * The constructor's invalidateAll call replaces this all-ones start value with 0x80 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1L;
    private final ProgressBar progressBar;
    private final ImageView recordButton;
    private final ImageView sendButton;
    private final ImageView cancelButton;
    private final View.OnClickListener resumeListener;
    private final View.OnClickListener startListener;
    private final VoiceRecordProgressBar voiceRecordProgress;
    private final View.OnClickListener stopListener;

    static {
        // Index 8 is found by the recordControls view id rather than by a binding tag. It is the
        // LinearLayout handed to the super constructor.
        sViewsWithIds.put(ResourceIds.recordControls, 8);
    }

    /**
     * Looks up the row's nine views once and passes the array to the private constructor, whose
     * indexes must match this lookup.
     */
    public VoiceRecordBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, sViewsWithIds));
    }

    private VoiceRecordBinding2(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Index 0 is the root RelativeLayout, and 1, 4 and 8 also go to the base class. Indexes 2,
        // 3, 5, 6 and 7 become this class's own views.
        super(bindingComponent, view, 5, (ImageView)objectArray[1], (TextView)objectArray[4], (LinearLayout)objectArray[8], (RelativeLayout)objectArray[0]);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.voiceRecordProgress = (VoiceRecordProgressBar)objectArray[2];
        this.voiceRecordProgress.setTag(null);
        this.progressBar = (ProgressBar)objectArray[3];
        this.progressBar.setTag(null);
        this.cancelButton = (ImageView)objectArray[5];
        this.cancelButton.setTag(null);
        this.sendButton = (ImageView)objectArray[6];
        this.sendButton.setTag(null);
        this.recordButton = (ImageView)objectArray[7];
        this.recordButton.setTag(null);
        this.badgeLayout.setTag(null);
        // Attaching the binding to the root view lets the row's binding be found again from that
        // view.
        this.setRootTag(view);
        // These numbers are the ids that onClick switches on: 1 start, 2 stop, 3 resume, 4 cancel.
        // executeBindings decides which view gets which listener; for example, cancelButton gets
        // id 2 and so calls stop().
        this.cancelListener = new ClickHandler(this, 4);
        this.stopListener = new ClickHandler(this, 2);
        this.resumeListener = new ClickHandler(this, 3);
        this.startListener = new ClickHandler(this, 1);
        // 0x80 is part of every mask in executeBindings, so the first pass sets every view.
        this.invalidateAll();
    }

    /**
     * Slot 2 holds the length LiveData. Only a whole-value change (field id 0) marks bit 0x4, and
     * that makes the next pass re-read the length.
     */
    private boolean onLengthChanged(MutableLiveData liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
        }
    }

    /**
     * Slot 3, the progress LiveData, maps to bit 0x8.
     */
    private boolean onProgressChanged(MutableLiveData liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
        }
    }

    /**
     * Slot 0, the status text LiveData, maps to bit 0x1.
     */
    private boolean onStatusChanged(MutableLiveData liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Slot 4 is registered with the isPlaying LiveData, so a change sets 0x10. That bit is in
     * masks 0xD2 and 0xD0, which recompute playing state and all button visibility.
     */
    private boolean onTimeChanged(MutableLiveData liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Slot 1 is registered with the isRecording LiveData. Bit 0x2 falls in mask 0xD2 and re-runs
     * the playing test that gates the recording read.
     */
    private boolean onTitleChanged(MutableLiveData liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and requests another pass rather than being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer badge = this.badgeCount;
        AdapterModel viewModel = this.model;
        // The badge Integer is used directly as a visibility value, and a null unboxes to 0, which
        // is View.VISIBLE.
        int badgeVisibility = (dirty & 0xA0L) != 0L ? ViewDataBinding.safeUnbox(badge) : 0;
        String statusText;
        int length;
        int progress;
        int progressVisibility;
        int playbackVisibility;
        boolean notPlaying;
        int maxProgress;
        // 0xDF covers every source bit except the badge's 0x20, so a badge-only change skips all
        // model reads.
        if ((0xDFL & dirty) != 0L) {
            // 0xC1 means the status LiveData changed, the model was replaced, or a full refresh
            // was requested.
            if ((dirty & 0xC1L) != 0L) {
                LiveData<?> statusData;
                if (viewModel != null) {
                    statusData = viewModel.getStatusText();
                } else {
                    statusData = null;
                }
                // Points slot 0 at the current model's LiveData so that its later changes reach
                // onFieldChange as slot 0.
                this.updateLiveDataRegistration(0, statusData);
                if (statusData != null) {
                    statusText = (String) statusData.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            // getMaxProgress returns a plain value, not LiveData, so progressBar's max is
            // refreshed only when the model is set or everything is invalidated.
            if ((dirty & 0xC0L) != 0L && viewModel != null) {
                maxProgress = viewModel.getMaxProgress();
            } else {
                maxProgress = 0;
            }
            if ((dirty & 0xC4L) != 0L) {
                LiveData<?> lengthData;
                if (viewModel != null) {
                    lengthData = viewModel.getLength();
                } else {
                    lengthData = null;
                }
                this.updateLiveDataRegistration(2, lengthData);
                // safeUnbox turns a missing LiveData or a null value into 0.
                length = ViewDataBinding.safeUnbox(lengthData != null ? (Integer) lengthData.getValue() : null);
            } else {
                length = 0;
            }
            if ((dirty & 0xC8L) != 0L) {
                LiveData<?> progressData;
                if (viewModel != null) {
                    progressData = viewModel.getProgress();
                } else {
                    progressData = null;
                }
                this.updateLiveDataRegistration(3, progressData);
                progress = ViewDataBinding.safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
            } else {
                progress = 0;
            }
            // 0xD2 covers the playing LiveData (0x10), the recording LiveData (0x2), a new model
            // and a full refresh.
            if ((dirty & 0xD2L) != 0L) {
                LiveData<?> playingData;
                if (viewModel != null) {
                    playingData = viewModel.isPlaying();
                } else {
                    playingData = null;
                }
                this.updateLiveDataRegistration(4, playingData);
                boolean playing = ViewDataBinding.safeUnbox(playingData != null ? (Boolean) playingData.getValue() : null);
                if ((dirty & 0xD0L) != 0L) {
                    dirty |= playing ? 10240L : 5120L;
                }
                if ((dirty & 0xD0L) != 0L) {
                    // While playing, voiceRecordProgress is GONE and progressBar and cancelButton
                    // are shown. When not playing, the reverse holds.
                    progressVisibility = playing ? 8 : 0;
                    playbackVisibility = playing ? 0 : 8;
                } else {
                    progressVisibility = 0;
                    playbackVisibility = 0;
                }
                notPlaying = !playing;
                if ((dirty & 0xD2L) != 0L) {
                    // 0x88000 is set only when not playing, so the recording LiveData below is
                    // read and registered only then. For example, playing=false sets 0x80000, and
                    // notRecording becomes !recording.
                    dirty |= playing ? 0x44000L : 0x88000L;
                }
            } else {
                progressVisibility = 0;
                playbackVisibility = 0;
                notPlaying = false;
            }
        } else {
            statusText = null;
            length = 0;
            progress = 0;
            maxProgress = 0;
            progressVisibility = 0;
            playbackVisibility = 0;
            notPlaying = false;
        }
        boolean recording;
        boolean notRecording;
        if ((0x88000L & dirty) != 0L) {
            LiveData<?> recordingData;
            if (viewModel != null) {
                recordingData = viewModel.isRecording();
            } else {
                recordingData = null;
            }
            this.updateLiveDataRegistration(1, recordingData);
            recording = ViewDataBinding.safeUnbox(recordingData != null ? (Boolean) recordingData.getValue() : null);
            if ((dirty & 0x80000L) != 0L) {
                notRecording = !recording;
            } else {
                notRecording = false;
            }
        } else {
            recording = false;
            notRecording = false;
        }
        long buttonFlags = dirty & 0xD2L;
        int recordVisibility;
        int sendVisibility;
        if (buttonFlags != 0L) {
            // the record and send buttons are only shown while not playing
            if (!notPlaying) {
                recording = false;
            }
            if (!notPlaying) {
                notRecording = false;
            }
            if (buttonFlags != 0L) {
                dirty |= recording ? 512L : 256L;
            }
            if ((dirty & 0xD2L) != 0L) {
                dirty |= notRecording ? 131072L : 65536L;
            }
            // When not playing, notRecording is !recording, so exactly one of the two buttons is
            // VISIBLE. recording=true shows recordButton; recording=false shows sendButton.
            recordVisibility = recording ? 0 : 8;
            sendVisibility = notRecording ? 0 : 8;
        } else {
            sendVisibility = 0;
            recordVisibility = 0;
        }
        // Listeners, the progress colour and the badge flag depend on nothing observable, so they
        // are set only on the full-refresh bit 0x80.
        if ((dirty & 0x80L) != 0L) {
            // Clicks map through the ClickHandler ids: the avatar calls start(), cancelButton
            // stop(), sendButton resume() and recordButton cancel().
            this.avatarImage.setOnClickListener(this.startListener);
            BindingAdapters.setProgressStyle(this.voiceRecordProgress, ViewDataBinding.getColorFromResource(this.voiceRecordProgress, StringIds.recordProgress));
            this.cancelButton.setOnClickListener(this.stopListener);
            this.sendButton.setOnClickListener(this.resumeListener);
            this.recordButton.setOnClickListener(this.cancelListener);
            BindingAdapters.setFlag(this.badgeLayout, true);
        }
        if ((dirty & 0xC1L) != 0L) {
            TextBindingAdapter.setText(this.nameText, statusText);
        }
        if ((dirty & 0xD0L) != 0L) {
            this.voiceRecordProgress.setVisibility(progressVisibility);
            this.progressBar.setVisibility(playbackVisibility);
            this.cancelButton.setVisibility(playbackVisibility);
        }
        if ((0xC4L & dirty) != 0L) {
            BindingAdapters.setLength(this.voiceRecordProgress, length);
            // The current-time text is given the length value, not progress, so it changes only
            // with the length LiveData.
            BindingAdapters.setCurrentTimeText(this.voiceRecordProgress, length);
        }
        if ((0xC8L & dirty) != 0L) {
            BindingAdapters.setProgress(this.voiceRecordProgress, progress);
            // Both progress views get the same value, and progressBar's range comes from
            // getMaxProgress below.
            this.progressBar.setProgress(progress);
        }
        if ((dirty & 0xC0L) != 0L) {
            this.progressBar.setMax(maxProgress);
        }
        if ((dirty & 0xD2L) != 0L) {
            this.sendButton.setVisibility(sendVisibility);
            this.recordButton.setVisibility(recordVisibility);
        }
        if ((dirty & 0xA0L) != 0L) {
            // For example, setSeconds(8) makes the badge View.GONE, while setSeconds(0) or null
            // makes it VISIBLE.
            this.badgeLayout.setVisibility(badgeVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any source or refresh bit is still waiting for executeBindings.
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags instead of ORing into them, because 0x80 alone already
            // selects every update path.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                return this.onTimeChanged((MutableLiveData)object, n2);
            }
            case 3: {
                return this.onProgressChanged((MutableLiveData)object, n2);
            }
            case 2: {
                return this.onLengthChanged((MutableLiveData)object, n2);
            }
            case 1: {
                return this.onTitleChanged((MutableLiveData)object, n2);
            }
            case 0: 
        }
        return this.onStatusChanged((MutableLiveData)object, n2);
    }

    @Override
    public final void onClick(int n, View view) {
        switch (n) {
            default: {
                return;
            }
            case 4: {
                if (this.model == null) return;
                this.model.cancel();
                return;
            }
            case 3: {
                if (this.model == null) return;
                this.model.resume();
                return;
            }
            case 2: {
                if (this.model == null) return;
                this.model.stop();
                return;
            }
            case 1: 
        }
        if (this.model == null) return;
        this.model.start();
    }

    /**
     * Only bit 0x20 is set here, so the next pass updates the badge visibility alone.
     */
    public void setSeconds(Integer n) {
        this.badgeCount = n;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(89);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is in every model-related mask, so a new model re-reads its values and re-registers
     * slots 0, 2, 3 and 4, and slot 1 when not playing.
     */
    public void setViewModel(AdapterModel adapterModel) {
        this.model = adapterModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object object) {
        if (89 == n) {
            this.setSeconds((Integer)object);
            return true;
        }
        if (193 != n) return false;
        this.setViewModel((AdapterModel)object);
        return true;
    }
}
