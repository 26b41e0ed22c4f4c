/*
 * Keeps a chat row's title, icon and two side images in step with a PageViewModel. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings() then takes and clears those bits, re-reads and re-registers just the
 * observables whose own bit or the view-model bit is set, and pushes the values to the views. Bit
 * 0x200, which invalidateAll() sets alone, forces every step. iconView gets an internal
 * ClickHandler built around this object, and its callback onClick() forwards to whichever view
 * model is current at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import app.model.PageViewModel;
import callback.ClickHandler;

/**
 * Binding for a chat row. Dirty bits 0x1-0x40 track observable slots 0-6, 0x80 the external click
 * listener, 0x100 the view model, and 0x200 a full rebind. 0x400 and 0x800 exist only in the local
 * copy inside executeBindings().
 */
public class ChatItemBinding2 extends ViewBindingBase implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor with this object as callback and source id 1. It is attached
     * to iconView only on a full rebind (bit 0x200).
     */
    private final View.OnClickListener clickListener;
    private final ImageView iconView;
    /**
     * Guarded by the object monitor. Setters, change callbacks and invalidateAll() write it,
     * hasPendingBindings() reads it, and only executeBindings() zeroes it.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final TextView titleText;

    /**
     * Reports pending work while any dirty bit is still set. The lock keeps the read consistent
     * with the setters and executeBindings(), which clear the flags under the same monitor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    /**
     * Replaces all flags with 0x200 alone. Every update mask in executeBindings() includes 0x200, so the next
     * pass rebinds every view and attaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    public ChatItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings() collects 5 views into the array the private constructor casts: index 0 the
        // root RelativeLayout, 3 the title TextView and 4 the icon ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ChatItemBinding2.sIncludes, ChatItemBinding2.sViewsWithIds));
    }

    private ChatItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 7 matches the observable slots 0-6 handled in onFieldChange(). Indices 1 and 2 become countView
        // and subtitleView in the base class.
        super(bindingComponent, root, 7, (ImageView) bindings[1], (ImageView) bindings[2]);
        // The -1 is overwritten by invalidateAll() at the end of the constructor, so the first pass runs with
        // 0x200 only.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag((Object) null);
        (this.titleText = (TextView) bindings[3]).setTag((Object) null);
        (this.iconView = (ImageView) bindings[4]).setTag((Object) null);
        this.countView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        // Stores this binding on the root view so the binding can be found again from that view.
        this.setRootTag(root);
        // Created before invalidateAll() runs, so the first pass (which sees 0x200) has a listener
        // to attach to iconView.
        this.clickListener = (View.OnClickListener) new ClickHandler(this, 1);
        // Must stay last. It discards the -1 set earlier and schedules the first full pass only
        // after every view field is assigned.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot n sets dirty bit 1 << n, so slot 3 sets 0x8 and slot 6 sets 0x40. The cast matches
        // the LiveData that executeBindings() registers in that slot. An unknown slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitle((MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeSelected((MutableLiveData) object, fieldId);
            }
            case 2: {
                return this.onChangeVisibility((MutableLiveData) object, fieldId);
            }
            case 3: {
                return this.onChangeCount((MutableLiveData) object, fieldId);
            }
            case 4: {
                return this.onChangeSubtitle((MutableLiveData) object, fieldId);
            }
            case 5: {
                return this.onChangeIcon((MutableLiveData) object, fieldId);
            }
            case 6: {
                return this.onChangeBadge((MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Slot 3, registered with getCountDescription(), drives countView's description. Only fieldId
     * 0, the whole-value change a LiveData reports, counts. Any other id returns false, so no
     * rebind follows.
     */
    private boolean onChangeCount(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Slot 0 is registered with getCountIcon() and drives countView's image, whatever this
     * handler's name suggests.
     */
    private boolean onChangeTitle(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Slot 4 is registered with getIconDescription() and drives iconView's description.
     */
    private boolean onChangeSubtitle(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Slot 5 is registered with getIconImage() and drives iconView's image.
     */
    private boolean onChangeIcon(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slot 2 is registered with isIconVisible() and drives iconView's visibility.
     */
    private boolean onChangeVisibility(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 1 is registered with getSubtitleIcon() and drives subtitleView's image.
     */
    private boolean onChangeSelected(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 6 is registered with getTitle() and drives both titleText and subtitleView's
     * description.
     */
    private boolean onChangeBadge(final MutableLiveData observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only ids 137 and 193 are accepted; any other id returns false. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (137 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (193 == variableId) {
            this.setViewModel((PageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x80. executeBindings() then reattaches the listener on titleText and subtitleView only (mask
     * 0x280). iconView keeps its own internal listener.
     */
    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.mExternalClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final PageViewModel viewModel) {
        // Sets only 0x100, but every read mask includes 0x100. The next pass therefore re-reads
        // and re-registers all seven observables against the new model, while no listener is
        // reattached.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        final PageViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onIconClicked();
        }
    }

    @Override
    protected void executeBindings() {
        int viewModelGetCountValueD0 = 0;
        int viewModelGetSubtitleValueD0 = 0;
        long dirtyFlags = 0L;
        int viewModelGetTitleValueD0 = 0;
        boolean viewmodelIsVisible = false;
        int viewModelGetImageValueD0 = 0;
        int viewModelGetBadgedValueD0 = 0;
        int viewModelGetSideImageValueD0 = 0;
        View.OnClickListener clickListener;
        PageViewModel viewModel;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets its bit
            // on the field again and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int viewModelVisibility = 0;
        clickListener = this.mExternalClickListener;
        // Read once per pass. When it is null, every LiveData below stays null, each slot's
        // registration is cleared, and every value falls back to its default.
        viewModel = this.viewModel;
        // Each observed value is only re-read when its dirty bit or the view model bit is set.
        if ((dirtyFlags & 0x37FL) != 0x0L) {
            int viewModelVisibilityValueD0 = 0;
            if ((dirtyFlags & 0x301L) != 0x0L) {
                LiveData viewModelGetImageValue = null;
                if (viewModel != null) {
                    viewModelGetImageValue = viewModel.getCountIcon();
                }
                // Registering before reading makes later changes to this LiveData reach
                // onFieldChange() as slot 0. Passing null drops the slot's previous observer.
                this.updateLiveDataRegistration(0, viewModelGetImageValue);
                // A missing model, LiveData or value gives a null Integer, which safeUnbox() turns
                // into 0. That 0 is what the adapter below receives.
                final Integer viewModelGetImageValueF = (viewModelGetImageValue != null) ? (Integer) viewModelGetImageValue.getValue() : null;
                // A null observable or a null value falls through to ViewDataBinding.N with null. That result
                // is then passed on as a resource id.
                viewModelGetImageValueD0 = ViewDataBinding.safeUnbox(viewModelGetImageValueF);
            }
            if ((dirtyFlags & 0x302L) != 0x0L) {
                LiveData viewModelGetSubtitleValue = null;
                if (viewModel != null) {
                    viewModelGetSubtitleValue = viewModel.getSubtitleIcon();
                }
                this.updateLiveDataRegistration(1, viewModelGetSubtitleValue);
                final Integer viewModelGetSubtitleValueF = (viewModelGetSubtitleValue != null) ? (Integer) viewModelGetSubtitleValue.getValue() : null;
                viewModelGetSubtitleValueD0 = ViewDataBinding.safeUnbox(viewModelGetSubtitleValueF);
            }
            if ((dirtyFlags & 0x304L) != 0x0L) {
                LiveData viewModelIsVisible = null;
                if (viewModel != null) {
                    viewModelIsVisible = viewModel.isIconVisible();
                }
                this.updateLiveDataRegistration(2, viewModelIsVisible);
                final Boolean viewmodelIsVisibleF = (viewModelIsVisible != null) ? (Boolean) viewModelIsVisible.getValue() : null;
                // A missing model or value also unboxes to false.
                viewmodelIsVisible = ViewDataBinding.safeUnbox(viewmodelIsVisibleF);
                if ((dirtyFlags & 0x304L) != 0x0L) {
                    if (viewmodelIsVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Hidden views use View.GONE.
                if (!viewmodelIsVisible) {
                    viewModelVisibilityValueD0 = 8;
                }
                // Example: true leaves 0 (VISIBLE), while false or a null value gives 8.
                viewModelVisibility = viewModelVisibilityValueD0;
            }
            if ((dirtyFlags & 0x308L) != 0x0L) {
                LiveData viewModelGetCountValue = null;
                if (viewModel != null) {
                    viewModelGetCountValue = viewModel.getCountDescription();
                }
                this.updateLiveDataRegistration(3, viewModelGetCountValue);
                final Integer viewModelGetCountValueF = (viewModelGetCountValue != null) ? (Integer) viewModelGetCountValue.getValue() : null;
                viewModelGetCountValueD0 = ViewDataBinding.safeUnbox(viewModelGetCountValueF);
            }
            if ((dirtyFlags & 0x310L) != 0x0L) {
                LiveData viewModelGetBadgedValue = null;
                if (viewModel != null) {
                    viewModelGetBadgedValue = viewModel.getIconDescription();
                }
                this.updateLiveDataRegistration(4, viewModelGetBadgedValue);
                final Integer viewModelGetBadgedValueF = (viewModelGetBadgedValue != null) ? (Integer) viewModelGetBadgedValue.getValue() : null;
                viewModelGetBadgedValueD0 = ViewDataBinding.safeUnbox(viewModelGetBadgedValueF);
            }
            if ((dirtyFlags & 0x320L) != 0x0L) {
                LiveData viewModelGetSideImageValue = null;
                if (viewModel != null) {
                    viewModelGetSideImageValue = viewModel.getIconImage();
                }
                this.updateLiveDataRegistration(5, viewModelGetSideImageValue);
                final Integer viewModelGetSideImageValueF = (viewModelGetSideImageValue != null) ? (Integer) viewModelGetSideImageValue.getValue() : null;
                viewModelGetSideImageValueD0 = ViewDataBinding.safeUnbox(viewModelGetSideImageValueF);
            }
            if ((dirtyFlags & 0x340L) != 0x0L) {
                LiveData viewModelGetTitleValue = null;
                if (viewModel != null) {
                    viewModelGetTitleValue = viewModel.getTitle();
                }
                this.updateLiveDataRegistration(6, viewModelGetTitleValue);
                final Integer viewModelGetTitleValueF = (viewModelGetTitleValue != null) ? (Integer) viewModelGetTitleValue.getValue() : null;
                viewModelGetTitleValueD0 = ViewDataBinding.safeUnbox(viewModelGetTitleValueF);
            }
        }
        if ((dirtyFlags & 0x340L) != 0x0L) {
            // One Integer from getTitle() feeds two views: it goes to setText() as a string
            // resource id and to subtitleView as its description resource.
            this.titleText.setText(viewModelGetTitleValueD0);
            BindingAdapters.setDescriptionRes(this.subtitleView, viewModelGetTitleValueD0);
        }
        // Bit 0x80 alone reaches only this block. Flags of 0x80 miss 0x37F, so nothing is re-read
        // and only the two text views get the new external listener.
        if ((dirtyFlags & 0x280L) != 0x0L) {
            this.titleText.setOnClickListener(clickListener);
            this.subtitleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x200L) != 0x0L) {
            // Only a full rebind attaches the internal listener. Because onClick() reads the model
            // at click time, setViewModel() does not need to reattach it.
            this.iconView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x304L) != 0x0L) {
            this.iconView.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0x0L) {
            // Each remaining call uses the same mask as the read that produced its value, so a
            // view changes only when that value was recomputed. For example, flags of 0x20 update
            // iconView's image and nothing else.
            BindingAdapters.setImageRes(this.iconView, viewModelGetSideImageValueD0);
        }
        if ((dirtyFlags & 0x310L) != 0x0L) {
            BindingAdapters.setDescriptionRes(this.iconView, viewModelGetBadgedValueD0);
        }
        if ((dirtyFlags & 0x308L) != 0x0L) {
            BindingAdapters.setDescriptionRes(this.countView, viewModelGetCountValueD0);
        }
        if ((dirtyFlags & 0x301L) != 0x0L) {
            BindingAdapters.setImageRes(this.countView, viewModelGetImageValueD0);
        }
        if ((dirtyFlags & 0x302L) != 0x0L) {
            BindingAdapters.setImageRes(this.subtitleView, viewModelGetSubtitleValueD0);
        }
    }

    static {
        // Both stay null, so mapBindings() gets no included layouts and no id-to-index table.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
