/*
 * Binds one contact row to a ConversationViewModel: a name line built from several LiveData
 * values, an avatar image with a status background, and a row click that sends the current call
 * state. mapBindings returns three views by position, and five LiveData sources are observed.
 * onFieldChange turns a change in any of them into a bit in mDirtyFlags. executeBindings then
 * snapshots and clears the bits, reads and re-registers only the sources whose masks match, and
 * pushes the results through the binding adapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.bindingadapters.TextBindingAdapter;
import app.chat.ChatSender;
import app.conversation.ConversationViewModel;
import callback.ClickHandler;

public class ContactItemBinding7 
  extends BaseContactItemBinding
    implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view needs an id lookup, so the constructor reads slots 0, 1 and 2 by position.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final RelativeLayout itemLayout;
  private final TextView nameText;
  private final ImageView avatarImage;
  // listeners
  private final View.OnClickListener itemClickListener;

  // calculated state
  private long mDirtyFlags = -1L;

  public ContactItemBinding7(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ContactItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observed fields, one for each LiveData registration index 0 to 4 used in
    // executeBindings.
    super(bindingComponent, root, 5);
    this.itemLayout = (android.widget.RelativeLayout) bindings[0];
    this.itemLayout.setTag(null);
    this.nameText = (android.widget.TextView) bindings[1];
    this.nameText.setTag(null);
    this.avatarImage = (android.widget.ImageView) bindings[2];
    this.avatarImage.setTag(null);
    setRootTag(root);
    // listeners
    this.itemClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-rebind bit. It is part of the 0x7f, 0x67, 0x68 and 0x70 masks, and on
        // its own it attaches the click listener.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the registration indexes in executeBindings: 0 call state, 1 display name, 2
    // active-call text, 3 avatar resource and 4 status background. Each handler sets bit 1 << id.
    switch (localFieldId) {
        case 0 :
            return onCallStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onDisplayNameChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onUnreadChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onAvatarChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onStatusChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        default:
            return false;
    }
  }
  private boolean onCallStateChanged(androidx.lifecycle.MutableLiveData ViewModelCallState, int fieldId) {
      // Only field id 0 sets the flag; any other id returns false and leaves the flags as they
      // were.
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    return false;
  }
  private boolean onDisplayNameChanged(androidx.lifecycle.MutableLiveData ViewModelDisplayName, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    return false;
  }
  private boolean onUnreadChanged(androidx.lifecycle.MutableLiveData ViewModelUnreadDrawable, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    return false;
  }
  private boolean onAvatarChanged(androidx.lifecycle.MutableLiveData ViewModelAvatarDrawable, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    return false;
  }
  private boolean onStatusChanged(androidx.lifecycle.MutableLiveData ViewModelStatusBackground, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Id 43 is the only variable taken. Other ids return false, and a value of another type
      // fails the cast.
      if (43 == variableId) {
        setViewModel((ConversationViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

    @Override
    public final void onClick(int position, View view) {
        // The field is read once into a local and each step is checked for null, so a missing view
        // model, sender or call-state LiveData makes the click do nothing. The LiveData's current
        // value may still be null when it is sent.
        ConversationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ChatSender viewModelChatSender = viewModel.getChatSender();
            if (viewModelChatSender != null) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelCallState = viewModel.getCallState();
                if (viewModelCallState != null) {
                    viewModelChatSender.send(((java.lang.String) viewModelCallState.getValue()));
                }
            }
        }
    }
  public void setViewModel(ConversationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x20 marks the view model as replaced. It is in every data mask, so all texts, images and
      // registrations are refreshed.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ConversationViewModel viewModel = this.viewModel;
        boolean viewModelIsActiveCall = false;
        java.lang.String viewModelDisplayNameText = null;
        int viewModelAvatarResource = 0;
        int viewModelStatusBackground = 0;
        java.lang.String viewModelCallStateText = null;
        java.lang.String viewModelActiveCallText = null;
        java.lang.String nameTextValue = null;

        // 0x7f covers bits 0x1 through 0x40. Inside it, 0x67 is the name-line mask (call state,
        // display name, active-call text, view model, full rebind), 0x68 the avatar mask and 0x70
        // the status-background mask.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x67L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> viewModelDisplayName = null;
                        if (viewModel != null) {
                                viewModelDisplayName = viewModel.getDisplayName();
                                viewModelIsActiveCall = viewModel.isActiveCall();
                        }
                    updateLiveDataRegistration(1, viewModelDisplayName);
                        // the active-call flag decides which of the two texts is read below
                        if (viewModelIsActiveCall) {
                                // 0x100 and 0x80 are added only to the local copy, never to
                                // mDirtyFlags, so they steer this pass alone: 0x100 reads the
                                // active-call text and 0x80 the call-state text.
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                        // Java string concatenation turns a null name into the four letters null,
                        // so the result is always the name plus one space, for example "Ann ".
                        viewModelDisplayNameText = ((viewModelDisplayName != null) ? ((java.lang.String) viewModelDisplayName.getValue()) : null) + (" ");
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAvatar = null;
                        if (viewModel != null) {
                                viewModelAvatar = viewModel.getAvatarResource();
                        }
                    updateLiveDataRegistration(3, viewModelAvatar);
                        // safeUnbox gives 0 for a missing LiveData or a null value, so resource 0
                        // reaches the adapter.
                        viewModelAvatarResource = ViewDataBinding.safeUnbox((viewModelAvatar != null) ? ((java.lang.Integer) viewModelAvatar.getValue()) : null);
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStatus = null;
                        if (viewModel != null) {
                                viewModelStatus = viewModel.getStatusBackground();
                        }
                    updateLiveDataRegistration(4, viewModelStatus);
                        viewModelStatusBackground = ViewDataBinding.safeUnbox((viewModelStatus != null) ? ((java.lang.Integer) viewModelStatus.getValue()) : null);
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelCallState = null;
                if (viewModel != null) {
                        viewModelCallState = viewModel.getCallState();
                }
            updateLiveDataRegistration(0, viewModelCallState);
                if (viewModelCallState != null) {
                        viewModelCallStateText = (java.lang.String) viewModelCallState.getValue();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelActiveCall = null;
                if (viewModel != null) {
                        viewModelActiveCall = viewModel.getActiveCallText();
                }
            updateLiveDataRegistration(2, viewModelActiveCall);
                if (viewModelActiveCall != null) {
                        viewModelActiveCallText = (java.lang.String) viewModelActiveCall.getValue();
                }
        }
        if ((dirtyFlags & 0x67L) != 0) {
                // Example: name "Ann", no active call, call state "Missed". Bit 0x80 was set, so
                // the result is "Ann " + "Missed" = "Ann Missed". A null chosen text is appended
                // as null.
                nameTextValue = viewModelDisplayNameText + ((viewModelIsActiveCall) ? (viewModelActiveCallText) : (viewModelCallStateText));
        }
        // Only a full rebind attaches the click listener, since that listener never changes after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            TextBindingAdapter.setText(this.nameText, nameTextValue);
        }
        // Image and background are set separately, each only when its own mask matches, so a
        // status change does not reload the avatar image.
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setImageResource(this.avatarImage, viewModelAvatarResource);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.setBackgroundResource(this.avatarImage, viewModelStatusBackground);
        }
    }
}
