/*
 * Binds a post screen to two view models. A SharedViewModel's showChat LiveData sets one view's
 * visibility. A SearchViewModel's post info, filter state and search text LiveData fill the post
 * card, an avatar and a two-way search field. Setters and LiveData callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings copies and clears those bits, re-registers the
 * LiveData it reads under local field ids 0 to 3, and pushes values only into views whose masks
 * match. Typing in the search field writes back to the search text, and the search button calls
 * submitSearch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.adapters.CallDetailsBindings;
import app.adapters.FormatUtil;
import app.bindingadapters.TextBindingAdapter;
import app.data.PostInfo;
import app.data.UserInfo;
import app.item.viewmodel.SharedViewModel;
import app.post.viewmodel.SearchViewModel;
import app.resources.ResourceIds;
import callback.ClickHandler;

public class ProfileBinding2 extends ChatFragmentBinding implements ClickHandler.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	private static final SparseIntArray SPARSE_ID_MAP;

	static {
		// Layout ids of views that have no binding expression, placed at slots 15 to 22 of the
		// array filled by mapBindings; the lower slots hold the bound views.
		SPARSE_ID_MAP = new SparseIntArray();
		SPARSE_ID_MAP.put(ResourceIds.headerLayout, 15);
		SPARSE_ID_MAP.put(ResourceIds.postLayout, 16);
		SPARSE_ID_MAP.put(ResourceIds.searchLayout, 17);
		SPARSE_ID_MAP.put(ResourceIds.emptyText, 18);
		SPARSE_ID_MAP.put(ResourceIds.emptyImage, 19);
		SPARSE_ID_MAP.put(ResourceIds.actionLayout, 20);
		SPARSE_ID_MAP.put(ResourceIds.actionText, 21);
		SPARSE_ID_MAP.put(ResourceIds.resultList, 22);
	}

	// views
	private final ConstraintLayout cardRoot;

	private final ImageView editButton;

	private final ImageView editIcon;

	private final ImageView searchButton;

	private final ImageView imageView;

	private final TextView text;

	private final TextView text2;

	private final LinearLayoutCompat footerLayout2;

	/**
	 * Attached to the search button only on the full-rebind pass; its clicks reach onClick with
	 * source id 1.
	 */
	private final View.OnClickListener inputClickListener;

	// the like, menu and extra click listeners, and the views of the post's counts and author
	private View.OnClickListener editClickListener;
	private View.OnClickListener secondClickListener;
	private View.OnClickListener fourthClickListener;
	private final ImageView thumbnailIcon;
	private final TextView likeText;
	private final TextView commentText;
	private final ImageView authorAvatar;

	// Inverse Binding Event Handlers
	private InverseBindingListener textChangeCallback=  new InverseBindingListener() {
		// Two-way path from the text field back to the model. After an edit, the field's text is
		// written into the search text LiveData, which then sets bit 0x4 through onFlagChanged and
		// schedules a rebind. If the chat model or its LiveData is null, the edit is not stored.
		@Override
		public void onChange() {
			String value = TextBindingAdapter.getTextString(inputField);
			SearchViewModel vm = mChatModel;
			if (vm != null) {
				MutableLiveData obs = vm.getSearchText();
				if (obs != null) {
					obs.setValue(value);
				}
			}
		}
	};

	// dirty flag
	private long dirtyFlags = -1;

	public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
               ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, SPARSE_ID_MAP));
	}

	/**
	 * Reached through onFieldChange for local field 0, the post info LiveData. Only fieldId 0 sets
	 * bit 0x1, and returning true lets the base class request a rebind; any other id returns
	 * false.
	 */
	private boolean onTitleChanged(MediatorLiveData chatModelPostInfo, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Handles local field 1, the filter-state LiveData that supplies the current user, and sets
	 * bit 0x2 in the same way.
	 */
	private boolean onSubtitleChanged(MediatorLiveData chatModelCurrentUser, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Handles local field 2, the search text LiveData. Bit 0x4 makes executeBindings copy the new
	 * text into the input field.
	 */
	private boolean onFlagChanged(MutableLiveData chatModelSearchText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Handles local field 3, the model's showChat LiveData. Bit 0x8 refreshes the avatar view's
	 * visibility.
	 */
	private boolean onProgressChanged(MutableLiveData modelShowChat, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bits of dirtyFlags are 0x1 post info, 0x2 filter state, 0x4 search text, 0x8
			// showChat, 0x10 and 0x20 the second and third listeners, 0x80 model, 0x100 first
			// listener, 0x200 chat model and 0x400 full rebind. 1024 is 0x400, which lies in every
			// mask executeBindings tests, so one pass refreshes every view and attaches the
			// listeners and text watcher.
			dirtyFlags = 1024;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The cases match the ids passed to updateLiveDataRegistration in executeBindings; any
		// other id is ignored.
		switch (localFieldId) {
		case 0 :
			return onTitleChanged((MediatorLiveData) object, fieldId);
		case 1 :
			return onSubtitleChanged((MediatorLiveData) object, fieldId);
		case 2 :
			return onFlagChanged((MutableLiveData) object, fieldId);
		case 3 :
			return onProgressChanged((MutableLiveData) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Unknown ids return false. A value of the wrong type throws ClassCastException at the
		// cast.
		if (97 == variableId) {
			setSecondClickListener((android.view.View.OnClickListener) variable);
		}
		else if (106 == variableId) {
			setThirdClickListener((android.view.View.OnClickListener) variable);
		}
		else if (198 == variableId) {
			setSpecialClickListener((android.view.View.OnClickListener) variable);
		}
		else if (163 == variableId) {
			setModel((app.item.viewmodel.SharedViewModel) variable);
		}
		else if (75 == variableId) {
			setFirstClickListener((android.view.View.OnClickListener) variable);
		}
		else if (193 == variableId) {
			setChatModel((app.post.viewmodel.SearchViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFirstClickListener(android.view.View.OnClickListener firstClickListener) {
		this.firstClickListener = firstClickListener;
		synchronized(this) {
			dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(75);
		super.requestRebind();
	}
	@Override
	public void setSecondClickListener(android.view.View.OnClickListener secondClickListener) {
		// Stored in editClickListener, which executeBindings attaches to both the edit button and
		// the footer layout when bit 0x10 is set.
		this.editClickListener = secondClickListener;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(97);
		super.requestRebind();
	}
	@Override
	public void setThirdClickListener(android.view.View.OnClickListener thirdClickListener) {
		// Stored in secondClickListener, which executeBindings attaches to the thumbnail icon when
		// bit 0x20 is set.
		this.secondClickListener = thirdClickListener;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(106);
		super.requestRebind();
	}
	@Override
	public void setModel(SharedViewModel model) {
		this.mModel = model;
		synchronized(this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(163);
		super.requestRebind();
	}
	@Override
	public void setChatModel(SearchViewModel chatModel) {
		// Bit 0x200 lies in the 0x601, 0x602 and 0x604 masks, so a new chat model re-reads all
		// three of its LiveData.
		this.mChatModel = chatModel;
		synchronized(this) {
			dirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(193);
		super.requestRebind();
	}
	@Override
	public final void onClick(int sourceId, android.view.View callbackArg_0) {
		// localize variables for thread safety
		SearchViewModel chatModel = this.mChatModel;
		// A click with no chat model set does nothing.
		if (chatModel != null) {
			chatModel.submitSearch();
		}
	}
	/**
	 * Only stores the listener: it sets no dirty bit, sends no property change and queues no
	 * rebind.
	 */
	public void setSpecialClickListener(android.view.View.OnClickListener specialClickListener) {
		this.fourthClickListener = specialClickListener;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			// Clearing under the lock lets a change that lands during this pass set a new bit and
			// schedule its own rebind.
			this.dirtyFlags = 0;
		}
		android.view.View.OnClickListener editClickListener = this.editClickListener;
		android.view.View.OnClickListener secondClickListener = this.secondClickListener;
		app.item.viewmodel.SharedViewModel model = this.mModel;
		android.view.View.OnClickListener firstClickListener = this.firstClickListener;
		app.post.viewmodel.SearchViewModel chatModel = this.mChatModel;
		long modelShowChatFlags = dirtyFlags & 0x488L;
		int postInfoCommentCount = 0;
		int modelShowChatVisibility;
		if (modelShowChatFlags != 0) {
			LiveData modelShowChat = null;
			if (model != null) {
				modelShowChat = model.getShowChat();
			}
			// Registration runs even when the model or its LiveData is null, so the observer
			// follows whichever LiveData is current.
			updateLiveDataRegistration(3, modelShowChat);
			// safeUnbox turns null into false, so a missing model, missing LiveData or unset value
			// all give GONE, and only TRUE gives VISIBLE.
			boolean modelShowChatValue = safeUnbox(modelShowChat != null ? (Boolean) modelShowChat.getValue() : null);
			if (modelShowChatFlags != 0) {
				dirtyFlags |= modelShowChatValue ? 4096L : 2048L;
			}
			modelShowChatVisibility = modelShowChatValue ? View.VISIBLE : View.GONE;
		} else {
			modelShowChatVisibility = 0;
		}
		long firstClickListenerFlags = dirtyFlags & 0x500L;
		String postInfoTitle = null;
		String postInfoImageUrl = null;
		long postInfoTimestamp = 0L;
		UserInfo postInfoAuthor = null;
		String likeCountText = null;
		String commentCountText = null;
		UserInfo currentUser = null;
		String searchText = null;
		// 0x607 is the union of the three inner masks, so the block is skipped unless post info,
		// filter state, search text, chat model or full rebind changed.
		if ((dirtyFlags & 0x607L) != 0) {
			if ((dirtyFlags & 0x601L) != 0) {
				LiveData chatModelPostInfo = null;
				if (chatModel != null) {
					chatModelPostInfo = chatModel.getPostInfo();
				}
				updateLiveDataRegistration(0, chatModelPostInfo);
				PostInfo postInfo = null;
				if (chatModelPostInfo != null) {
					postInfo = (PostInfo) chatModelPostInfo.getValue();
				}
				int postInfoLikeCount = 0;
				// With no post, title, image and author stay null, the timestamp stays 0 and both
				// counts stay 0; the counts are still formatted below.
				if (postInfo != null) {
					postInfoTitle = postInfo.getTitle();
					postInfoImageUrl = postInfo.getImage();
					postInfoCommentCount = postInfo.getCommentCount();
					postInfoLikeCount = postInfo.getLikeCount();
					postInfoAuthor = postInfo.getUser();
					postInfoTimestamp = postInfo.getRegTime();
				}
				// For example, a post with 12 comments and 3 likes passes 12 and 3 to
				// formatNumber, and the results go to the comment and like texts.
				commentCountText = FormatUtil.formatNumber(postInfoCommentCount);
				likeCountText = FormatUtil.formatNumber(postInfoLikeCount);
			}
			if ((dirtyFlags & 0x602L) != 0) {
				LiveData chatModelCurrentUser = null;
				if (chatModel != null) {
					chatModelCurrentUser = chatModel.getFilterState();
				}
				updateLiveDataRegistration(1, chatModelCurrentUser);
				if (chatModelCurrentUser != null) {
					currentUser = (UserInfo) chatModelCurrentUser.getValue();
				}
			}
			if ((dirtyFlags & 0x604L) != 0) {
				LiveData chatModelSearchText = null;
				if (chatModel != null) {
					chatModelSearchText = chatModel.getSearchText();
				}
				updateLiveDataRegistration(2, chatModelSearchText);
				if (chatModelSearchText != null) {
					searchText = (String) chatModelSearchText.getValue();
				}
			}
		}
		if ((dirtyFlags & 0x488L) != 0) {
			// avatarView is the same object later used as authorAvatar, so it gets both this
			// visibility and the post author's avatar.
			this.avatarView.setVisibility(modelShowChatVisibility);
		}
		if (firstClickListenerFlags != 0) {
			this.cardView.setOnClickListener(firstClickListener);
		}
		if ((dirtyFlags & 0x604L) != 0) {
			TextBindingAdapter.setText(this.inputField, searchText);
		}
		if ((dirtyFlags & 0x400L) != 0) {
			// Installed only on the full-rebind pass, so the watcher feeding textChangeCallback is
			// set up once and not added again on each text update.
			TextBindingAdapter.setTextWatcher(this.inputField, null, null, null, textChangeCallback);
			this.searchButton.setOnClickListener(inputClickListener);
		}
		if ((dirtyFlags & 0x410L) != 0) {
			this.editButton.setOnClickListener(editClickListener);
			this.footerLayout2.setOnClickListener(editClickListener);
		}
		if ((dirtyFlags & 0x602L) != 0) {
			// The filter-state value, cast to UserInfo, may be null and is passed to setAvatar as
			// is.
			CallDetailsBindings.setAvatar(this.editIcon, currentUser);
		}
		if ((dirtyFlags & 0x601L) != 0) {
			CallDetailsBindings.setImageUrl(this.imageView, postInfoImageUrl);
			TextBindingAdapter.setText(this.text, postInfoTitle);
			CallDetailsBindings.setTimestamp(this.text2, postInfoTimestamp);
			TextBindingAdapter.setText(this.likeText, likeCountText);
			TextBindingAdapter.setText(this.commentText, commentCountText);
			CallDetailsBindings.setAvatar(this.authorAvatar, postInfoAuthor);
		}
		if ((dirtyFlags & 0x420L) != 0) {
			this.thumbnailIcon.setOnClickListener(secondClickListener);
		}
	}

	private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count of 4 matches the four LiveData registrations. The indexed slots
		// give the parent its views, and slot 0 is the card root.
		super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            );
		this.avatarView.setTag(null);
		this.cardView.setTag(null);
		this.inputField.setTag(null);
		this.cardRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.cardRoot.setTag(null);
		this.editButton = (android.widget.ImageView) bindings[10];
		this.editButton.setTag(null);
		this.editIcon = (android.widget.ImageView) bindings[12];
		this.editIcon.setTag(null);
		this.searchButton = (android.widget.ImageView) bindings[14];
		this.searchButton.setTag(null);
		this.imageView = (android.widget.ImageView) bindings[5];
		this.imageView.setTag(null);
		this.text = (android.widget.TextView) bindings[6];
		this.text.setTag(null);
		this.text2 = (android.widget.TextView) bindings[7];
		this.text2.setTag(null);
		this.footerLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
		this.footerLayout2.setTag(null);
		// These four fields name views that the parent already holds from the super call above;
		// executeBindings uses these names.
		this.thumbnailIcon = actionIcon;
		this.likeText = secondLabel;
		this.commentText = actionLabel;
		this.authorAvatar = avatarView;
		this.thumbnailIcon.setTag(null);
		this.likeText.setTag(null);
		this.commentText.setTag(null);
		this.authorAvatar.setTag(null);
		setRootTag(root);
		// listeners
		this.inputClickListener = new ClickHandler(this, 1);
		// Runs after inputClickListener is created, so the full rebind it schedules finds the
		// listener ready for the search button.
		invalidateAll();
	}
}
