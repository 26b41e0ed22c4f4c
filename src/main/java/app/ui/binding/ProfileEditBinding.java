/*
 * Binds a profile editing layout to an InputViewModel. Five LiveData values decide which cards
 * show, whether the name row is enabled and how it is coloured, the input text, and the loading
 * state of an included wait layout; the chat room decides the title string. Observer callbacks and
 * setters only set bits in dirtyFlags, and executeBindings takes and clears those bits and
 * rewrites just the views whose masks match. Typed text flows back into the model through
 * textWatcher, and two ClickHandler listeners built with this object lead to onClick, which calls
 * the model. The included wait layout shares invalidation, pending state, lifecycle owner and
 * every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.CallDetailsBindings;
import app.resources.ResourceIds2;
import app.resources.ResourceIdsMain;
import app.resources.StringIds;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.InputViewModel;

import app.bindingadapters.TextBindingAdapter;

import callback.ClickHandler;

public class ProfileEditBinding extends TextInputBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the count passed to mapBindings. The view at index 1 contains an
        // include of wait_layout, and that include's binding is stored at index 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
                , new String[] {"wait_layout"}, new int[] {12}
                , new int[] {ResourceIdsMain.wait_layout});
        // Null because every bound view is found by tag rather than by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CardView avatarCard;
    @NonNull
    private final RelativeLayout nameLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final WaitLayoutBinding waitLayout;
    @NonNull
    private final CardView muteCard;
    @NonNull
    private final CardView blockCard;
    @NonNull
    private final CardView deleteCard;
    @NonNull
    private final ImageView blockIcon;
    @NonNull
    private final CardView reportCard;
    @NonNull
    private final ImageView reportIcon;
    @NonNull
    private final RelativeLayout muteLayout;

    /**
     * Attached to reportIcon during a full pass. It is built with id 2, which is the id onClick
     * uses to call resetSubject.
     */
    private final OnClickListener deleteClickListener;

    /**
     * Attached to blockCard during a full pass. It is built with id 1, which is the id onClick
     * uses to call requestStoragePermission.
     */
    private final OnClickListener muteClickListener;

    /**
     * Registered on inputField during the 0x400 pass. When it fires, it writes the field's text
     * into the model's subject LiveData, which is observed in slot 1. That write sets bit 0x2, and
     * the 0x602 group puts the value back into inputField on the next pass. A null model or a null
     * LiveData drops the text.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding: copy the typed text back into the view model
            String inputInputFieldGetText = TextBindingAdapter.getTextString(inputField);

            InputViewModel viewModel = ProfileEditBinding.this.viewModel;

            if (viewModel != null) {
                MutableLiveData data1 = viewModel.getSubject();

                if (data1 != null) {
                    data1.setValue(inputInputFieldGetText);
                }
            }

        }
    };
    /**
     * Bits 0x1 to 0x10 are observer slots 0 to 4; 0x20, 0x40 and 0x100 are the secondary, primary
     * and tertiary listeners; 0x200 is the view model and 0x400 is a full rebind. The start value
     * -1 marks everything as pending.
     */
    private long dirtyFlags = -1L;

    @Override
    public final void onClick(int viewId, View view) {
        // viewId is the number a ClickHandler was built with. Ids other than 1 and 2 do nothing,
        // and a null view model turns either branch into a no-op.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                InputViewModel viewModel = this.viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestStoragePermission();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                InputViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.resetSubject();
                }
                break;
            }
        }
    }

    public ProfileEditBinding(@NonNull DataBindingComponent bindingComponent
        , @NonNull View root
    ) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is registered with getSubjectInput, the avatar value, and a change to it sets 0x1 for
     * the 0x601 group. As in the other slot handlers, any fieldId other than 0 is ignored.
     */
    private boolean onChangeNameLive(MediatorLiveData NameLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is the validity value, and it sets 0x8 for the 0x608 group.
     */
    private boolean onChangeBlockLive(MediatorLiveData BlockLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the subject text, and it sets 0x2 for the 0x602 group.
     */
    private boolean onChangeTitleLive(MutableLiveData TitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the group flag, and it sets 0x4 for the 0x604 group.
     */
    private boolean onChangeMuteLive(MediatorLiveData MuteLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is the loading value, and it sets 0x10 for the 0x610 group.
     */
    private boolean onChangeStatusLive(MutableLiveData StatusLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if it has any bit set of its own, or if the included wait
            // layout still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (waitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 appears in every mask, so all groups are recomputed and the listeners and
                // text watcher that depend only on that bit are attached again. The wait layout is
                // invalidated as well, so both redraw together.
                dirtyFlags = 0x400L;
        }
        waitLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches an observer callback by slot number. Unknown slots return false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNameLive((MediatorLiveData) object, fieldId);
            case 1 :
                return onChangeTitleLive((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeMuteLive((MediatorLiveData) object, fieldId);
            case 3 :
                return onChangeBlockLive((MediatorLiveData) object, fieldId);
            case 4 :
                return onChangeStatusLive((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observation starts and stops
        // together with this binding's.
        waitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 26, 18, 157, 40 and 193 go to their setters, and any other id returns false. A value
        // of the wrong type fails its cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) value);
        }
        else if (18 == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) value);
        }
        else if (157 == variableId) {
            setReportClickListener((android.view.View.OnClickListener) value);
        }
        else if (40 == variableId) {
            setTertiaryClickListener((android.view.View.OnClickListener) value);
        }
        else if (193 == variableId) {
            setViewModel((InputViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {

        // Each listener setter stores the value, sets its own bit, notifies the property id and
        // requests a rebind. Primary uses 0x40, which the 0x440 mask applies to muteLayout.
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {

        // 0x20 is tested with 0x420, which writes muteCard's listener.
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    
    @Override
    public void setTertiaryClickListener(@Nullable View.OnClickListener TertiaryClickListener) {

        // 0x100 is tested with 0x500, which writes nameLayout's listener.
        this.tertiaryClickListener = TertiaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable InputViewModel ViewModel) {
        // 0x200 appears in every value group's mask. A new model therefore makes the next pass
        // read all five LiveData values and move every observer slot to the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    public void setReportClickListener(@Nullable View.OnClickListener ReportClickListener) {
        // Stored in quaternaryClickListener with no dirty bit and no rebind. executeBindings
        // attaches no listener from this field.
        this.quaternaryClickListener = ReportClickListener;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so updates that arrive during the pass
        // schedule a new pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListener secondaryClickListener = this.secondaryClickListener;
        OnClickListener primaryClickListener = this.primaryClickListener;
        OnClickListener tertiaryClickListener = this.tertiaryClickListener;
        InputViewModel viewModel = this.viewModel;
        String viewModelTitleText;
        boolean viewModelMute;
        int viewModelTitleColor;
        Boolean viewModelStatus;
        String viewModelName;
        String avatarUrl;
        boolean hasAvatar;
        boolean avatarMissing;
        int viewModelAvatarRes;
        int viewModelBlockVisibility;

        // 0x61f covers every value bit plus the model and full-rebind bits. A change to listeners
        // alone skips all LiveData reads.
        if ((dirtyFlags & 0x61fL) != 0) {
            // muteCard defaults to GONE and becomes VISIBLE only when the group flag is false.
            viewModelBlockVisibility = android.view.View.GONE;

            // Worked case: a subject input of null or "" gives length 0, so hasAvatar is false,
            // deleteCard and reportCard are GONE, and blockCard is enabled. A value of "x" gives
            // length 1, which makes both cards VISIBLE and disables blockCard.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel.getSubjectInput()
                    LiveData<String> viewModelAvatar = null;
                    if (viewModel != null) {
                        viewModelAvatar = viewModel.getSubjectInput();
                    }
                    // Re-registering on every pass keeps slot 0 pointed at the current model's
                    // LiveData. Passing null removes the previous observer.
                    updateLiveDataRegistration(0, viewModelAvatar);

                    if (viewModelAvatar != null) {
                        // read viewModel.getSubjectInput().getValue()
                        avatarUrl = viewModelAvatar.getValue();
                    } else {
                        avatarUrl = null;
                    }

                    // the avatar counts as set only when it is not empty
                    hasAvatar = (avatarUrl != null ? avatarUrl.length() : 0) > 0;
                if((dirtyFlags & 0x601L) != 0) {
                    if(hasAvatar) {
                            dirtyFlags |= 0x414000L;
                    }
                    else {
                            dirtyFlags |= 0x20a000L;
                    }
                }

                    viewModelAvatarRes = hasAvatar ? android.view.View.VISIBLE : android.view.View.GONE;
                    avatarMissing = !hasAvatar;
            } else {
                viewModelAvatarRes = 0;
                hasAvatar = false;
                avatarMissing = false;
                avatarUrl = null;
            }
            // The subject value becomes inputField's text, and a null model gives null text.
            if ((dirtyFlags & 0x602L) != 0) {
                    // read viewModel.getSubject()
                    LiveData<String> viewModelNameLive = null;
                    if (viewModel != null) {
                        viewModelNameLive = viewModel.getSubject();
                    }
                    updateLiveDataRegistration(1, viewModelNameLive);

                    if (viewModelNameLive != null) {
                        // read viewModel.getSubject().getValue()
                        viewModelName = viewModelNameLive.getValue();
                    } else {
                        viewModelName = null;
                    }
            } else {
                viewModelName = null;
            }
            // A null LiveData or a null value unboxes to false, which shows muteCard. Only true
            // leaves it GONE.
            if ((dirtyFlags & 0x604L) != 0) {
                    // read viewModel.getGroupFlag()
                    LiveData<Boolean> viewModelBlockLive = null;
                    if (viewModel != null) {
                        viewModelBlockLive = viewModel.getGroupFlag();
                    }
                    updateLiveDataRegistration(2, viewModelBlockLive);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getGroupFlag().getValue())
                    boolean viewModelBlock = ViewDataBinding.safeUnbox(viewModelBlockLive != null ? viewModelBlockLive.getValue() : null);
                if((dirtyFlags & 0x604L) != 0) {
                    if(!viewModelBlock) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    if (!viewModelBlock) {
                        viewModelBlockVisibility = android.view.View.VISIBLE;
                    }
            } else {
                viewModelBlockVisibility = android.view.View.VISIBLE;
            }
            // getChatRoom is read without an observer, so a later change to it shows only after
            // the model is set again or everything is invalidated. A null model or a null chat
            // room selects ResourceIds2.withoutTitle.
            if ((dirtyFlags & 0x600L) != 0) {
                    // read viewModel.getChatRoom() != null
                    boolean hasTitle = (viewModel != null ? viewModel.getChatRoom() : null) != null;
                if((dirtyFlags & 0x600L) != 0) {
                    if(hasTitle) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // The string is resolved through nameText's resources.
                    viewModelTitleText = nameText.getResources().getString(hasTitle ? ResourceIds2.withTitle : ResourceIds2.withoutTitle);
            } else {
                viewModelTitleText = null;
            }
            // A value of true enables nameLayout and colours nameText with StringIds.enabledText.
            // False or null disables it and uses StringIds.disabledText.
            if ((dirtyFlags & 0x608L) != 0) {
                    // read viewModel.getValidityMediator()
                    LiveData<Boolean> viewModelMuteLive = null;
                    if (viewModel != null) {
                        viewModelMuteLive = viewModel.getValidityMediator();
                    }
                    updateLiveDataRegistration(3, viewModelMuteLive);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getValidityMediator().getValue())
                    viewModelMute = ViewDataBinding.safeUnbox(viewModelMuteLive != null ? viewModelMuteLive.getValue() : null);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelMute) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    viewModelTitleColor = ViewDataBinding.getColorFromResource(nameText, viewModelMute ? StringIds.enabledText : StringIds.disabledText);
            } else {
                viewModelTitleColor = 0;
                viewModelMute = false;
            }
            // The loading value stays boxed and is passed on unchanged, so null reaches setLoading
            // as null.
            if ((dirtyFlags & 0x610L) != 0) {
                    // read viewModel.getLoading()
                    LiveData<Boolean> viewModelStatusLive = null;
                    if (viewModel != null) {
                        viewModelStatusLive = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(4, viewModelStatusLive);

                    if (viewModelStatusLive != null) {
                        // read viewModel.getLoading().getValue()
                        viewModelStatus = viewModelStatusLive.getValue();
                    } else {
                        viewModelStatus = null;
                    }
            } else {
                viewModelStatus = null;
            }
        } else {
            // These defaults only satisfy Java's definite-assignment rule. No view write uses
            // them, because every value write needs a bit that lies inside 0x61f.
            viewModelTitleText = null;
            viewModelTitleColor = 0;
            viewModelStatus = null;
            viewModelBlockVisibility = 0;
            hasAvatar = false;
            viewModelMute = false;
            avatarMissing = false;
            viewModelAvatarRes = 0;
            viewModelName = null;
            avatarUrl = null;
        }

        // With no avatar the url becomes an empty string, so the setImageUrl call further down
        // receives "" rather than null.
        if ((dirtyFlags & 0x601L) != 0) {
            if (!hasAvatar) {
                avatarUrl = "";
            }
        } else {
            avatarUrl = null;
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.nameLayout.setEnabled(viewModelMute);
            this.nameText.setTextColor(viewModelTitleColor);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.nameLayout.setOnClickListener(tertiaryClickListener);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextBindingAdapter.setText(this.nameText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The included wait layout receives the boxed loading value, and its own pass is run
            // at the end of this method.
            this.waitLayout.setLoading(viewModelStatus);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.muteCard.setVisibility(viewModelBlockVisibility);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.muteCard.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // blockCard is enabled exactly when no avatar is set, which is the inverse of the two
            // cards' visibility.
            this.blockCard.setEnabled(avatarMissing);
            this.deleteCard.setVisibility(viewModelAvatarRes);
            CallDetailsBindings.setImageUrl(this.blockIcon, avatarUrl);
            this.reportCard.setVisibility(viewModelAvatarRes);
        }
        // Only a full rebind attaches the two ClickHandler listeners and the text watcher, since
        // these objects never change after construction.
        if ((dirtyFlags & 0x400L) != 0) {
            this.blockCard.setOnClickListener(muteClickListener);
            this.reportIcon.setOnClickListener(deleteClickListener);
            TextBindingAdapter.setTextWatcher(this.inputField, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.muteLayout.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextBindingAdapter.setText(this.inputField, viewModelName);
        }
        // Runs the included binding's pending work now, so setLoading and any invalidation of it
        // take effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.waitLayout);
    }

    private ProfileEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Five observer slots serve the five LiveData values. bindings[2] is inputField, which the
        // superclass holds.
        super(bindingComponent, root, 5
                , (TextInputEditText) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarCard = (CardView) bindings[1];
        this.avatarCard.setTag(null);
        this.nameLayout = (RelativeLayout) bindings[10];
        this.nameLayout.setTag(null);
        this.nameText = (TextView) bindings[11];
        this.nameText.setTag(null);
        this.waitLayout = (WaitLayoutBinding) bindings[12];
        setContainedBinding(this.waitLayout);
        this.muteCard = (CardView) bindings[3];
        this.muteCard.setTag(null);
        this.blockCard = (CardView) bindings[4];
        this.blockCard.setTag(null);
        this.deleteCard = (CardView) bindings[5];
        this.deleteCard.setTag(null);
        this.blockIcon = (ImageView) bindings[6];
        this.blockIcon.setTag(null);
        this.reportCard = (CardView) bindings[7];
        this.reportCard.setTag(null);
        this.reportIcon = (ImageView) bindings[8];
        this.reportIcon.setTag(null);
        this.muteLayout = (RelativeLayout) bindings[9];
        this.muteLayout.setTag(null);

        this.inputField.setTag(null);
        setRootTag(root);
        // listeners
        deleteClickListener = new ClickHandler(this, 2);
        // Both ClickHandler listeners are built before invalidateAll, so the first 0x400 pass has
        // them to attach. Their ids, 1 and 2, select the onClick branch.
        muteClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

}
