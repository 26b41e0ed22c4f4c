/*
 * Binds one CallItemViewModel to a call tile made of a root ConstraintLayout, a progress bar,
 * speaker, camera, mute and avatar icons, a name text and a video texture view. The view model's
 * LiveData values are registered in eight observer slots. A change in slot N runs the matching
 * handler, which sets one dirty bit and lets the base schedule executeBindings. executeBindings
 * copies and clears the bits, re-reads only the LiveData whose bits are set, and derives
 * visibilities, a background drawable and the name text before writing to the views whose inputs
 * changed. Every mask includes bit 256 (view model set) and bit 512 (invalidateAll), so either one
 * refreshes everything.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;

import app.bindingadapters.ViewAdapter;

import app.bindingadapters.TextBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import app.viewmodel.CallItemViewModel;
import app.resources.DrawableIds;

public class CallItemBinding extends CallItemBindingBase {

    /**
     * Null because no other layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Null, so mapBindings has no extra id table and fills just the eight indexed views.
     */
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bits 1 to 128 mark observer slots 0 to 7 (slot k sets bit 2^k), 256 marks the view model and
     * 512 a full refresh. executeBindings also sets higher bits in its local copy to steer later
     * steps.
     */
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Shown only when showSpeakerIcon holds true; null or false hides it.
     */
    @NonNull
    private final ImageView speakerIcon;

    /**
     * Shown only when showCameraIcon holds true; null or false hides it.
     */
    @NonNull
    private final ImageView cameraIcon;

    /**
     * Maps eight views: index 0 is the root, 4 the speaker icon and 7 the camera icon, and the
     * rest go to the base constructor.
     */
    public CallItemBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 8, includedLayouts, viewsWithIds));
    }

    /**
     * Slot 7 holds the contact LiveData; bit 128 makes the name text recomputed. Only fieldId 0, a
     * change of the whole value, counts. Any other id returns false, and no rebind is requested.
     */
    private boolean onNameChanged(MutableLiveData sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }
    }

    /**
     * Slot 1 holds the display name LiveData, which is registered only while the contact has no
     * name; it sets bit 2.
     */
    private boolean onDisplayNameChanged(MutableLiveData sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Slot 3 holds hideItem; bit 8 recomputes the root's visibility.
     */
    private boolean onVideoChanged(MutableLiveData sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Slot 4 holds videoEnabled; bit 16 falls in masks 0x311 and 0x350, so it reaches the
     * background, the mute and avatar icons and the video view.
     */
    private boolean onMicChanged(MutableLiveData sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Slot 0 holds showProgress; bit 1 reaches the progress bar and, through mask 0x311, the
     * background and icons.
     */
    private boolean onVisibleChanged(MutableLiveData sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Slot 2 holds showCameraIcon; it sets bit 4.
     */
    private boolean onSecureChanged(MutableLiveData sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Slot 5 holds showSpeakerIcon; it sets bit 32.
     */
    private boolean onSpeakerChanged(MutableLiveData sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Slot 6 holds the videoAvailable LiveData; bit 64 recomputes the video view's visibility.
     */
    private boolean onContactChanged(MediatorLiveData sender, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 512 alone meets every mask in executeBindings, so it replaces the pending bits
        // rather than joining them.
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Dispatches by observer slot. The slot numbers match the first argument of each
     * updateLiveDataRegistration call in executeBindings, and an unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return switch (localFieldId) {
            case 0 -> this.onVisibleChanged((MutableLiveData) object, fieldId);
            case 1 -> this.onDisplayNameChanged((MutableLiveData) object, fieldId);
            case 2 -> this.onSecureChanged((MutableLiveData) object, fieldId);
            case 3 -> this.onVideoChanged((MutableLiveData) object, fieldId);
            case 4 -> this.onMicChanged((MutableLiveData) object, fieldId);
            case 5 -> this.onSpeakerChanged((MutableLiveData) object, fieldId);
            case 6 -> this.onContactChanged((MediatorLiveData) object, fieldId);
            case 7 -> this.onNameChanged((MutableLiveData) object, fieldId);
            default -> false;
        };
    }

    /**
     * Only id 43, the view model, belongs to this layout; it matches the id setCallViewModel
     * notifies with.
     */
    @Override
    public boolean setVariable(int id, @Nullable Object object) {
        boolean variableSet = true;
        if (43 == id) {
            this.setCallViewModel((CallItemViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 256 is in every mask of executeBindings, so a new or null view model re-reads its
     * LiveData and moves the observer slots onto the new instances.
     */
    public void setCallViewModel(@Nullable CallItemViewModel value) {
        this.callViewModel = value;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a LiveData change during this pass raise a bit
        // for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CallItemViewModel viewModel = this.callViewModel;
        // 8 is View.GONE; every visibility computed below is either 0 (View.VISIBLE) or 8.
        int goneVisibility = 8;
        Drawable background = null;
        Boolean progressValue;
        int progressVisibility;
        int cameraIconVisibility;
        int rootVisibility;
        LiveData<?> viewModelVideoEnabled;
        Boolean videoEnabledValue;
        boolean videoEnabled;
        boolean videoDisabled;
        int speakerIconVisibility;
        boolean videoAvailable;
        boolean nameMissing;
        String contactName;
        LiveData<?> viewModelProgress;
        boolean progressShown;
        // 0x3ff covers bits 1 through 512, which are every bit set from outside this method; the
        // higher bits are set only inside it.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // 0x301 means showProgress changed, the view model changed or a full refresh. A true
            // value shows the progress bar; null, false or a missing view model hides it.
            long progressDirty = dirtyFlags & 0x301L;
            if (progressDirty != 0L) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.getShowProgress();
                } else {
                    viewModelProgress = null;
                }
                // Re-points slot 0 at the current LiveData so later changes arrive through
                // onVisibleChanged.
                this.updateLiveDataRegistration(0, viewModelProgress);
                if (viewModelProgress != null) {
                    progressValue = (Boolean) viewModelProgress.getValue();
                } else {
                    progressValue = null;
                }
                progressShown = ViewDataBinding.safeUnbox(progressValue);
                if (progressDirty != 0L) {
                    if (progressShown) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                progressVisibility = progressShown ? 0 : 8;
            } else {
                progressVisibility = 0;
                progressShown = false;
                viewModelProgress = null;
                progressValue = null;
            }
            // 0x304 covers the camera icon, which is visible only when showCameraIcon is true.
            long cameraIconDirty = dirtyFlags & 0x304L;
            if (cameraIconDirty != 0L) {
                LiveData<?> viewModelCameraIcon;
                if (viewModel != null) {
                    viewModelCameraIcon = viewModel.getShowCameraIcon();
                } else {
                    viewModelCameraIcon = null;
                }
                this.updateLiveDataRegistration(2, viewModelCameraIcon);
                boolean cameraIconShown = ViewDataBinding.safeUnbox(viewModelCameraIcon != null ? (Boolean) viewModelCameraIcon.getValue() : null);
                if (cameraIconDirty != 0L) {
                    dirtyFlags |= cameraIconShown ? 2097152L : 1048576L;
                }
                if (!cameraIconShown) {
                    cameraIconVisibility = 8;
                } else {
                    cameraIconVisibility = 0;
                }
            } else {
                cameraIconVisibility = 0;
            }
            // 0x308: a true hideItem gives GONE for the whole root, so the tile disappears; null
            // or false keeps it visible.
            long rootDirty = dirtyFlags & 0x308L;
            if (rootDirty != 0L) {
                LiveData<?> viewModelHidden;
                if (viewModel != null) {
                    viewModelHidden = viewModel.getHideItem();
                } else {
                    viewModelHidden = null;
                }
                this.updateLiveDataRegistration(3, viewModelHidden);
                boolean hidden = ViewDataBinding.safeUnbox(viewModelHidden != null ? (Boolean) viewModelHidden.getValue() : null);
                if (rootDirty != 0L) {
                    dirtyFlags |= hidden ? 8589934592L : 4294967296L;
                }
                if (hidden) {
                    rootVisibility = 8;
                } else {
                    rootVisibility = 0;
                }
            } else {
                rootVisibility = 0;
            }
            // 0x311 also reacts to bit 1, because the background and icons below combine
            // videoEnabled with showProgress. Bit 0x400000 marks video as off, which later makes
            // the method read showProgress again.
            long videoEnabledDirty = dirtyFlags & 0x311L;
            if (videoEnabledDirty != 0L) {
                if (viewModel != null) {
                    viewModelVideoEnabled = viewModel.getVideoEnabled();
                } else {
                    viewModelVideoEnabled = null;
                }
                this.updateLiveDataRegistration(4, viewModelVideoEnabled);
                if (viewModelVideoEnabled != null) {
                    videoEnabledValue = (Boolean) viewModelVideoEnabled.getValue();
                } else {
                    videoEnabledValue = null;
                }
                videoEnabled = ViewDataBinding.safeUnbox(videoEnabledValue);
                if (videoEnabledDirty != 0L) {
                    if (videoEnabled) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // 0x20000000 also marks video as off and later pulls showProgress for the
                // background choice.
                videoDisabled = !videoEnabled;
                if ((dirtyFlags & 0x311L) != 0L) {
                    if (!videoEnabled) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                viewModelVideoEnabled = null;
                videoEnabledValue = null;
                videoDisabled = false;
                videoEnabled = false;
            }
            // 0x320 covers the speaker icon, which is visible only on true.
            long speakerIconDirty = dirtyFlags & 0x320L;
            if (speakerIconDirty != 0L) {
                LiveData<?> viewModelSpeakerIcon;
                if (viewModel != null) {
                    viewModelSpeakerIcon = viewModel.getShowSpeakerIcon();
                } else {
                    viewModelSpeakerIcon = null;
                }
                this.updateLiveDataRegistration(5, viewModelSpeakerIcon);
                boolean speakerIconShown = ViewDataBinding.safeUnbox(viewModelSpeakerIcon != null ? (Boolean) viewModelSpeakerIcon.getValue() : null);
                if (speakerIconDirty != 0L) {
                    dirtyFlags |= speakerIconShown ? 33554432L : 16777216L;
                }
                if (!speakerIconShown) {
                    speakerIconVisibility = 8;
                } else {
                    speakerIconVisibility = 0;
                }
            } else {
                speakerIconVisibility = 0;
            }
            // 0x350 joins videoAvailable's bit 64 with videoEnabled's bit 16, since the video view
            // needs both. Bit 0x800 marks video as available, which makes the method fetch
            // videoEnabled too when only bit 64 was set and the 0x311 step did not run.
            long videoAvailableDirty = dirtyFlags & 0x350L;
            if (videoAvailableDirty != 0L) {
                LiveData<?> viewModelVideoAvailable;
                if (viewModel != null) {
                    viewModelVideoAvailable = viewModel.getVideoAvailable();
                } else {
                    viewModelVideoAvailable = null;
                }
                this.updateLiveDataRegistration(6, viewModelVideoAvailable);
                videoAvailable = ViewDataBinding.safeUnbox(viewModelVideoAvailable != null ? (Boolean) viewModelVideoAvailable.getValue() : null);
                if (videoAvailableDirty != 0L) {
                    if (videoAvailable) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                videoAvailable = false;
            }
            // 0x382 joins the contact's bit 128 with the display name's bit 2. A null LiveData, a
            // null Friend or a Friend with no name all give nameMissing, which sets 0x8000 so the
            // display name LiveData is read and registered.
            long contactDirty = dirtyFlags & 0x382L;
            if (contactDirty != 0L) {
                LiveData<?> viewModelContact;
                if (viewModel != null) {
                    viewModelContact = viewModel.getContact();
                } else {
                    viewModelContact = null;
                }
                this.updateLiveDataRegistration(7, viewModelContact);
                Friend friend;
                if (viewModelContact != null) {
                    friend = (Friend) viewModelContact.getValue();
                } else {
                    friend = null;
                }
                if (friend != null) {
                    contactName = friend.getName();
                } else {
                    contactName = null;
                }
                nameMissing = contactName == null;
                if (contactDirty != 0L) {
                    if (nameMissing) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                contactName = null;
                nameMissing = false;
            }
        } else {
            // With no outside bit set, every derived value keeps its default. Every write mask
            // needs one of those bits, so no view is touched.
            contactName = null;
            viewModelProgress = null;
            progressValue = null;
            viewModelVideoEnabled = null;
            videoEnabledValue = null;
            videoAvailable = false;
            progressVisibility = 0;
            speakerIconVisibility = 0;
            cameraIconVisibility = 0;
            rootVisibility = 0;
            videoDisabled = false;
            nameMissing = false;
            progressShown = false;
            videoEnabled = false;
        }
        // With video off (0x20000000), showProgress is read again because the 0x301 step is
        // skipped when only bit 16 changed. useDefaultBackground becomes true only when progress
        // is not shown.
        boolean useDefaultBackground;
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (viewModel != null) {
                viewModelProgress = viewModel.getShowProgress();
            }
            this.updateLiveDataRegistration(0, viewModelProgress);
            if (viewModelProgress != null) {
                progressValue = (Boolean) viewModelProgress.getValue();
            }
            progressShown = ViewDataBinding.safeUnbox(progressValue);
            if ((dirtyFlags & 0x301L) != 0L) {
                if (progressShown) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            useDefaultBackground = !progressShown;
        } else {
            useDefaultBackground = false;
        }
        String displayName;
        // Slot 1 is registered only when the contact name is missing; otherwise displayName stays
        // null here and the contact name is used.
        if ((dirtyFlags & 0x8000L) != 0L) {
            LiveData<?> viewModelDisplayName;
            if (viewModel != null) {
                viewModelDisplayName = viewModel.getDisplayName();
            } else {
                viewModelDisplayName = null;
            }
            this.updateLiveDataRegistration(1, viewModelDisplayName);
            if (viewModelDisplayName != null) {
                displayName = (String) viewModelDisplayName.getValue();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        // With video available (0x800), videoEnabled is fetched again because the 0x311 step does
        // not run when only bit 64 changed. If the LiveData is absent, the earlier unboxed value
        // is kept.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                viewModelVideoEnabled = viewModel.getVideoEnabled();
            }
            this.updateLiveDataRegistration(4, viewModelVideoEnabled);
            videoEnabled = ViewDataBinding.safeUnbox(viewModelVideoEnabled != null ? (Boolean) viewModelVideoEnabled.getValue() : videoEnabledValue);
            if ((dirtyFlags & 0x311L) != 0L) {
                if (videoEnabled) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // Example: videoAvailable true and videoEnabled false give videoShown false, so the video
        // view becomes GONE; only both true make it VISIBLE.
        long videoViewDirty = dirtyFlags & 0x350L;
        int videoViewVisibility;
        if (videoViewDirty != 0L) {
            boolean videoShown = videoAvailable && videoEnabled;
            if (videoViewDirty != 0L) {
                dirtyFlags |= videoShown ? 524288L : 262144L;
            }
            if (!videoShown) {
                videoViewVisibility = 8;
            } else {
                videoViewVisibility = 0;
            }
        } else {
            videoViewVisibility = 0;
        }
        // The contact name takes precedence over the display name when it is known.
        if ((dirtyFlags & 0x382L) != 0L) {
            if (!nameMissing) {
                displayName = contactName;
            }
        } else {
            // Not applied, because setText below is guarded by the same 0x382 mask.
            displayName = null;
        }
        // With video on, useDefaultBackground is forced false and the alternate drawable is used.
        // With video off it is true only when progress is not shown. Example: video off with
        // showProgress false gives callItemBackground; video off with progress shown gives
        // callItemBackgroundAlt.
        long backgroundDirty = dirtyFlags & 0x311L;
        if (backgroundDirty != 0L) {
            if (!videoDisabled) {
                useDefaultBackground = false;
            }
            if (backgroundDirty != 0L) {
                dirtyFlags |= useDefaultBackground ? 134217728L : 67108864L;
            }
            background = AppCompatResources.getDrawable(this.rootLayout.getContext(), useDefaultBackground ? DrawableIds.callItemBackground : DrawableIds.callItemBackgroundAlt);
        }
        int muteIconVisibility;
        // With video off (0x400000), showProgress is re-read for the icons below, for the same
        // reason as in the background step.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                viewModelProgress = viewModel.getShowProgress();
            }
            muteIconVisibility = 0;
            this.updateLiveDataRegistration(0, viewModelProgress);
            progressShown = ViewDataBinding.safeUnbox(viewModelProgress != null ? (Boolean) viewModelProgress.getValue() : progressValue);
            if ((dirtyFlags & 0x301L) != 0L) {
                if (progressShown) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            muteIconVisibility = 0;
        }
        // Video on counts as progress shown here. Either condition hides the avatar (GONE) and
        // shows the mute icon; with video off and no progress, the avatar shows and the mute icon
        // is GONE.
        long iconsDirty = dirtyFlags & 0x311L;
        int avatarVisibility;
        if (iconsDirty != 0L) {
            if (videoEnabled) {
                progressShown = true;
            }
            if (iconsDirty != 0L) {
                dirtyFlags |= progressShown ? 139264L : 69632L;
            }
            avatarVisibility = progressShown ? 8 : 0;
            muteIconVisibility = progressShown ? 0 : goneVisibility;
        } else {
            avatarVisibility = 0;
        }
        // Each view is written only when a bit in its mask is set, using the values derived above.
        if ((dirtyFlags & 0x301L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x311L) != 0L) {
            ViewAdapter.setBackground(this.rootLayout, background);
            this.muteIcon.setVisibility(muteIconVisibility);
            this.avatarImage.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            this.speakerIcon.setVisibility(speakerIconVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.cameraIcon.setVisibility(cameraIconVisibility);
        }
        // 0x300 means view model change or full refresh only: avatar loading and video binding
        // receive the whole view model, so LiveData changes alone do not re-run them.
        if ((0x300L & dirtyFlags) != 0L) {
            BindingAdapters.loadAvatar(this.avatarImage, viewModel);
            BindingAdapters.bindCallVideo(this.videoView, viewModel);
        }
        if ((dirtyFlags & 0x382L) != 0L) {
            TextBindingAdapter.setText(this.displayText, displayName);
        }
        if ((dirtyFlags & 0x350L) != 0L) {
            this.videoView.setVisibility(videoViewVisibility);
        }
    }

    /**
     * The base receives five of the mapped views and 8 observer slots, matching the cases in
     * onFieldChange.
     */
    private CallItemBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] fields) {
        super(bindingComponent, root, 8, (ProgressBar) fields[6], (ImageView) fields[1], (TextView) fields[5], (RoundCornersTextureView) fields[2], (ImageView) fields[3]);
        // -1 lasts only until invalidateAll below sets 512.
        this.dirtyFlags = -1L;
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) fields[0];
        this.rootLayout.setTag(null);
        this.speakerIcon = (ImageView) fields[4];
        this.speakerIcon.setTag(null);
        this.cameraIcon = (ImageView) fields[7];
        this.cameraIcon.setTag(null);
        // Tags on the views held by the base are cleared too, since mapBindings located them the
        // same way.
        this.muteIcon.setTag(null);
        this.displayText.setTag(null);
        this.videoView.setTag(null);
        this.avatarImage.setTag(null);
        // Ends with a full refresh, so the first pass registers the LiveData slots and fills every
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }
}
