/*
 * Binds an edit form to a PostEditViewModel in both directions. executeBindings reads six LiveData
 * values from the view model, registers each under a local field id from 0 to 5 and pushes them
 * into views. When one of those LiveData changes, onFieldChange sets that field's dirty bit, so
 * the next pass refreshes only the views that depend on it. Edits flow back through two inverse
 * listeners that write the text field and the check box into the view model. Four ClickHandler
 * listeners route taps to view-model actions through onClick, and every dirty-bit update
 * synchronizes on this.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.daldefen.videochat.views.LinkTextView;

import app.adapters.CallDetailsBindings;
import app.post.viewmodel.PostEditViewModel;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import callback.ClickHandler;

public class ProfileEditBinding2 extends InputListBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout aboutContainer;
    private final CheckBox agreeCheckBox;
    private final RelativeLayout avatarContainer;
    private final TextView bioCountText;
    private final RelativeLayout badgeContainer;
    private final CardView badgeCard;
    private final ImageView badgeIcon;
    private final CardView nameCard;
    private final View.OnClickListener photoClickListener;
    private final CardView photoCard;
    private final RelativeLayout logoutContainer;
    private final View.OnClickListener logoutClickListener;
    private final TextView nameCountText;
    private final ImageView verifyIcon;
    private final View.OnClickListener verifyClickListener;
    private final ConstraintLayout rootView;
    private final View.OnClickListener avatarClickListener;
    private final LinkTextView linkText;

    // Writes the edited text back into the view model's title
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of inputEdit. If the view model or its title LiveData is
            // null, the edit is dropped. Setting the title fires the field-2 observer, which
            // queues a refresh of the title and its counter.
            String s = TextBindingAdapter.getTextString(inputEdit);
            PostEditViewModel v = viewModel;
            if (v != null) {
                MutableLiveData name = v.getTitle();
                if (name != null) {
                    name.setValue(s);
                }
            }
        }
    };

    // Writes the check box state back into the view model
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Uses the same null handling as nameListener. loggedIn is observed as field 1, so a
            // tap queues the checked state to be applied again.
            boolean isChecked = ProfileEditBinding2.this.agreeCheckBox.isChecked();
            PostEditViewModel v = viewModel;
            if (v != null) {
                MutableLiveData logged = v.getLoggedIn();
                if (logged != null) {
                    logged.setValue(isChecked);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x20 stand for LiveData fields 0 to 5, 0x80 for firstClick, 0x100 for the
     * setSecondClick value, 0x200 for the view model and 0x400 for a full invalidation. The
     * initial -1 keeps hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is included in every mask tested in executeBindings, so this single bit
            // refreshes every view and also triggers the listener wiring.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 content, 1 loggedIn, 2
        // title, 3 canSubmit, 4 submitting, 5 visible. Each handler ORs in bit 1 << id. Any other
        // id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeNameCount((MediatorLiveData) object, fieldId);
            case 1:
                return onChangeBioText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeBadgeFlag((MediatorLiveData) object, fieldId);
            case 3:
                return onChangeVerifyFlag((MediatorLiveData) object, fieldId);
            case 4:
                return onChangeAboutFlag((MediatorLiveData) object, fieldId);
            case 5:
                return onChangeLogoutFlag((MediatorLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Handlers react only to fieldId 0, the id that LiveData changes arrive with. Bit 0x1 is the
     * content dependency, tested through the masks 0x601 and 0x63f.
     */
    private boolean onChangeNameCount(MediatorLiveData NameCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 drives the title text and its length counter through mask 0x604.
     */
    private boolean onChangeBadgeFlag(MediatorLiveData BadgeFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives the enabled state of logoutContainer from canSubmit through mask 0x608.
     */
    private boolean onChangeVerifyFlag(MediatorLiveData VerifyFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives the label that bioCountText shows from submitting through mask 0x610.
     */
    private boolean onChangeAboutFlag(MediatorLiveData AboutFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives the visibility of badgeContainer from the visible flag through mask 0x620.
     */
    private boolean onChangeLogoutFlag(MediatorLiveData LogoutFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 drives the checked state of the check box from loggedIn through mask 0x602.
     */
    private boolean onChangeBioText(MutableLiveData BioText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Routes a layout variable id to its setter. A value of the wrong type fails at the cast,
        // and any other id returns false.
        boolean variableSet = true;
        if (152 == variableId) {
            setAvatarClickListener((android.view.View.OnClickListener) value);
        }
        else if (18 == variableId) {
            setFirstClick((android.view.View.OnClickListener) value);
        }
        else if (132 == variableId) {
            setSecondClick((android.view.View.OnClickListener) value);
        }
        else if (193 == variableId) {
            setViewModel((app.post.viewmodel.PostEditViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstClick(@Nullable View.OnClickListener FirstClick) {
        // Stores the listener, sets its own bit, notifies property 18 and requests a rebind. Bit
        // 0x80 makes executeBindings attach the listener to aboutContainer again through mask
        // 0x480.
        this.firstClick = FirstClick;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSecondClick(@Nullable View.OnClickListener SecondClick) {
        // The value goes into the thirdClick field, which executeBindings attaches to linkText
        // under bit 0x100 through mask 0x500.
        this.thirdClick = SecondClick;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PostEditViewModel ViewModel) {
        // Bit 0x200 is part of all six LiveData masks, so a new view model re-reads and
        // re-registers every LiveData. A null view model gives false, null or default visibility
        // values throughout.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the fixed id each ClickHandler received in the constructor: 1
        // avatarContainer, 2 photoCard, 3 badgeIcon, 4 logoutContainer. Each case reads viewModel
        // once and does nothing while it is null; any other id is ignored.
        switch(sourceId) {
            case 1: {
                PostEditViewModel vm = viewModel;
                if (vm != null) {
                    vm.toggleVisible();
                }
                break;
            }
            case 2: {
                PostEditViewModel vm = viewModel;
                if (vm != null) {
                    vm.requestGalleryAccess();
                }
                break;
            }
            case 3: {
                PostEditViewModel vm = viewModel;
                if (vm != null) {
                    vm.clearContent();
                }
                break;
            }
            case 4: {
                PostEditViewModel vm = viewModel;
                if (vm != null) {
                    vm.onSaveClick();
                }
                break;
            }
        }
    }
    /**
     * Only stores the listener in secondClick. Unlike the other setters it sets no dirty bit and
     * requests no rebind.
     */
    public void setAvatarClickListener(@Nullable View.OnClickListener AvatarClick) {
        this.secondClick = AvatarClick;
    }

    public ProfileEditBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 18 slots with the root at 0. The three ids in sViewsWithIds fill slots 15 to 17,
        // and the other slots come from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ProfileEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 6 is the number of observed LiveData fields, ids 0 to 5. Slot 8 becomes the
            // superclass's inputEdit, and slots 15 to 17 fill its remaining three views.
            super(bindingComponent, root, 6
            , (TextInputEditText) bindings[8]
            , (LinearLayoutCompat) bindings[15]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[16]
            );
        // Clearing each bound view's tag removes the binding tag that mapBindings used to find it.
        // setRootTag then attaches this binding to the root.
        this.inputEdit.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.avatarContainer = (RelativeLayout) bindings[1];
        this.avatarContainer.setTag(null);
        this.agreeCheckBox = (CheckBox) bindings[10];
        this.agreeCheckBox.setTag(null);
        this.linkText = (LinkTextView) bindings[11];
        this.linkText.setTag(null);
        this.aboutContainer = (RelativeLayout) bindings[12];
        this.aboutContainer.setTag(null);
        this.logoutContainer = (RelativeLayout) bindings[13];
        this.logoutContainer.setTag(null);
        this.bioCountText = (TextView) bindings[14];
        this.bioCountText.setTag(null);
        this.badgeContainer = (RelativeLayout) bindings[2];
        this.badgeContainer.setTag(null);
        this.photoCard = (CardView) bindings[3];
        this.photoCard.setTag(null);
        this.nameCard = (CardView) bindings[4];
        this.nameCard.setTag(null);
        this.verifyIcon = (ImageView) bindings[5];
        this.verifyIcon.setTag(null);
        this.badgeCard = (CardView) bindings[6];
        this.badgeCard.setTag(null);
        this.badgeIcon = (ImageView) bindings[7];
        this.badgeIcon.setTag(null);
        this.nameCountText = (TextView) bindings[9];
        this.nameCountText.setTag(null);
        setRootTag(root);
        // Each ClickHandler calls onClick back with its id, so these ids must match the switch
        // cases there.
        this.avatarClickListener = new ClickHandler(this, 1);
        this.photoClickListener = new ClickHandler(this, 2);
        this.verifyClickListener = new ClickHandler(this, 3);
        this.logoutClickListener = new ClickHandler(this, 4);
            // Replaces the initial -1 with 0x400 and schedules the first pass, which also wires
            // the listeners.
            invalidateAll();

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset under the lock. A change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        android.view.View.OnClickListener firstClick = this.firstClick;
        android.view.View.OnClickListener thirdClick = this.thirdClick;
        app.post.viewmodel.PostEditViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleLengthString;
        boolean viewModelCanSubmit;
        boolean viewModelLoggedIn;
        boolean viewModelHasContent;
        java.lang.String viewModelSubmittingText;
        java.lang.String viewModelTitle;
        boolean viewModelHasNoContent;
        int viewModelContentVisibility;
        int viewModelVisibleVisibility;
        java.lang.String viewModelContent;

        // 0x63f covers the six LiveData bits, the view-model bit and the full-invalidation bit. If
        // none of them is set, every derived value falls back to the defaults in the else branch.
        if ((dirtyFlags & 0x63fL) != 0L) {
            long contentChanged = dirtyFlags & 0x601L;
            if (contentChanged != 0L) {
                LiveData viewModelContentData = viewModel != null ? viewModel.getContent() : null;
                updateLiveDataRegistration(0, viewModelContentData);
                viewModelContent = viewModelContentData != null ? (String) viewModelContentData.getValue() : null;
                // hasContent is true only for a non-empty string. For example "abc" gives
                // visibility 0 (VISIBLE), while null or "" gives 8 (GONE).
                viewModelHasContent = (viewModelContent != null ? viewModelContent.length() : 0) > 0;
                if (contentChanged != 0L) {
                    dirtyFlags |= viewModelHasContent ? 282624L : 141312L;
                }
                viewModelContentVisibility = viewModelHasContent ? 0 : 8;
                viewModelHasNoContent = !viewModelHasContent;
            } else {
                viewModelContentVisibility = 0;
                viewModelHasContent = false;
                viewModelHasNoContent = false;
                viewModelContent = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData viewModelLoggedInData = viewModel != null ? viewModel.getLoggedIn() : null;
                updateLiveDataRegistration(1, viewModelLoggedInData);
                // safeUnbox turns a null Boolean into false, so a missing value leaves the box
                // unchecked.
                viewModelLoggedIn = ViewDataBinding.safeUnbox(viewModelLoggedInData != null ? (Boolean) viewModelLoggedInData.getValue() : null);
            } else {
                viewModelLoggedIn = false;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData viewModelTitleData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(2, viewModelTitleData);
                viewModelTitle = viewModelTitleData != null ? (String) viewModelTitleData.getValue() : null;
                // The counter is the title length followed by "/100". For example "Hello" gives
                // "5/100" and a null title gives "0/100".
                viewModelTitleLengthString = (viewModelTitle != null ? viewModelTitle.length() : 0) + "/100";
            } else {
                viewModelTitleLengthString = null;
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData viewModelCanSubmitData = viewModel != null ? viewModel.getCanSubmit() : null;
                updateLiveDataRegistration(3, viewModelCanSubmitData);
                // A null or missing canSubmit unboxes to false, which disables logoutContainer.
                viewModelCanSubmit = ViewDataBinding.safeUnbox(viewModelCanSubmitData != null ? (Boolean) viewModelCanSubmitData.getValue() : null);
            } else {
                viewModelCanSubmit = false;
            }
            long submittingChanged = dirtyFlags & 0x610L;
            if (submittingChanged != 0L) {
                LiveData viewModelSubmittingData = viewModel != null ? viewModel.getSubmitting() : null;
                updateLiveDataRegistration(4, viewModelSubmittingData);
                boolean viewModelSubmitting = ViewDataBinding.safeUnbox(viewModelSubmittingData != null ? (Boolean) viewModelSubmittingData.getValue() : null);
                if (submittingChanged != 0L) {
                    dirtyFlags |= viewModelSubmitting ? 65536L : 32768L;
                }
                Resources bioCountResources = bioCountText.getResources();
                // The label comes from bioCountText's resources: the saving string while
                // submitting is true, and the save string otherwise.
                viewModelSubmittingText = bioCountResources.getString(viewModelSubmitting ? ResourceIds2.saving : ResourceIds2.save);
            } else {
                viewModelSubmittingText = null;
            }
            long visibleChanged = dirtyFlags & 0x620L;
            if (visibleChanged != 0L) {
                LiveData viewModelVisibleData = viewModel != null ? viewModel.getVisible() : null;
                updateLiveDataRegistration(5, viewModelVisibleData);
                boolean viewModelVisible = ViewDataBinding.safeUnbox(viewModelVisibleData != null ? (Boolean) viewModelVisibleData.getValue() : null);
                if (visibleChanged != 0L) {
                    dirtyFlags |= viewModelVisible ? 1048576L : 524288L;
                }
                // The mapping is inverted: visible true gives 8 (GONE) and false gives 0
                // (VISIBLE).
                viewModelVisibleVisibility = viewModelVisible ? 8 : 0;
            } else {
                viewModelVisibleVisibility = 0;
            }
        } else {
            viewModelTitleLengthString = null;
            viewModelLoggedIn = false;
            viewModelCanSubmit = false;
            viewModelVisibleVisibility = 0;
            viewModelHasContent = false;
            viewModelHasNoContent = false;
            viewModelContentVisibility = 0;
            viewModelTitle = null;
            viewModelContent = null;
            viewModelSubmittingText = null;
        }
        // When content is dirty but null or empty it becomes "" before it reaches setImageUrl. A
        // non-empty value passes through unchanged.
        long contentDirty = dirtyFlags & 0x601L;
        if (contentDirty != 0L) {
            if (!viewModelHasContent) {
                viewModelContent = "";
            }
        } else {
            viewModelContent = null;
        }
        // The title and its counter are set together so they stay in step. The same bit is set
        // when nameListener writes the title back.
        if ((dirtyFlags & 0x604L) != 0L) {
            TextBindingAdapter.setText(this.inputEdit, viewModelTitle);
            TextBindingAdapter.setText(this.nameCountText, viewModelTitleLengthString);
        }
        // Bit 0x400 comes only from invalidateAll or the initial -1. So the text watcher, the
        // check box listener, the link label and the four ClickHandler listeners are installed on
        // the first pass and again on each full invalidation.
        if ((dirtyFlags & 0x400L) != 0L) {
            TextBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, nameListener);
            this.avatarContainer.setOnClickListener(this.avatarClickListener);
            CheckedBindingAdapter.setListeners(this.agreeCheckBox, null, checkedListener);
            // The link label is the string resource wrapped in square brackets; a label "Terms"
            // would show as "[Terms]".
            TextBindingAdapter.setText(this.linkText, "[" + this.linkText.getResources().getString(ResourceIds2.link_label) + "]");
            this.logoutContainer.setOnClickListener(this.logoutClickListener);
            this.photoCard.setOnClickListener(this.photoClickListener);
            this.badgeIcon.setOnClickListener(this.verifyClickListener);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            CheckedBindingAdapter.setChecked(this.agreeCheckBox, viewModelLoggedIn);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            this.linkText.setOnClickListener(thirdClick);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            this.aboutContainer.setOnClickListener(firstClick);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // canSubmit enables the container whose ClickHandler, id 4, calls onSaveClick.
            this.logoutContainer.setEnabled(viewModelCanSubmit);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextBindingAdapter.setText(this.bioCountText, viewModelSubmittingText);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            this.badgeContainer.setVisibility(viewModelVisibleVisibility);
        }
        // One content value drives four views. photoCard is enabled only when there is no content,
        // nameCard and badgeCard are visible only when there is content, and verifyIcon receives
        // the content as its image URL.
        if (contentDirty != 0L) {
            this.photoCard.setEnabled(viewModelHasNoContent);
            this.nameCard.setVisibility(viewModelContentVisibility);
            CallDetailsBindings.setImageUrl(this.verifyIcon, viewModelContent);
            this.badgeCard.setVisibility(viewModelContentVisibility);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three ids fill slots 15 to 17, which the constructor passes to the superclass.
        sViewsWithIds.put(ResourceIds.list_layout, 15);
        sViewsWithIds.put(ResourceIds.title_text, 16);
        sViewsWithIds.put(ResourceIds.recycler_view, 17);
    }
}
