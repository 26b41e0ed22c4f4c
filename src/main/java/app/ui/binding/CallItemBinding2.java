/*
 * Binds one call row's views to a CallItemViewModel. The view model's LiveData values decide which
 * of the progress bar, status background, mute icon, the two avatar images, call button, remote
 * video view and missed icon are shown, and which name is displayed. Each observed LiveData and
 * setViewModel set their own bit in mDirtyFlags. requestRebind then leads to executeBindings,
 * which takes and clears those bits under the lock, reads only the values whose bits are set and
 * updates only the views that depend on them. Call button clicks come back through onClick to the
 * view model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.adapters.BindingAdapters;
import app.bindingadapters.ViewAdapter;
import app.bindingadapters.TextBindingAdapter;
import app.viewmodel.CallItemViewModel;
import app.resources.DrawableIds;

import androidx.appcompat.content.res.AppCompatResources;

import org.linphone.core.Friend;

public class CallItemBinding2 extends CallItemBindingBase implements callback.ClickHandler.ClickCallback {

  /**
   * Both are null: the layout has no included layouts and no views located by id alone, so
   * mapBindings fills all 10 slots from tagged views.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private final android.view.View statusView;

  /**
   * This is a different view from super.avatarImage: this one is bindings[5] and follows
   * getAvatarVisible(), while the base-class one is bindings[4] and follows the incoming or
   * loading state.
   */
  private final android.widget.ImageView avatarImage;

  private final android.widget.ImageView callButton;

  /**
   * Built once, with source id 1 and this binding as its callback, and attached to the call button
   * only on a full invalidation.
   */
  private final android.view.View.OnClickListener clickHandler;

  private final android.widget.ImageView missedIcon;

  /**
   * Bits: 1 video loading, 2 display name, 4 missed, 8 incoming, 16 avatar visible, 32 active, 64
   * contact, 128 view model replaced, 256 full invalidation. For example, a change only to
   * getMissed() leaves just bit 4, so the missed icon block (mask 0x184) is the only view write.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root and returns the 10 views indexed by their binding tags. The private
   * constructor hands five of them to the base class and keeps the rest.
   */
  public CallItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CallItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // 7 is the number of LiveData slots, matching the registration ids 0 to 6 used in
    // executeBindings and onFieldChange.
    super(bindingComponent, root, 7
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (com.daldefen.videochat.activities.voip.views.RoundCornersTextureView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );

    // The tags were only needed to locate views in mapBindings, so the tag of each mapped view is
    // cleared.
    this.progressBar.setTag(null);

    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

    this.rootLayout.setTag(null);

    this.statusView = (android.view.View) bindings[1];

    this.statusView.setTag(null);

    this.avatarImage = (android.widget.ImageView) bindings[5];

    this.avatarImage.setTag(null);

    this.callButton = (android.widget.ImageView) bindings[7];

    this.callButton.setTag(null);

    this.missedIcon = (android.widget.ImageView) bindings[9];

    this.missedIcon.setTag(null);

    this.muteIcon.setTag(null);

    this.displayText.setTag(null);

    this.videoView.setTag(null);

    super.avatarImage.setTag(null);

    // Stores this binding on the root view so the library can find it from that view.
    setRootTag(root);

    this.clickHandler = new callback.ClickHandler(this, 1);

    // Field initialisers have already run at this point, so the -1 in mDirtyFlags is replaced by
    // bit 256 and the first rebind is requested.
    invalidateAll();
  }

  @Override

  public boolean hasPendingBindings() {

    // Any set bit means executeBindings still has work to do. The flags are read under the same
    // lock that every setter and handler uses.
    synchronized(this) {

      if (this.mDirtyFlags != 0) {

        return true;
      }
    }

    return false;
  }

  @Override

  public void invalidateAll() {

    synchronized(this) {

      // This assigns rather than ORs. Bit 256 is in every mask that writes a view, so this one bit
      // rebinds everything, and it is the only bit that attaches the click handler.
      this.mDirtyFlags = 256L;
    }

    requestRebind();
  }

  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // localFieldId is the slot passed to updateLiveDataRegistration. Slot 0 is getVideoLoading(),
    // 1 getDisplayName(), 2 getMissed(), 3 getIncoming(), 4 getAvatarVisible(), 5 getActive() and
    // 6 getContact(). Returning true makes the library schedule a rebind.
    switch (localFieldId) {

      case 0 :

        return onChangeViewModelVideo((androidx.lifecycle.MutableLiveData) object, fieldId);

      case 1 :

        return onChangeViewModelMuted((androidx.lifecycle.MutableLiveData) object, fieldId);

      case 2 :

        return onChangeViewModelActive((androidx.lifecycle.MutableLiveData) object, fieldId);

      case 3 :

        return onChangeViewModelIncoming((androidx.lifecycle.MutableLiveData) object, fieldId);

      case 4 :

        return onChangeViewModelAvatar((androidx.lifecycle.MutableLiveData) object, fieldId);

      case 5 :

        return onChangeViewModelName((androidx.lifecycle.MediatorLiveData) object, fieldId);

      case 6 :

        return onChangeViewModelBusy((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    return false;
  }

  private boolean onChangeViewModelVideo(androidx.lifecycle.MutableLiveData androidLifecycleMutableLiveData, int fieldId) {

    // Only field id 0 marks the bit. Any other id returns false and schedules nothing.
    if (fieldId == 0) {

      synchronized(this) {

        this.mDirtyFlags |= 1L;
      }

      return true;
    }

    return false;
  }

  /**
   * Slot 1 is getDisplayName(), which is observed only while the contact has no name. Bit 2
   * rebinds the text.
   */
  private boolean onChangeViewModelMuted(androidx.lifecycle.MutableLiveData androidLifecycleMutableLiveData, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        this.mDirtyFlags |= 2L;
      }

      return true;
    }

    return false;
  }

  /**
   * Slot 2 is getMissed(), so bit 4 drives only the missed icon.
   */
  private boolean onChangeViewModelActive(androidx.lifecycle.MutableLiveData androidLifecycleMutableLiveData, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        this.mDirtyFlags |= 4L;
      }

      return true;
    }

    return false;
  }

  /**
   * Slot 3 is getIncoming(). Bit 8 feeds the status background, icons, call button and remote
   * video.
   */
  private boolean onChangeViewModelIncoming(androidx.lifecycle.MutableLiveData androidLifecycleMutableLiveData, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        this.mDirtyFlags |= 8L;
      }

      return true;
    }

    return false;
  }

  /**
   * Slot 4 is getAvatarVisible(), and bit 16 drives bindings[5] only.
   */
  private boolean onChangeViewModelAvatar(androidx.lifecycle.MutableLiveData androidLifecycleMutableLiveData, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        this.mDirtyFlags |= 16L;
      }

      return true;
    }

    return false;
  }

  /**
   * Slot 5 is getActive(). Bit 32 drives the call button and the remote video view.
   */
  private boolean onChangeViewModelName(androidx.lifecycle.MediatorLiveData androidLifecycleMediatorLiveData, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        this.mDirtyFlags |= 32L;
      }

      return true;
    }

    return false;
  }

  /**
   * Slot 6 is getContact(). Bit 64 re-reads the contact name and, if it is missing, the display
   * name.
   */
  private boolean onChangeViewModelBusy(androidx.lifecycle.MutableLiveData androidLifecycleMutableLiveData, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        this.mDirtyFlags |= 64L;
      }

      return true;
    }

    return false;
  }

  @Override

  public boolean setVariable(int variableId, Object viewModel) {

    // Only id 43 is accepted, and the cast throws ClassCastException if the value is not a
    // CallItemViewModel. Any other id returns false.
    boolean variableSet = true;

    if (43 == variableId) {

      setViewModel((CallItemViewModel) viewModel);
    }

    else {

      variableSet = false;
    }

    return variableSet;
  }

  @Override

  public final void onClick(int sourceId, View view) {

    // The view model is read at click time, and with none set the click is dropped. sourceId and
    // view are not used.
    CallItemViewModel viewModel = this.callViewModel;

    if (viewModel != null) {

      viewModel.onCallClicked();
    }
  }

  public void setViewModel(CallItemViewModel viewModel) {

    // Bit 128 is in every view-writing mask except 0x100, so a new view model re-reads all its
    // LiveData and observes the new instances. The click handler is not reattached, because that
    // needs bit 256.
    this.callViewModel = viewModel;

    synchronized(this) {

      mDirtyFlags |= 128L;
    }

    notifyPropertyChanged(43);

    super.requestRebind();
  }

  @Override

  protected void executeBindings() {

    long dirtyFlags = 0;

    // Snapshot and clear under the lock. A LiveData change that arrives while views are being
    // written sets a fresh bit and leads to another pass instead of being lost.
    synchronized(this) {

      dirtyFlags = mDirtyFlags;

      mDirtyFlags = 0;
    }

    // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
    CallItemViewModel viewModel = this.callViewModel;
    int goneVisibility = View.GONE;
    Drawable noDrawable = null;
    LiveData viewModelVideoLoading;
    Boolean viewModelVideoLoadingValue;
    int videoProgressVisibility;
    int missedIconVisibility;
    LiveData viewModelIncoming;
    Boolean viewModelIncomingValue;
    boolean notIncoming;
    int avatarVisibility;
    boolean active;
    String contactName;
    boolean contactNameMissing;
    boolean incoming;
    boolean videoLoading;
    // 0x1ff covers bits 1 through 256. If none is set, every derived value takes a default and no
    // view block below runs.
    if ((dirtyFlags & 0x1ffL) != 0) {
      long videoLoadingDirty = dirtyFlags & 0x181L;
      if (videoLoadingDirty != 0) {
        if (viewModel != null) {
          viewModelVideoLoading = viewModel.getVideoLoading();
        } else {
          viewModelVideoLoading = null;
        }
        // Registering null releases slot 0, so with no view model or a null getter the old
        // LiveData no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModelVideoLoading);
        if (viewModelVideoLoading != null) {
          viewModelVideoLoadingValue = (Boolean) viewModelVideoLoading.getValue();
        } else {
          viewModelVideoLoadingValue = null;
        }
        // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
        // reads as not loading.
        videoLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVideoLoadingValue);
        if (videoLoadingDirty != 0) {
          if (videoLoading) {
            dirtyFlags |= 0x4000000000L;
          } else {
            dirtyFlags |= 0x2000000000L;
          }
        }
        // Example: getVideoLoading() holding true gives VISIBLE for the progress bar, while false
        // or null gives GONE.
        videoProgressVisibility = videoLoading ? View.VISIBLE : View.GONE;
      } else {
        videoProgressVisibility = 0;
        videoLoading = false;
        viewModelVideoLoading = null;
        viewModelVideoLoadingValue = null;
      }
      // 0x184 is bit 4 (missed) plus 128 and 256.
      long missedDirty = dirtyFlags & 0x184L;
      if (missedDirty != 0) {
        LiveData viewModelMissed;
        if (viewModel != null) {
          viewModelMissed = viewModel.getMissed();
        } else {
          viewModelMissed = null;
        }
        updateLiveDataRegistration(2, viewModelMissed);
        boolean missed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMissed != null ? (Boolean) viewModelMissed.getValue() : null);
        if (missedDirty != 0) {
          dirtyFlags |= missed ? 0x400000L : 0x200000L;
        }
        if (!missed) {
          missedIconVisibility = View.GONE;
        } else {
          missedIconVisibility = View.VISIBLE;
        }
      } else {
        missedIconVisibility = 0;
      }
      // 0x189 includes bit 1 as well as bit 8, because the status background and icons depend on
      // video loading too.
      long incomingDirty = dirtyFlags & 0x189L;
      if (incomingDirty != 0) {
        if (viewModel != null) {
          viewModelIncoming = viewModel.getIncoming();
        } else {
          viewModelIncoming = null;
        }
        updateLiveDataRegistration(3, viewModelIncoming);
        if (viewModelIncoming != null) {
          viewModelIncomingValue = (Boolean) viewModelIncoming.getValue();
        } else {
          viewModelIncomingValue = null;
        }
        incoming = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIncomingValue);
        if (incomingDirty != 0) {
          if (incoming) {
            dirtyFlags |= 0x1000000L;
          } else {
            dirtyFlags |= 0x800000L;
          }
        }
        notIncoming = !incoming;
        // When the call is not incoming, flag 0x100000000 makes the idle step read video loading,
        // which this pass skipped if only bit 8 was set.
        if ((dirtyFlags & 0x189L) != 0) {
          if (!incoming) {
            dirtyFlags |= 0x100000000L;
          } else {
            dirtyFlags |= 0x80000000L;
          }
        }
      } else {
        viewModelIncoming = null;
        viewModelIncomingValue = null;
        notIncoming = false;
        incoming = false;
      }
      // 0x190 is bit 16 plus 128 and 256, so only the avatar visibility depends on it.
      long avatarDirty = dirtyFlags & 0x190L;
      if (avatarDirty != 0) {
        LiveData viewModelAvatarVisible;
        if (viewModel != null) {
          viewModelAvatarVisible = viewModel.getAvatarVisible();
        } else {
          viewModelAvatarVisible = null;
        }
        updateLiveDataRegistration(4, viewModelAvatarVisible);
        boolean avatarVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAvatarVisible != null ? (Boolean) viewModelAvatarVisible.getValue() : null);
        if (avatarDirty != 0) {
          dirtyFlags |= avatarVisible ? 0x4000000L : 0x2000000L;
        }
        if (!avatarVisible) {
          avatarVisibility = View.GONE;
        } else {
          avatarVisibility = View.VISIBLE;
        }
      } else {
        avatarVisibility = 0;
      }
      // 0x1a8 combines active (32) and incoming (8). An active row sets 0x1000 and 0x40000000 so
      // that the steps below read incoming and isCallAvailable().
      long activeDirty = dirtyFlags & 0x1a8L;
      if (activeDirty != 0) {
        LiveData viewModelActive;
        if (viewModel != null) {
          viewModelActive = viewModel.getActive();
        } else {
          viewModelActive = null;
        }
        updateLiveDataRegistration(5, viewModelActive);
        active = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActive != null ? (Boolean) viewModelActive.getValue() : null);
        if (activeDirty != 0) {
          dirtyFlags |= active ? 0x40001000L : 0x20000800L;
        }
      } else {
        active = false;
      }
      // 0x1c2 combines contact (64) and display name (2), because the shown name falls back from
      // one to the other.
      long contactDirty = dirtyFlags & 0x1c2L;
      if (contactDirty != 0) {
        LiveData viewModelContact;
        if (viewModel != null) {
          viewModelContact = viewModel.getContact();
        } else {
          viewModelContact = null;
        }
        updateLiveDataRegistration(6, viewModelContact);
        Friend contact;
        if (viewModelContact != null) {
          contact = (Friend) viewModelContact.getValue();
        } else {
          contact = null;
        }
        if (contact != null) {
          contactName = contact.getName();
        } else {
          contactName = null;
        }
        // A null contact also counts as a missing name, which sets 0x10000 so the display name is
        // fetched.
        contactNameMissing = contactName == null;
        if (contactDirty != 0) {
          if (contactNameMissing) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
      } else {
        contactName = null;
        contactNameMissing = false;
      }
    } else {
      viewModelIncoming = null;
      contactName = null;
      viewModelVideoLoading = null;
      viewModelVideoLoadingValue = null;
      viewModelIncomingValue = null;
      videoProgressVisibility = 0;
      active = false;
      avatarVisibility = 0;
      contactNameMissing = false;
      missedIconVisibility = 0;
      notIncoming = false;
      videoLoading = false;
      incoming = false;
    }
    boolean idle;
    // Example: incoming false and loading false gives idle true, which selects the missed icon as
    // the status background.
    if ((dirtyFlags & 0x100000000L) != 0) {
      if (viewModel != null) {
        viewModelVideoLoading = viewModel.getVideoLoading();
      }
      updateLiveDataRegistration(0, viewModelVideoLoading);
      if (viewModelVideoLoading != null) {
        viewModelVideoLoadingValue = (Boolean) viewModelVideoLoading.getValue();
      }
      videoLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVideoLoadingValue);
      if ((dirtyFlags & 0x181L) != 0) {
        if (videoLoading) {
          dirtyFlags |= 0x4000000000L;
        } else {
          dirtyFlags |= 0x2000000000L;
        }
      }
      idle = !videoLoading;
    } else {
      idle = false;
    }
    String displayNameValue;
    // The display name LiveData is read and observed only when the contact has no name.
    if ((dirtyFlags & 0x10000L) != 0) {
      LiveData viewModelDisplayName;
      if (viewModel != null) {
        viewModelDisplayName = viewModel.getDisplayName();
      } else {
        viewModelDisplayName = null;
      }
      updateLiveDataRegistration(1, viewModelDisplayName);
      if (viewModelDisplayName != null) {
        displayNameValue = (String) viewModelDisplayName.getValue();
      } else {
        displayNameValue = null;
      }
    } else {
      displayNameValue = null;
    }
    // This covers a pass where only bit 32 changed. Mask 0x189 excludes 32, so incoming was not
    // read above, and it is fetched here for the remote video and call button.
    if ((dirtyFlags & 0x1000L) != 0) {
      if (viewModel != null) {
        viewModelIncoming = viewModel.getIncoming();
      }
      updateLiveDataRegistration(3, viewModelIncoming);
      if (viewModelIncoming != null) {
        viewModelIncomingValue = (Boolean) viewModelIncoming.getValue();
      }
      incoming = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIncomingValue);
      if ((dirtyFlags & 0x189L) != 0) {
        if (incoming) {
          dirtyFlags |= 0x1000000L;
        } else {
          dirtyFlags |= 0x800000L;
        }
      }
    }
    boolean callAvailable;
    // isCallAvailable() is a plain getter, not observed LiveData, so a change in it shows only
    // after some observed bit starts a pass.
    if ((dirtyFlags & 0x40000000L) != 0 && viewModel != null) {
      callAvailable = viewModel.isCallAvailable();
    } else {
      callAvailable = false;
    }
    long remoteVideoDirty = dirtyFlags & 0x1a8L;
    int remoteVideoVisibility;
    if (remoteVideoDirty != 0) {
      boolean showRemoteVideo;
      // Example: active true and incoming true shows the remote video. Active false hides it and
      // also forces callAvailable to false.
      if (active) {
        showRemoteVideo = incoming;
      } else {
        showRemoteVideo = false;
      }
      if (!active) {
        callAvailable = false;
      }
      if (remoteVideoDirty != 0) {
        dirtyFlags |= showRemoteVideo ? 0x100000L : 0x80000L;
      }
      if ((dirtyFlags & 0x1a8L) != 0) {
        if (callAvailable) {
          dirtyFlags |= 0x400000000L;
        } else {
          dirtyFlags |= 0x200000000L;
        }
      }
      if (!showRemoteVideo) {
        remoteVideoVisibility = View.GONE;
      } else {
        remoteVideoVisibility = View.VISIBLE;
      }
    } else {
      callAvailable = false;
      remoteVideoVisibility = 0;
    }
    // fall back to the display name when the contact has no name
    if ((dirtyFlags & 0x1c2L) != 0) {
      if (contactNameMissing) {
        contactName = displayNameValue;
      }
    } else {
      contactName = null;
    }
    long statusDirty = dirtyFlags & 0x189L;
    if (statusDirty != 0) {
      // Incoming always clears idle, so idle is true only when the call is neither incoming nor
      // loading video.
      if (!notIncoming) {
        idle = false;
      }
      if (statusDirty != 0) {
        if (idle) {
          dirtyFlags |= 0x10000000L;
        } else {
          dirtyFlags |= 0x8000000L;
        }
      }
    } else {
      idle = false;
    }
    // An available call reads incoming again, so the call button gets the current value even when
    // bit 8 was not set.
    if ((dirtyFlags & 0x400000000L) != 0) {
      if (viewModel != null) {
        viewModelIncoming = viewModel.getIncoming();
      }
      updateLiveDataRegistration(3, viewModelIncoming);
      incoming = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIncoming != null ? (Boolean) viewModelIncoming.getValue() : viewModelIncomingValue);
      if ((dirtyFlags & 0x189L) != 0) {
        if (incoming) {
          dirtyFlags |= 0x1000000L;
        } else {
          dirtyFlags |= 0x800000L;
        }
      }
    }
    // 0x8000000 is set only when the status is not idle, so isSpeakerOn() is consulted only when
    // its drawable can be shown.
    long speakerDirty = dirtyFlags & 0x8000000L;
    Drawable speakerDrawable;
    if (speakerDirty != 0) {
      boolean speakerOn;
      if (viewModel != null) {
        speakerOn = viewModel.isSpeakerOn();
      } else {
        speakerOn = false;
      }
      if (speakerDirty != 0) {
        dirtyFlags |= speakerOn ? 0x1000000000L : 0x800000000L;
      }
      // The speaker state picks the sound-wave or sound-off drawable, loaded with the status
      // view's context.
      speakerDrawable = AppCompatResources.getDrawable(this.statusView.getContext(), speakerOn ? DrawableIds.icon_sound_wave16 : DrawableIds.icon_sound_off16);
    } else {
      speakerDrawable = null;
    }
    // The status background is the missed icon when idle and the speaker drawable otherwise. It is
    // null when the mask is clear, but then the background is not written.
    Drawable statusDrawable = (dirtyFlags & 0x189L) != 0 ? idle ? AppCompatResources.getDrawable(this.statusView.getContext(), DrawableIds.icon_missed16) : speakerDrawable : noDrawable;
    long callButtonDirty = dirtyFlags & 0x1a8L;
    int callButtonVisibility;
    if (callButtonDirty != 0) {
      boolean showCallButton;
      // The button shows only for an available call that is incoming. Example: active,
      // callAvailable true and incoming false gives GONE.
      if (callAvailable) {
        showCallButton = incoming;
      } else {
        showCallButton = false;
      }
      if (callButtonDirty != 0) {
        dirtyFlags |= showCallButton ? 0x400L : 0x200L;
      }
      if (!showCallButton) {
        callButtonVisibility = View.GONE;
      } else {
        callButtonVisibility = View.VISIBLE;
      }
    } else {
      callButtonVisibility = 0;
    }
    int muteIconVisibility;
    // 0x800000 is set when the call is not incoming. Video loading is then read, so the icon
    // choice below is right even if only bit 8 started this pass.
    if ((dirtyFlags & 0x800000L) != 0) {
      if (viewModel != null) {
        viewModelVideoLoading = viewModel.getVideoLoading();
      }
      muteIconVisibility = 0;
      updateLiveDataRegistration(0, viewModelVideoLoading);
      videoLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVideoLoading != null ? (Boolean) viewModelVideoLoading.getValue() : viewModelVideoLoadingValue);
      if ((dirtyFlags & 0x181L) != 0) {
        if (videoLoading) {
          dirtyFlags |= 0x4000000000L;
        } else {
          dirtyFlags |= 0x2000000000L;
        }
      }
    } else {
      muteIconVisibility = 0;
    }
    long iconsDirty = dirtyFlags & 0x189L;
    int incomingIconVisibility;
    if (iconsDirty != 0) {
      // from here on videoLoading means "incoming or loading"
      if (incoming) {
        videoLoading = true;
      }
      if (iconsDirty != 0) {
        dirtyFlags |= videoLoading ? 0x44000L : 0x22000L;
      }
      // Example: incoming false and loading false gives the base-class avatarImage VISIBLE and the
      // mute icon GONE. Either one being true swaps them.
      incomingIconVisibility = videoLoading ? View.GONE : View.VISIBLE;
      muteIconVisibility = videoLoading ? View.VISIBLE : goneVisibility;
    } else {
      incomingIconVisibility = 0;
    }

    // Each block writes its views only when a bit they depend on is set, so unrelated LiveData
    // changes leave the other views untouched.
    if ((dirtyFlags & 0x181L) != 0) {

      this.progressBar.setVisibility(videoProgressVisibility);
    }
    if ((dirtyFlags & 0x189L) != 0) {

      ViewAdapter.setBackground(this.statusView, statusDrawable);

      this.muteIcon.setVisibility(muteIconVisibility);

      super.avatarImage.setVisibility(incomingIconVisibility);
    }
    if ((dirtyFlags & 0x190L) != 0) {

      this.avatarImage.setVisibility(avatarVisibility);
    }
    if ((dirtyFlags & 0x100L) != 0) {

      // Attached only on a full invalidation (bit 256), which the constructor triggers.
      this.callButton.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x1a8L) != 0) {

      this.callButton.setVisibility(callButtonVisibility);

      this.videoView.setVisibility(remoteVideoVisibility);
    }
    if ((dirtyFlags & 0x184L) != 0) {

      this.missedIcon.setVisibility(missedIconVisibility);
    }
    if ((dirtyFlags & 0x180L) != 0) {

      // These adapters receive the whole view model and run only when it is replaced or everything
      // is invalidated, not on single LiveData changes.
      BindingAdapters.bindMuteIcon(this.muteIcon, viewModel);

      BindingAdapters.bindCallVideo(this.videoView, viewModel);
    }
    if ((dirtyFlags & 0x1c2L) != 0) {

      // contactName is the Friend name or, when that is missing, the display name value. It is
      // null if both are absent.
      TextBindingAdapter.setText(this.displayText, contactName);
    }
  }
}
