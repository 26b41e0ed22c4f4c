/*
 * Binds the chat input layout to a CallViewModel, a count and an ActionHandler. Setters store a
 * variable and mark a dirty bit, and executeBindings later reads the marked values and pushes them
 * into the views. Three LiveData values of the view model (send enabled, toolbar visible and input
 * text) are observed through local slots 0 to 2. Their changes arrive in onFieldChange and set
 * their own dirty bits. Typed text flows back into the inputText LiveData through dataCallback,
 * and send and emoji clicks reach the presenter and view model through onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.activities.main.chat.views.RichEditText;

import app.adapters.BindingAdapters;
import app.model.ActionHandler;
import app.model.CallViewModel;
import app.resources.DimenIds;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;

public class ChatInputBinding2 extends ChatInputBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView2;

    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    // writes the edited text back into viewModel.inputText
    private InverseBindingListener dataCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read from the view at the moment of the change, not cached from an
            // earlier pass.
            String inputTextValue = TextBindingAdapter.getTextString(inputText);

            CallViewModel viewModel = ChatInputBinding2.this.viewModel;
            // A missing view model or missing inputText LiveData drops the edit; nothing is kept
            // for later.
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getInputText();
                if (data != null) {
                    data.setValue(inputTextValue);
                }
            }
        }
    };

    /**
     * Each bit marks one thing to rebind: 0x1 sendEnabled, 0x2 toolbarVisible, 0x4 inputText, 0x8
     * viewModel, 0x10 count, 0x20 presenter, and 0x40 everything, including the one-time listener
     * setup. The all-ones start value is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = ~0;

    public ChatInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views, indices 0 to 5, into the bindings array; with no
        // included layouts and no id map, views are found by their layout tags only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching the three LiveData registrations
        // in executeBindings. Index 2 is kept in this class as mboundView2 because the parent
        // constructor takes no view for it.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (LinearLayoutCompat) bindings[3]
                , (RichEditText) bindings[4]
                , (ImageView) bindings[5]
        );
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.toolbar.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.inputText.setTag(null);
        this.emojiButton.setTag(null);

        setRootTag(root);
        // Each ClickHandler is built with this binding and a number. onClick switches on the same
        // numbers: 1 for the view at index 2 and 2 for the emoji button.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);

        // Sets the full-rebind bit so the first executeBindings pass attaches the listeners and
        // reads every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked; zero means executeBindings has nothing left to
        // apply.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x40 is part of every mask that
            // executeBindings tests.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is sendEnabled, 1 is
        // toolbarVisible and 2 is inputText. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onStateFlag1Changed((MutableLiveData) object, fieldId);
            case 1:
                return onStateFlag2Changed((MutableLiveData) object, fieldId);
            case 2:
                return onStateFlag4Changed((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onStateFlag1Changed(MutableLiveData<Boolean> State1, int fieldId) {
        // Field id 0 stands for the whole observed LiveData changing. Only then is the bit set and
        // true returned, so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateFlag2Changed(MutableLiveData<Boolean> State2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateFlag4Changed(MutableLiveData<String> State4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The accepted ids are the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (33 == variableId) {
            setViewModel((CallViewModel) variable);
        } else if (89 == variableId) {
            setCount((Integer) variable);
        } else if (36 == variableId) {
            setPresenter((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CallViewModel Object) {
        // Bit 0x8 re-reads all three LiveData values, because a new view model brings new LiveData
        // objects to observe.
        this.viewModel = Object;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setPresenter(@Nullable ActionHandler Presenter) {
        // The presenter is stored in listViewModel. Bit 0x20 starts no view update because onClick
        // reads the field at click time.
        this.listViewModel = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setCount(@Nullable Integer Count) {
        // The count is held in maxLength, and bit 0x10 reapplies it to the container's visibility.
        this.maxLength = Count;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Both cases read the current field at click time. A presenter or view model set
                // after binding is used at once, and a click with none set does nothing.
                ActionHandler listViewModel = this.listViewModel;
                // listViewModel != null
                boolean listViewModelJavaLangObjectNull = false;


                listViewModelJavaLangObjectNull = (listViewModel) != (null);
                if (listViewModelJavaLangObjectNull) {


                    listViewModel.onSendClick();
                }
                break;
            }
            case 2: {
                CallViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEmojiClick();
                }
                break;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallViewModel viewModel = this.viewModel;
        Integer count = this.maxLength;

        LiveData<String> State4 = null;
        int viewVisibilityNum2InputInputTextAddSend = 0;
        int countViewGONECountViewVISIBLE = 0;
        LiveData<Boolean> State2 = null;
        float num2DimenDimenId3DimenId32 = 0;
        LiveData<Boolean> State1get = null;
        boolean State1Null = false;
        String stateGetInputTextPOrEmptyToString = null;

        // 0x4f groups every bit that needs the view model's LiveData. Example: if only
        // toolbarVisible changes (0x2), this branch and the 0x4a branch run while 0x49 and 0x4c
        // are skipped. As a result, only the recycler margin and the toolbar visibility are
        // rewritten below.
        if ((dirtyFlags & 0x4fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendEnabled
                    State1get = viewModel.getSendEnabled();
                }
                // Registering slot 0 even with a null LiveData replaces the previous observation,
                // so a removed view model stops driving the button.
                updateLiveDataRegistration(0, State1get);


                // read viewModel.sendEnabled.get()
                State1Null = ViewDataBinding.safeUnbox(State1get != null ? State1get.getValue() : null);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbarVisible
                    State2 = viewModel.getToolbarVisible();
                }
                updateLiveDataRegistration(1, State2);


                // read viewModel.toolbarVisible.get()
                boolean State2Null = ViewDataBinding.safeUnbox(State2 != null ? State2.getValue() : null);
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (State2Null) {
                        dirtyFlags |= 0x500L;
                    } else {
                        dirtyFlags |= 0x280L;
                    }
                }


                // A visible toolbar gives the recycler a bottom margin of dimenId3, and a hidden
                // one gives dimenId32. The toolbar itself is VISIBLE or GONE on the same flag, and
                // a null value counts as hidden.
                num2DimenDimenId3DimenId32 = State2Null ? recyclerView.getResources().getDimension(DimenIds.dimenId3) : recyclerView.getResources().getDimension(DimenIds.dimenId32);
                // read State2Null ? View.VISIBLE : View.GONE
                viewVisibilityNum2InputInputTextAddSend = State2Null ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputText
                    State4 = viewModel.getInputText();
                }
                updateLiveDataRegistration(2, State4);


                // read viewModel.inputText.get()
                stateGetInputTextPOrEmptyToString = State4 != null ? State4.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // read count ?? 0
            countViewGONECountViewVISIBLE = ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            BindingAdapters.setBottomMargin(this.recyclerView, num2DimenDimenId3DimenId32);
            this.toolbar.setVisibility(viewVisibilityNum2InputInputTextAddSend);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.container.setVisibility(countViewGONECountViewVISIBLE);
        }
        // Only the full-rebind pass attaches the click listeners, the text watcher and the enabled
        // state, because these objects never change afterwards.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdapters.setEnabledState(this.container, true);
            this.mboundView2.setOnClickListener(this.mCallback1);
            TextBindingAdapter.setTextWatcher(this.inputText, null, null, null, dataCallback);
            this.emojiButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            TextBindingAdapter.setText(this.inputText, stateGetInputTextPOrEmptyToString);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.emojiButton.setEnabled(State1Null);
        }
    }

}
