/*
 * Binds a chat room screen's header, status icon and message input to two sources: a callback that
 * supplies the draft text, enable flags and IME options, and a view model that supplies title,
 * subtitle, security, status and send-label data. Setters and LiveData change callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later snapshots those bits, reads only
 * the values whose bits are set, registers each LiveData it reads in a fixed observation slot, and
 * pushes the results into the views. Edits to the message field flow back through
 * messageTextChangeListener into the callback's name data, which completes the two-way link.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.views.MarqueeTextView;

import org.linphone.core.ChatRoom;
import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import app.resources.ResourceIds;
import app.chat.AdapterModel;
import app.chat.ChatRoomItemViewModel;
import app.bindingadapters.TextBindingAdapter;

public class ChatRoomInfoBinding extends MessageInputBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views that have an id but no binding expression; each is mapped to its slot in the 13-entry
	 * bindings array, so slots 10 to 12 are filled by id lookup rather than by tag.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(ResourceIds.chatBottomBar, 10);
		sViewsWithIds.put(ResourceIds.chatInputBar, 11);
		sViewsWithIds.put(ResourceIds.chatMessageList, 12);
	}

	// Writes the edited message text back into the callback's live data.
	private InverseBindingListener messageTextChangeListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Runs on each text change once the watcher is installed on a full rebind; when the
			// callback or its name data is null, the edit is dropped, not buffered.
			String text = TextBindingAdapter.getTextString(ChatRoomInfoBinding.this.messageEditText);
			AdapterModel callback = ChatRoomInfoBinding.this.mCallback;
			if (callback != null) {
				MutableLiveData<String> nameData = callback.getNameData();
				if (nameData != null) {
					nameData.setValue(text);
				}
			}
		}
	};

	/**
	 * Views that take bound values but are not exposed by the parent binding; only executeBindings
	 * touches them after construction.
	 */
	private final RelativeLayout rootLayout;
	private final ImageView closeButton;
	private final MarqueeTextView nameText;
	private final MarqueeTextView subtitleText;
	private final ImageView switchButton;
	private final ImageView muteButton;
	private final ImageView statusIcon;
	/**
	 * Bits 0x1 to 0x400 mark the eleven observed LiveData slots, 0x800 to 0x8000 the five
	 * variables, and 0x10000 a full rebind; higher bits record which side of a condition was taken
	 * during one pass. Starting at -1 sets every bit, so hasPendingBindings reports true before
	 * the first pass.
	 */
	private long dirtyFlags = -1L;

	public ChatRoomInfoBinding(DataBindingComponent bindingComponent, View root) {
		// Thirteen slots cover every view with a binding tag or a listed id; the private
		// constructor then casts each slot to its view type.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private ChatRoomInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 11 is the number of LiveData observation slots, matching the cases in onFieldChange.
		super(bindingComponent, root, 11
				, (RecyclerView) bindings[12], (LinearLayout) bindings[11], (EditText) bindings[5]
				, (TextView) bindings[8], (ImageView) bindings[6], (LinearLayout) bindings[10]
		);
		rootLayout = (RelativeLayout) bindings[0];
		// Binding tags are cleared once each view has been resolved into a field.
		rootLayout.setTag(null);
		closeButton = (ImageView) bindings[1];
		closeButton.setTag(null);
		nameText = (MarqueeTextView) bindings[2];
		nameText.setTag(null);
		subtitleText = (MarqueeTextView) bindings[3];
		subtitleText.setTag(null);
		switchButton = (ImageView) bindings[4];
		switchButton.setTag(null);
		muteButton = (ImageView) bindings[7];
		muteButton.setTag(null);
		statusIcon = (ImageView) bindings[9];
		statusIcon.setTag(null);
		messageEditText.setTag(null);
		sendText.setTag(null);
		attachIcon.setTag(null);
		setRootTag(root);
		// Queues the first full pass so that every view gets its initial value.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0; } }

	@Override
	public void invalidateAll() { synchronized (this) { dirtyFlags = 0x10000L; } requestRebind(); }

	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
		// n; for example, slot 3 (message text) sets 0x8. Returning true makes the base class
		// schedule a rebind.
		switch (localFieldId) {
			case 0: return onFlag0Changed((MutableLiveData<?>) obj, fieldId);
			case 1: return onFlag1Changed((MutableLiveData<?>) obj, fieldId);
			case 2: return onFlag2Changed((MutableLiveData<?>) obj, fieldId);
			case 3: return onFlag3Changed((MutableLiveData<?>) obj, fieldId);
			case 4: return onFlag4Changed((MutableLiveData<?>) obj, fieldId);
			case 5: return onFlag5Changed((MutableLiveData<?>) obj, fieldId);
			case 6: return onFlag6Changed((MutableLiveData<?>) obj, fieldId);
			case 7: return onFlag7Changed((MutableLiveData<?>) obj, fieldId);
			case 8: return onFlag8Changed((MutableLiveData<?>) obj, fieldId);
			case 9: return onFlag9Changed((MutableLiveData<?>) obj, fieldId);
			case 10: return onFlag10Changed((MutableLiveData<?>) obj, fieldId);
		}
		return false;
	}

	private boolean onFlag0Changed(MutableLiveData<?> law, int fieldId) {
		// fieldId 0 means the whole LiveData value changed; any other id is ignored and returns
		// false. The other ten handlers follow the same pattern.
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x1L; }
			return true;
		}
		return false;
	}

	private boolean onFlag1Changed(MutableLiveData<?> law, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x2L; }
			return true;
		}
		return false;
	}

	private boolean onFlag2Changed(MutableLiveData<?> law, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x4L; }
			return true;
		}
		return false;
	}

	private boolean onFlag3Changed(MutableLiveData<?> law, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x8L; }
			return true;
		}
		return false;
	}

	private boolean onFlag4Changed(MutableLiveData<?> law, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x10L; }
			return true;
		}
		return false;
	}

	private boolean onFlag5Changed(MutableLiveData<?> law, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x20L; }
			return true;
		}
		return false;
	}

	private boolean onFlag6Changed(MutableLiveData<?> law, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x40L; }
			return true;
		}
		return false;
	}

	private boolean onFlag7Changed(MutableLiveData<?> law, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x80L; }
			return true;
		}
		return false;
	}

	private boolean onFlag8Changed(MutableLiveData<?> law, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x100L; }
			return true;
		}
		return false;
	}

	private boolean onFlag9Changed(MutableLiveData<?> law, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x200L; }
			return true;
		}
		return false;
	}

	private boolean onFlag10Changed(MutableLiveData<?> law, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) { dirtyFlags |= 0x400L; }
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Each id is routed to its typed setter, and a value of the wrong type fails the cast; an
		// unlisted id returns false so the caller knows this layout has no such variable.
		if (30 == variableId) setAddClickListener((View.OnClickListener)variable);
		else if (25 == variableId) setCallback((AdapterModel)variable);
		else if (160 == variableId) setAttachClickListener((View.OnClickListener)variable);
		else if (117 == variableId) setSendClickListener((View.OnClickListener)variable);
		else if (193 == variableId) setViewModel((ChatRoomItemViewModel)variable);
		else return false;
		return true;
	}

	@Override
	public void setCallback(AdapterModel callback) {
		// Each setter stores the value, marks its bit under the lock, notifies the property and
		// requests a rebind. Bit 0x1000 is in every callback-side mask, so a new callback re-reads
		// the name, enabled data, flag and IME options.
		this.mCallback = callback;
		synchronized (this) { dirtyFlags |= 0x1000L; }
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	@Override
	public void setAddClickListener(View.OnClickListener addClickListener) {
		// Bit 0x800 drives only the close button's click listener.
		this.mAddClickListener = addClickListener;
		synchronized (this) { dirtyFlags |= 0x800L; }
		notifyPropertyChanged(30);
		super.requestRebind();
	}

	@Override
	public void setSendClickListener(View.OnClickListener sendClickListener) {
		// Bit 0x4000 drives only switchButton's click listener.
		this.mSendClickListener = sendClickListener;
		synchronized (this) { dirtyFlags |= 0x4000L; }
		notifyPropertyChanged(117);
		super.requestRebind();
	}

	@Override
	public void setAttachClickListener(View.OnClickListener attachClickListener) {
		// Bit 0x2000 drives only attachIcon's click listener.
		this.mAttachClickListener = attachClickListener;
		synchronized (this) { dirtyFlags |= 0x2000L; }
		notifyPropertyChanged(160);
		super.requestRebind();
	}

	@Override
	public void setViewModel(ChatRoomItemViewModel viewModel) {
		// Bit 0x8000 is part of 0x18000, which every view-model mask contains, so a new view model
		// re-reads all of its values.
		this.mViewModel = viewModel;
		synchronized (this) { dirtyFlags |= 0x8000L; }
		notifyPropertyChanged(193);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock, so changes that arrive during this pass set fresh
		// bits and cause another pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener addClickListener = this.mAddClickListener;
		AdapterModel callback = this.mCallback;
		View.OnClickListener attachClickListener = this.mAttachClickListener;
		View.OnClickListener sendClickListener = this.mSendClickListener;
		ChatRoomItemViewModel viewModel = this.mViewModel;

		// Each bit of dirtyFlags marks a variable or an observed LiveData that changed.
		boolean inputEnabled;
		boolean enabledFlagOff;
		boolean messageEditEnabled;
		Boolean enabledFlag;
		LiveData<?> enabledFlagData;
		int imeOptions;
		String messageText;
		// Labelled block: when the enabled-flag branch runs, it breaks out past the defaults at
		// the end; every other route falls through and resets the flag values.
		callbackValues: {
			// 0x11248 covers full rebind, callback, message text, enabled data and enabled flag.
			if ((0x11248L & dirtyFlags) != 0L) {
				if ((dirtyFlags & 0x11008L) != 0L) {
					LiveData<?> nameData;
					if (callback != null) {
						nameData = callback.getNameData();
					} else {
						nameData = null;
					}
					// Registers slot 3; a later change to this LiveData sets 0x8 through
					// onFlag3Changed.
					updateLiveDataRegistration(3, nameData);
					if (nameData != null) {
						messageText = (String) nameData.getValue();
					} else {
						messageText = null;
					}
				} else {
					messageText = null;
				}
				long enabledDirty = dirtyFlags & 0x11240L;
				if (enabledDirty != 0L) {
					LiveData<?> enabledData;
					if (callback != null) {
						enabledData = callback.getEnabledData();
					} else {
						enabledData = null;
					}
					updateLiveDataRegistration(6, enabledData);
					// safeUnbox turns a null value into false, so missing enabled data counts as
					// input disabled.
					inputEnabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
					// Records the outcome as 0x1000000 (true) or 0x800000 (false); 0x1000000 later
					// triggers a re-read of the enabled flag.
					if (enabledDirty != 0L) {
						if (inputEnabled) {
							dirtyFlags |= 0x1000000L;
						} else {
							dirtyFlags |= 0x800000L;
						}
					}
				} else {
					inputEnabled = false;
				}
				if ((dirtyFlags & 0x11000L) != 0L && callback != null) {
					imeOptions = callback.getImeOptions();
				} else {
					imeOptions = 0;
				}
				if ((dirtyFlags & 0x11200L) != 0L) {
					if (callback != null) {
						enabledFlagData = callback.getEnabledFlagData();
					} else {
						enabledFlagData = null;
					}
					updateLiveDataRegistration(9, enabledFlagData);
					if (enabledFlagData != null) {
						enabledFlag = (Boolean) enabledFlagData.getValue();
					} else {
						enabledFlag = null;
					}
					// The field is editable when the flag is false or unset; for example, a true
					// flag gives enabledFlagOff false and disables messageEditText.
					enabledFlagOff = !ViewDataBinding.safeUnbox(enabledFlag);
					messageEditEnabled = ViewDataBinding.safeUnbox(enabledFlagOff);
					break callbackValues;
				}
			} else {
				messageText = null;
				inputEnabled = false;
				imeOptions = 0;
			}
			// Reached only when the flag branch did not run, so these flag values are only
			// defaults.
			enabledFlagData = null;
			enabledFlag = null;
			enabledFlagOff = false;
			messageEditEnabled = false;
		}

		int sendTextVisibility;
		String subtitle;
		int ephemeralVisibility;
		int subtitleVisibility;
		int statusTint;
		boolean oneToOne;
		String sendLabel;
		int statusRes;
		int statusIconVisibility;
		// 0x185b7 combines full rebind, view model, and the bit of every view-model LiveData slot.
		if ((dirtyFlags & 0x185b7L) != 0L) {
			if ((dirtyFlags & 0x18002L) != 0L) {
				LiveData<?> subtitleData;
				if (viewModel != null) {
					subtitleData = viewModel.getSubtitleData();
				} else {
					subtitleData = null;
				}
				updateLiveDataRegistration(1, subtitleData);
				if (subtitleData != null) {
					subtitle = (String) subtitleData.getValue();
				} else {
					subtitle = null;
				}
			} else {
				subtitle = null;
			}
			long secureDirty = dirtyFlags & 0x18004L;
			if (secureDirty != 0L) {
				LiveData<?> secureData;
				if (viewModel != null) {
					secureData = viewModel.getSecureData();
				} else {
					secureData = null;
				}
				updateLiveDataRegistration(2, secureData);
				boolean secure = ViewDataBinding.safeUnbox(secureData != null ? (Boolean) secureData.getValue() : null);
				if (secureDirty != 0L) {
					dirtyFlags |= secure ? 262144L : 131072L;
				}
				// When not secure, sendText is hidden with INVISIBLE (4), which keeps its space;
				// when secure it is shown (0).
				if (!secure) {
					sendTextVisibility = 4;
				} else {
					sendTextVisibility = 0;
				}
			} else {
				sendTextVisibility = 0;
			}
			// The active state and the room's ephemeral setting come from plain getters that are
			// not observed, so they refresh only on a full rebind or a new view model.
			long roomDirty = dirtyFlags & 0x18000L;
			if (roomDirty != 0L) {
				boolean active;
				ChatRoom room;
				if (viewModel != null) {
					active = viewModel.isActive();
					room = viewModel.getChatRoom();
				} else {
					active = false;
					room = null;
				}
				if (roomDirty != 0L) {
					dirtyFlags |= active ? 67108864L : 33554432L;
				}
				// Inactive rooms hide the status icon with GONE (8).
				if (active) {
					statusIconVisibility = 0;
				} else {
					statusIconVisibility = 8;
				}
				boolean ephemeralEnabled;
				if (room != null) {
					ephemeralEnabled = room.isEphemeralEnabled();
				} else {
					ephemeralEnabled = false;
				}
				if ((dirtyFlags & 0x18000L) != 0L) {
					dirtyFlags |= ephemeralEnabled ? 1048576L : 524288L;
				}
				// The ephemeral setting controls muteButton's visibility, which is applied below.
				if (!ephemeralEnabled) {
					ephemeralVisibility = 8;
				} else {
					ephemeralVisibility = 0;
				}
			} else {
				statusIconVisibility = 0;
				ephemeralVisibility = 0;
			}
			if ((dirtyFlags & 0x18080L) != 0L) {
				LiveData<?> statusTintData;
				if (viewModel != null) {
					statusTintData = viewModel.getStatusTintData();
				} else {
					statusTintData = null;
				}
				updateLiveDataRegistration(7, statusTintData);
				statusTint = ViewDataBinding.safeUnbox(statusTintData != null ? (Integer) statusTintData.getValue() : null);
			} else {
				statusTint = 0;
			}
			// 0x18031 adds the contact, title and display-name bits, because any of them can
			// change the header text.
			long oneToOneDirty = dirtyFlags & 0x18031L;
			if (oneToOneDirty != 0L) {
				if (viewModel != null) {
					oneToOne = viewModel.isOneToOne();
				} else {
					oneToOne = false;
				}
				if (oneToOneDirty != 0L) {
					// 0x10000000 selects the contact-name path and 0x8000000 selects the title
					// path in the header block below.
					if (oneToOne) {
						dirtyFlags |= 0x10000000L;
					} else {
						dirtyFlags |= 0x8000000L;
					}
				}
				if ((dirtyFlags & 0x18000L) != 0L) {
					dirtyFlags |= oneToOne ? 1073741824L : 536870912L;
				}
				// One-to-one rooms hide the subtitle; for example, oneToOne true with the view
				// model dirty gives 8 (GONE).
				if ((dirtyFlags & 0x18000L) != 0L && oneToOne) {
					subtitleVisibility = 8;
				} else {
					subtitleVisibility = 0;
				}
			} else {
				subtitleVisibility = 0;
				oneToOne = false;
			}
			if ((dirtyFlags & 0x18100L) != 0L) {
				LiveData<?> sendLabelData;
				if (viewModel != null) {
					sendLabelData = viewModel.getSendLabelData();
				} else {
					sendLabelData = null;
				}
				updateLiveDataRegistration(8, sendLabelData);
				if (sendLabelData != null) {
					sendLabel = (String) sendLabelData.getValue();
				} else {
					sendLabel = null;
				}
			} else {
				sendLabel = null;
			}
			if ((dirtyFlags & 0x18400L) != 0L) {
				LiveData<?> statusResData;
				if (viewModel != null) {
					statusResData = viewModel.getStatusResData();
				} else {
					statusResData = null;
				}
				updateLiveDataRegistration(10, statusResData);
				statusRes = ViewDataBinding.safeUnbox(statusResData != null ? (Integer) statusResData.getValue() : null);
			} else {
				statusRes = 0;
			}
		} else {
			statusRes = 0;
			subtitle = null;
			statusIconVisibility = 0;
			statusTint = 0;
			ephemeralVisibility = 0;
			subtitleVisibility = 0;
			sendTextVisibility = 0;
			sendLabel = null;
			oneToOne = false;
		}

		// Recomputes enabledFlagOff when input is enabled, because the flag branch may not have
		// run. For example, if only the enabled data changes to true (0x40), the flag values were
		// reset to defaults, and this re-read restores the real flag so that attachEnabled comes
		// out right.
		if ((dirtyFlags & 0x1000000L) != 0L) {
			if (callback != null) {
				enabledFlagData = callback.getEnabledFlagData();
			}
			updateLiveDataRegistration(9, enabledFlagData);
			enabledFlagOff = !ViewDataBinding.safeUnbox(enabledFlagData != null ? (Boolean) enabledFlagData.getValue() : enabledFlag);
		}

		String name;
		boolean nameMissing;
		String title;
		// Only one of the two path bits is set in a pass, so only the contact or the title data is
		// read and registered.
		if ((dirtyFlags & 0x18000000L) != 0L) {
			long contactDirty = dirtyFlags & 0x10000000L;
			if (contactDirty != 0L) {
				LiveData<?> contact;
				if (viewModel != null) {
					contact = viewModel.getContact();
				} else {
					contact = null;
				}
				updateLiveDataRegistration(0, contact);
				Friend friend;
				if (contact != null) {
					friend = (Friend) contact.getValue();
				} else {
					friend = null;
				}
				if (friend != null) {
					name = friend.getName();
				} else {
					name = null;
				}
				// A missing friend or name sets 0x400000, which makes the display-name lookup
				// below run.
				nameMissing = name == null;
				if (contactDirty != 0L) {
					dirtyFlags |= nameMissing ? 4194304L : 2097152L;
				}
			} else {
				nameMissing = false;
				name = null;
			}
			if ((dirtyFlags & 0x8000000L) != 0L) {
				LiveData<?> titleData;
				if (viewModel != null) {
					titleData = viewModel.getTitleData();
				} else {
					titleData = null;
				}
				updateLiveDataRegistration(4, titleData);
				if (titleData != null) {
					title = (String) titleData.getValue();
				} else {
					title = null;
				}
			} else {
				title = null;
			}
		} else {
			title = null;
			name = null;
			nameMissing = false;
		}

		long enabledDirty = dirtyFlags & 0x11240L;
		boolean attachEnabled;
		if (enabledDirty != 0L) {
			// The attach and mute controls need input enabled and the flag off; for example,
			// enabled true and flag null give true.
			attachEnabled = inputEnabled ? enabledFlagOff : false;
		} else {
			attachEnabled = false;
		}

		String displayName;
		if ((dirtyFlags & 0x400000L) != 0L) {
			LiveData<?> displayNameData;
			if (viewModel != null) {
				displayNameData = viewModel.getDisplayName();
			} else {
				displayNameData = null;
			}
			updateLiveDataRegistration(5, displayNameData);
			if (displayNameData != null) {
				displayName = (String) displayNameData.getValue();
			} else {
				displayName = null;
			}
		} else {
			displayName = null;
		}
		// On the one-to-one path, a missing contact name falls back to the display name. For
		// example, no Friend gives name null, then 0x400000, then the display name is read and
		// used. Otherwise name is cleared.
		if ((dirtyFlags & 0x10000000L) != 0L) {
			if (nameMissing) {
				name = displayName;
			}
		} else {
			name = null;
		}

		long titleDirty = dirtyFlags & 0x18031L;
		// One-to-one rooms show the contact or display name and other rooms show the title; the
		// result is null when no header bit changed.
		String titleText = titleDirty != 0L ? oneToOne ? name : title : null;

		if ((dirtyFlags & 0x10800L) != 0L) {
			// closeButton receives the listener passed to setAddClickListener.
			closeButton.setOnClickListener(addClickListener);
		}
		if (titleDirty != 0L) {
			TextBindingAdapter.setText(nameText, titleText);
		}
		if ((dirtyFlags & 0x18002L) != 0L) {
			TextBindingAdapter.setText(subtitleText, subtitle);
		}
		if ((dirtyFlags & 0x18000L) != 0L) {
			subtitleText.setVisibility(subtitleVisibility);
			// muteButton's visibility follows the room's ephemeral setting.
			muteButton.setVisibility(ephemeralVisibility);
			statusIcon.setVisibility(statusIconVisibility);
		}
		if ((0x14000L & dirtyFlags) != 0L) {
			switchButton.setOnClickListener(sendClickListener);
		}
		if (enabledDirty != 0L) {
			muteButton.setEnabled(attachEnabled);
			attachIcon.setEnabled(attachEnabled);
		}
		if ((dirtyFlags & 0x18400L) != 0L) {
			BindingAdapters.setImageResource(statusIcon, statusRes);
		}
		if ((dirtyFlags & 0x18080L) != 0L) {
			BindingAdapters.setTintColor(statusIcon, statusTint);
		}
		if ((0x11200L & dirtyFlags) != 0L) {
			messageEditText.setEnabled(messageEditEnabled);
		}
		if ((dirtyFlags & 0x11008L) != 0L) {
			TextBindingAdapter.setText(messageEditText, messageText);
		}
		// imeOptions is applied only when getBuildSdkInt reports level 3 or later.
		if ((0x11000L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 3) {
			messageEditText.setImeOptions(imeOptions);
		}
		if ((0x10000L & dirtyFlags) != 0L) {
			// Only a full rebind installs the watcher; a callback change alone leaves it as it is.
			TextBindingAdapter.setTextWatcher(messageEditText, null, null, null, messageTextChangeListener);
		}
		if ((dirtyFlags & 0x18100L) != 0L) {
			TextBindingAdapter.setText(sendText, sendLabel);
		}
		if ((dirtyFlags & 0x18004L) != 0L) {
			sendText.setVisibility(sendTextVisibility);
		}
		if ((dirtyFlags & 0x12000L) != 0L) {
			attachIcon.setOnClickListener(attachClickListener);
		}
	}
}
