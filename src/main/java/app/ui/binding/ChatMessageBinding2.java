/*
 * Binds one chat list item to a chat item model: the item's attachments, status text, contact and
 * display name LiveData, whether its message is outgoing, a click listener, and an integer applied
 * as the container's visibility. Setters and LiveData callbacks only OR bits into dirtyFlags and
 * request a rebind. executeBindings() later takes and clears those bits, recomputes the values
 * whose masks match, re-points the four LiveData slots and writes only the affected views. Low
 * bits: 0x1 attachments, 0x2 display name, 0x4 status, 0x8 contact, 0x10 item model, 0x20 click
 * listener, 0x40 unread count, 0x80 full rebind.
 */
package app.ui.binding;

public class ChatMessageBinding2 extends ListItemBinding4 {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
  private final android.widget.TextView nameText;
  private final android.widget.HorizontalScrollView attachmentsScroll;
  private final android.widget.LinearLayout attachmentsContainer;
  private final android.widget.TextView statusText;
  /**
   * Starts with every bit set. The invalidateAll() call at the end of the constructor replaces it
   * with 0x80 before any pass runs.
   */
  private long dirtyFlags = -1L;
  static {
    // Puts the view with the contentLayout id at index 6 of the bindings array, which the
    // constructor hands to the superclass.
    VIEWS_WITH_IDS.put(app.resources.ResourceIds.contentLayout, 6);
  }
  public ChatMessageBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }
  private ChatMessageBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Local field count 4 gives one slot for each LiveData registered in executeBindings().
    super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
  this.container.setTag(null);
  this.iconView.setTag(null);
  this.nameText = (android.widget.TextView) bindings[1];
    this.nameText.setTag(null);
    this.attachmentsScroll = (android.widget.HorizontalScrollView) bindings[2];
    this.attachmentsScroll.setTag(null);
    this.attachmentsContainer = (android.widget.LinearLayout) bindings[3];
    this.attachmentsContainer.setTag(null);
    this.statusText = (android.widget.TextView) bindings[4];
    this.statusText.setTag(null);
    // setRootTag links this binding to its root view. invalidateAll() then marks everything so the
    // first pass fills every view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Reached through onFieldChange for slot 3. Only fieldId 0, a change of the LiveData value
   * itself, sets the bit and returns true, which asks the framework to rebind.
   */
  private boolean onContactChanged(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same pattern for slot 0, the attachments list, marking 0x1.
   */
  private boolean onListChanged(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same pattern for slot 1, the display name, marking 0x2.
   */
  private boolean onDisplayNameChanged(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same pattern for slot 2, the status text, marking 0x4.
   */
  private boolean onStatusChanged(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is in every mask in executeBindings(), so a full rebind writes every view.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing in one locked step means a change that lands during this pass sets bits
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final chatroom.ChatItemViewModel itemModelValue = mItemModel;
    final android.view.View.OnClickListener clickListenerValue = mClickListener;
    final java.lang.Integer unreadCountValue = mPosition;
    java.util.ArrayList attachmentsValue = null;
    int attachmentsVisibility = 0;
    java.lang.CharSequence statusValue = null;
    int statusVisibility = 0;
    int backgroundColor = 0;
    java.lang.String contactGetValueGetName = null;
    boolean contactGetValueGetNameNull = false;
    int unreadCountVisibility = 0;
    java.lang.String displayNameText = null;

    // 0x9f combines the model, the four LiveData bits and full rebind. A change to only the
    // listener or the unread count skips every model-derived value.
    if ((dirtyFlags & 0x9fL) != 0) {
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.lifecycle.LiveData attachmentsLiveData = null;
            if (itemModelValue != null) {
                attachmentsLiveData = itemModelValue.getContents();
            }
            // Re-points slot 0 at the current item's attachments LiveData. A null model passes
            // null, which drops the old observer.
            updateLiveDataRegistration(0, attachmentsLiveData);
            if (attachmentsLiveData != null) {
                attachmentsValue = (java.util.ArrayList) attachmentsLiveData.getValue();
            }
            // A null list counts as size 0. For example, an empty or missing list hides the scroll
            // view (GONE), while a list of two makes it VISIBLE.
            boolean attachmentsEmpty = ((attachmentsValue != null) ? attachmentsValue.size() : 0) == 0;
            if ((dirtyFlags & 0x91L) != 0) {
                if (attachmentsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            attachmentsVisibility = attachmentsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x94L) != 0) {
            androidx.lifecycle.LiveData statusLiveData = null;
            if (itemModelValue != null) {
                statusLiveData = itemModelValue.getText();
            }
            updateLiveDataRegistration(2, statusLiveData);
            if (statusLiveData != null) {
                statusValue = (android.text.Spannable) statusLiveData.getValue();
            }
            // Same rule for status: null or zero-length text hides statusText, so an empty
            // Spannable gives GONE.
            boolean statusEmpty = ((statusValue != null) ? statusValue.length() : 0) == 0;
            if ((dirtyFlags & 0x94L) != 0) {
                if (statusEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            statusVisibility = statusEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The message comes from a plain getter and is not observed. The background therefore
            // changes only when the model bit or a full rebind matches 0x90.
            org.linphone.core.ChatMessage chatMessage = null;
            if (itemModelValue != null) {
                chatMessage = itemModelValue.getChatMessage();
            }
            boolean outgoing = false;
            if (chatMessage != null) {
                outgoing = chatMessage.isOutgoing();
            }
            if ((dirtyFlags & 0x90L) != 0) {
                if (outgoing) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Outgoing messages take the stringId4 color. All others, including a missing message,
            // take stringId2. Both colors are read through the container.
            backgroundColor = outgoing ? androidx.databinding.ViewDataBinding.getColorFromResource(this.container, app.resources.StringIds.stringId4) : androidx.databinding.ViewDataBinding.getColorFromResource(this.container, app.resources.StringIds.stringId2);
        }
        if ((dirtyFlags & 0x9aL) != 0) {
            androidx.lifecycle.LiveData contactValue = null;
            if (itemModelValue != null) {
                contactValue = itemModelValue.getContact();
            }
            updateLiveDataRegistration(3, contactValue);
            org.linphone.core.Friend contactGetValue = null;
            if (contactValue != null) {
                contactGetValue = (org.linphone.core.Friend) contactValue.getValue();
            }
            // If there is no contact, or the contact has no name, the name stays null. That routes
            // the display name through the 0x200 branch below.
            if (contactGetValue != null) {
                contactGetValueGetName = contactGetValue.getName();
            }
            contactGetValueGetNameNull = (contactGetValueGetName) == (null);
            if ((dirtyFlags & 0x9aL) != 0) {
                if (contactGetValueGetNameNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so an unset count
        // leaves the container shown.
        unreadCountVisibility = androidx.databinding.ViewDataBinding.safeUnbox(unreadCountValue);
    }
    // the display name is only read when the contact has no name
    if ((dirtyFlags & 0x200L) != 0) {
        androidx.lifecycle.LiveData itemModelDisplayNameValue = null;
        if (itemModelValue != null) {
            itemModelDisplayNameValue = itemModelValue.getDisplayName();
        }
        updateLiveDataRegistration(1, itemModelDisplayNameValue);
        if (itemModelDisplayNameValue != null) {
            displayNameText = (java.lang.String) itemModelDisplayNameValue.getValue();
        }
    }
    // The contact's name wins when present. Otherwise displayNameText keeps the LiveData display
    // name. When 0x9a is clear the name view is not written, so the null set in the else branch
    // never reaches it.
    if ((dirtyFlags & 0x9aL) != 0) {
        if (!contactGetValueGetNameNull) {
            displayNameText = contactGetValueGetName;
        }
    }
    else {
        displayNameText = null;
    }
    if ((dirtyFlags & 0x90L) != 0) {
        app.bindingadapters.ViewAdapter.setBackground(this.container, app.bindingadapters.ColorConverter.toDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        this.container.setVisibility(unreadCountVisibility);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        app.adapters.BindingAdapters.setFlag(this.container, true);
    }
    // The icon's listener is reapplied on a listener change or a full rebind. A null listener is
    // applied as well.
    if ((dirtyFlags & 0xa0L) != 0) {
        this.iconView.setOnClickListener(clickListenerValue);
    }
    if ((dirtyFlags & 0x9aL) != 0) {
        app.bindingadapters.TextBindingAdapter.setText(this.nameText, displayNameText);
    }
    if ((dirtyFlags & 0x91L) != 0) {
        this.attachmentsScroll.setVisibility(attachmentsVisibility);
        // Fills attachmentsContainer from the list using the attachmentItem resource after setting
        // the scroll view's visibility.
        app.adapters.BindingAdapters.bindListItems(this.attachmentsContainer, attachmentsValue, app.resources.ResourceIdsMain.attachmentItem);
    }
    if ((dirtyFlags & 0x94L) != 0) {
        this.statusText.setVisibility(statusVisibility);
        app.bindingadapters.TextBindingAdapter.setText(this.statusText, statusValue);
    }
  }
  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    // Every setter stores its value, ORs its bit under the lock, notifies with its property id,
    // then requests a rebind.
    this.mClickListener = ClickListener;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setItemModel(chatroom.ChatItemViewModel ItemModel) {
    // 0x10 sits in every model-derived mask, so a new item model recomputes all four LiveData
    // values and the background.
    this.mItemModel = ItemModel;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  public void setUnreadCount(java.lang.Integer UnreadCount) {
    // The value is kept in mPosition. 0x40 makes the next pass apply it as the container's
    // visibility.
    this.mPosition = UnreadCount;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls in executeBindings(): 0 attachments, 1 display
    // name, 2 status, 3 contact.
    switch (localFieldId) {
        case 0 :
            return onListChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onDisplayNameChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onStatusChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onContactChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Each id matches the one its setter notifies with. Any other id returns false, telling the
      // caller the variable is not part of this layout.
      boolean variableSet = true;
    if (43 == variableId) {
        setItemModel((chatroom.ChatItemViewModel) variable);
    }
    else if (18 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (89 == variableId) {
        setUnreadCount((java.lang.Integer) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }
}
