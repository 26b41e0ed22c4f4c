/*
 * Binds a list item made of a record icon, a label and a VoiceRecordProgressBar to an
 * ItemViewModel, a long-click listener and an integer applied as the container's visibility. Each
 * setter and each of four LiveData values sets a bit in mDirtyFlags and requests a rebind; the
 * LiveData values are recording state, primary value, label text and secondary value.
 * executeBindings takes and clears the bits, re-reads and re-registers only the affected LiveData,
 * and updates the matching views. A tap on the icon returns through onClick, which starts or stops
 * recording based on the current recording state.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import items.ItemViewModel;

import com.daldefen.videochat.views.VoiceRecordProgressBar;

/**
 * iconImage, labelText, item, position and longClickListener are fields of LongPressItemBinding;
 * they are written here and read in executeBindings.
 */
public class VoiceRecordBinding extends LongPressItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout longClickContainer;
    @NonNull
    private final VoiceRecordProgressBar recordProgress;
    private final View.OnClickListener clickCallback;
    /**
     * 0x1, 0x2, 0x4 and 0x8 are LiveData slots 0 to 3, 0x10 is the long-click listener, 0x20 the
     * view model, 0x40 the progress value and 0x80 a full rebind. executeBindings ORs higher bits
     * into its local copy to record which branch was taken.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // With no id lookups, all four views are found by binding tag.
        sViewsWithIds = null;
    }

    public VoiceRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views, bindings[0] through bindings[3].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VoiceRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the number of LiveData slots, matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4, (ImageView) bindings[2], (TextView) bindings[3]);
        // invalidateAll below replaces this with the full-rebind bit 0x80 (128).
        mDirtyFlags = -1;
        longClickContainer = (RelativeLayout) bindings[0];
        this.longClickContainer.setTag(null);
        recordProgress = (VoiceRecordProgressBar) bindings[1];
        recordProgress.setTag(null);
        iconImage.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one created; onClick does not check the id and always toggles
        // recording.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Accepts only field id 0 and returns true so a rebind is scheduled. The methods below follow
     * the same pattern, each with its own bit.
     */
    private boolean onChangeFlag4(MutableLiveData liveData, int variableId) {
        if (variableId != 0) return false;
        synchronized (VoiceRecordBinding.this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFlag1(MutableLiveData liveData, int variableId) {
        if (variableId != 0) return false;
        synchronized (VoiceRecordBinding.this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFlag8(MutableLiveData liveData, int variableId) {
        if (variableId != 0) return false;
        synchronized (VoiceRecordBinding.this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeFlag2(MutableLiveData liveData, int variableId) {
        if (variableId != 0) return false;
        synchronized (VoiceRecordBinding.this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (VoiceRecordBinding.this) {
            // True while any bit is pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (VoiceRecordBinding.this) {
            // Assigning is enough because 0x80 is in every mask tested in executeBindings.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int bindingLocalId, Object object, int fieldId) {
        // Slot 0 sets 0x1, slot 1 sets 0x2, slot 2 sets 0x4 and slot 3 sets 0x8. Any other slot
        // returns false.
        switch (bindingLocalId) {
            case 0:
                return onChangeFlag1((MutableLiveData) object, fieldId);
            case 1:
                return onChangeFlag2((MutableLiveData) object, fieldId);
            case 2:
                return onChangeFlag4((MutableLiveData) object, fieldId);
            case 3:
                return onChangeFlag8((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false. A value of the wrong type fails at its cast.
        boolean handled = false;
        if (101 == variableId) {
            setOnLongClick((View.OnLongClickListener) value);
            handled = true;
        } else if (43 == variableId) {
            setViewModel((ItemViewModel) value);
            handled = true;
        } else if (89 == variableId) {
            setProgress((Integer) value);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable ItemViewModel ViewModel) {
        // Bit 0x20 is in masks 0xa1, 0xa2, 0xa4, 0xa8 and 0xa0, so a new view model re-reads all
        // four LiveData values and isRecording().
        this.item = ViewModel;
        synchronized (VoiceRecordBinding.this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ItemViewModel ViewModel = this.item;
        // Nothing happens when there is no view model or when getRecordingState returns null.
        if (ViewModel != null) {
            LiveData recording = ViewModel.getRecordingState();
            if (recording != null) {
                // This unboxes with safeUnbox, as executeBindings does, so a recording state
                // holding null reads as false.
                boolean isRecording = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) recording.getValue());
                if (isRecording) {
                    ViewModel.stopRecording();
                } else {
                    ViewModel.startRecording();
                }
            }
        }
    }

    public void setProgress(@Nullable Integer position) {
        // Bit 0x40 reaches only the container's visibility, through mask 0xc0.
        this.position = position;
        synchronized (VoiceRecordBinding.this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    public void setOnLongClick(@Nullable View.OnLongClickListener LongClickListener) {
        // Bit 0x10 reaches only the container's long-click listener, through mask 0x90.
        this.longClickListener = LongClickListener;
        synchronized (VoiceRecordBinding.this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets changes made during this pass schedule
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPrimaryValueGet = 0;
        int progressColor = 0;
        int positionVisibility = 0;
        String viewModelLabelTextGet = null;
        int viewModelSecondaryValueGet = 0;
        Drawable recordIconDrawable = null;
        View.OnLongClickListener LongClickListener = this.longClickListener;
        ItemViewModel ViewModel = this.item;
        Integer position = this.position;

        // 0xaf gathers every bit that depends on the view model: a full rebind, 0x20 and the four
        // LiveData slots. Each inner block narrows this to one slot.
        if ((dirtyFlags & 0xafL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData viewModelRecordingState = null;
                if (ViewModel != null) {
                    viewModelRecordingState = ViewModel.getRecordingState();
                }
                // Registered in slot 0, so a later recording-state change sets 0x1 and reruns this
                // block. With a null view model, passing null drops the old registration.
                updateLiveDataRegistration(0, viewModelRecordingState);

                boolean viewModelIsRecordingGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelRecordingState != null ? (Boolean) viewModelRecordingState.getValue() : null);
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModelIsRecordingGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // A null or unset recording state unboxes to false, which picks the idle icon.
                recordIconDrawable = AppCompatResources.getDrawable(iconImage.getContext(),
                        viewModelIsRecordingGet ? DrawableIds.recordingIcon : DrawableIds.idleIcon);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData viewModelPrimaryValue = null;
                if (ViewModel != null) {
                    viewModelPrimaryValue = ViewModel.getPrimaryValue();
                }
                updateLiveDataRegistration(1, viewModelPrimaryValue);

                // A null or unset value unboxes to 0, and both progress adapters below receive it.
                viewModelPrimaryValueGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelPrimaryValue != null ? (Integer) viewModelPrimaryValue.getValue() : null);
            }

            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData viewModelLabelText = null;
                if (ViewModel != null) {
                    viewModelLabelText = ViewModel.getLabelText();
                }
                updateLiveDataRegistration(2, viewModelLabelText);

                // The label stays null when the view model or its LiveData is null.
                if (viewModelLabelText != null) {
                    viewModelLabelTextGet = (String) viewModelLabelText.getValue();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData viewModelSecondaryValue = null;
                if (ViewModel != null) {
                    viewModelSecondaryValue = ViewModel.getSecondaryValue();
                }
                updateLiveDataRegistration(3, viewModelSecondaryValue);

                viewModelSecondaryValueGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelSecondaryValue != null ? (Integer) viewModelSecondaryValue.getValue() : null);
            }
            // isRecording() is a plain call rather than LiveData. The progress colour is therefore
            // re-read only on a full rebind or a new view model (0xa0), not when the
            // recording-state LiveData changes.
            if ((dirtyFlags & 0xa0L) != 0) {
                boolean viewModelIsRecording;
                if (ViewModel != null) {
                    viewModelIsRecording = ViewModel.isRecording();
                }
                else {
                    viewModelIsRecording = false;
                }
                if ((dirtyFlags & 0xa0L) != 0) {
                    if(viewModelIsRecording) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                progressColor = viewModelIsRecording ? getColorFromResource(recordProgress, ColorIds.recordingColor) : getColorFromResource(recordProgress, ColorIds.idleColor);
            }
        }
        // Example: a null position unboxes to 0, which equals View.VISIBLE, while a value of 8
        // equals View.GONE.
        if ((dirtyFlags & 0xc0L) != 0) {
            // the bound integer is used directly as the container's visibility
            positionVisibility = androidx.databinding.ViewDataBinding.safeUnbox(position);
        }

        if ((dirtyFlags & 0x90L) != 0) {
            this.longClickContainer.setOnLongClickListener(LongClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.longClickContainer.setVisibility(positionVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on a full rebind: the container becomes clickable and the icon gets the
            // fixed handler that leads to onClick.
            BindingAdapters.setClickable(this.longClickContainer, true);
            this.iconImage.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Both adapters receive the same primary value.
            BindingAdapters.setProgressStyle(this.recordProgress, viewModelPrimaryValueGet);
            BindingAdapters.setSecondaryColor(this.recordProgress, viewModelPrimaryValueGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            BindingAdapters.setTrailingIcon(this.recordProgress, viewModelSecondaryValueGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.setAccentColor(this.recordProgress, progressColor);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            DrawableAdapter.setImageDrawable(this.iconImage, recordIconDrawable);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextBindingAdapter.setText(this.labelText, viewModelLabelTextGet);
        }
    }
}
