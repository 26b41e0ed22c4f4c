/*
 * Binds one list item layout of thirteen views to an ItemViewModel whose state is exposed as
 * eleven LiveData values. Setters and LiveData callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings snapshots those bits, re-reads and re-registers each LiveData whose
 * bit is dirty, and then writes only the view properties that depend on them. Several views
 * combine two values: name text plus detail suffix, footer visibility plus expanded state, online
 * data plus hasExtra. In these cases, extra high bits record which branch a condition took, and
 * later steps use those bits to decide what to read. Clicks are routed through two numbered
 * ClickHandler listeners back into onClick, which calls the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import com.daldefen.videochat.R;
import callback.ClickHandler;
import app.bindingadapters.TextBindingAdapter;
import viewmodel.ItemViewModel;

public class ItemCellBindingImpl extends ItemCellBinding implements ClickHandler.ClickCallback {

    /**
     * Both are null because the layout has no included layouts and no views mapped only by id.
     * mapBindings fills all 13 slots, 0 to 12, from the layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView titleView;
    private final android.widget.TextView labelView;
    private final android.widget.TextView extraView;
    private final android.widget.TextView subtitleView;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView footerView;
    private final android.widget.TextView actionView;
    private final android.widget.TextView secondaryActionView;
    private final android.widget.TextView displayNameView;
    private final android.widget.TextView statusView;
    private final android.widget.TextView hintView;
    // listeners
    private final android.view.View.OnClickListener onClickListener;
    private final android.view.View.OnClickListener onIconClickListener;

    public ItemCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 11 gives slots 0 to 10, one per LiveData read from the view
        // model. Slot 12, the TextView passed here, is held by the superclass as titleText.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[12]
            );
        this.titleText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[10];
        this.subtitleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[11];
        this.iconView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[2];
        this.statusView.setTag(null);
        this.actionView = (android.widget.TextView) bindings[3];
        this.actionView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[4];
        this.labelView.setTag(null);
        this.secondaryActionView = (android.widget.TextView) bindings[5];
        this.secondaryActionView.setTag(null);
        this.footerView = (android.widget.TextView) bindings[6];
        this.footerView.setTag(null);
        this.hintView = (android.widget.TextView) bindings[7];
        this.hintView.setTag(null);
        this.displayNameView = (android.widget.TextView) bindings[8];
        this.displayNameView.setTag(null);
        this.extraView = (android.widget.TextView) bindings[9];
        this.extraView.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new ClickHandler(this, 1);
        this.onIconClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4000 is part of every mask tested in executeBindings, so a full refresh
                // recomputes and rewrites every view and also re-installs the listeners.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 43, 101 and 89 are the ids that setViewModel, setLongClickListener and setPosition
        // announce. Any other id returns false and stores nothing. A value of the wrong type fails
        // its cast with a ClassCastException.
        if (43 == variableId) {
            setViewModel((ItemViewModel) variable);
        }
        else if (101 == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (89 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 appears in every view-model mask, so a new model causes every LiveData to
            // be fetched from it again. Each is then re-registered, so the old model's values stop
            // driving this item.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2000 feeds only mask 0x6000, so a new position affects nothing but the
            // container's visibility step.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setLongClickListener(android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            // Bit 0x1000 feeds only mask 0x5000, so a new listener is re-installed on the
            // container without touching any text or visibility.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateLiveDataRegistration for that
        // LiveData, so each slot has its own handler and its own low dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeField1((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeField2((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeField3((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeField4((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeField5((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeField6((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeField7((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeField8((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeField9((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeField10((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeFieldN sets bit 1 shifted left by N for its slot: 0 nameVisible, 1 detailText,
     * 2 subtitleText, 3 onlineData, 4 expanded, 5 nameText, 6 labelText, 7 actionText, 8 hintText,
     * 9 footerVisible, 10 hasExtra. Only fieldId 0 counts as a change; other ids return false and
     * request nothing.
     */
    private boolean onChangeField0(MutableLiveData ViewModelNameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(MutableLiveData ViewModelDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(MutableLiveData ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(MutableLiveData ViewModelOnlineData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField4(MutableLiveData ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField5(MutableLiveData ViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField6(MutableLiveData ViewModelLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField7(MutableLiveData ViewModelActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField8(MutableLiveData ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField9(MutableLiveData ViewModelFooterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField10(MutableLiveData ViewModelHasExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by a setter or a LiveData
        // change during this pass survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewModel viewModel = mViewModel;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        java.lang.Integer position = mPosition;
        boolean viewModelHasExtraGet;
        java.lang.String footerToggleText;
        java.lang.Boolean viewModelOnlineDataValue;
        boolean viewModelNameVisibleGet;
        int actionVisibility;
        boolean viewModelIsOnline;
        LiveData viewModelOnlineData;
        java.lang.String viewModelNameTextGet;
        int subtitleVisibility;
        int secondaryActionVisibility;
        boolean viewModelOnlineDataGet;
        boolean viewModelFooterVisibleGet;
        java.lang.String viewModelActionTextGet;
        java.lang.String viewModelHintTextGet;
        int statusVisibility;
        java.lang.String viewModelLabelTextGet;
        java.lang.String viewModelSubtitleTextGet;

        // flag bits above 0x4000 record which branch each conditional expression took
        if ((dirtyFlags & 0x4fffL) != 0) {
            // Mask 0x4823 is refresh, view model, nameText, detailText or nameVisible. When
            // nameVisible is true, branch bit 0x10000000 is set, and only then is detailText read
            // further down. When it is false, 0x8000000 is set and the detail suffix stays null.
            long nameFlags = dirtyFlags & 0x4823L;
            if (nameFlags != 0) {
                LiveData viewModelNameVisible;
                LiveData viewModelNameText;
                if (viewModel != null) {
                    viewModelNameVisible = viewModel.getNameVisible();
                    viewModelNameText = viewModel.getNameText();
                } else {
                    viewModelNameVisible = null;
                    viewModelNameText = null;
                }
                // Points slots 0 and 5 at the current model's LiveData, so later value changes
                // arrive through onChangeField0 and onChangeField5.
                updateLiveDataRegistration(0, viewModelNameVisible);
                updateLiveDataRegistration(5, viewModelNameText);
                java.lang.Boolean viewModelNameVisibleValue = viewModelNameVisible != null ? (java.lang.Boolean) viewModelNameVisible.getValue() : null;
                if (viewModelNameText != null) {
                    viewModelNameTextGet = (java.lang.String) viewModelNameText.getValue();
                } else {
                    viewModelNameTextGet = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // counts as name not visible.
                viewModelNameVisibleGet = ViewDataBinding.safeUnbox(viewModelNameVisibleValue);
                if (nameFlags != 0) {
                    if (viewModelNameVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                viewModelNameTextGet = null;
                viewModelNameVisibleGet = false;
            }
            long subtitleFlags = dirtyFlags & 0x4804L;
            if (subtitleFlags != 0) {
                LiveData viewModelSubtitleText;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getSubtitleText();
                } else {
                    viewModelSubtitleText = null;
                }
                updateLiveDataRegistration(2, viewModelSubtitleText);
                if (viewModelSubtitleText != null) {
                    viewModelSubtitleTextGet = (java.lang.String) viewModelSubtitleText.getValue();
                } else {
                    viewModelSubtitleTextGet = null;
                }
                // A null subtitle counts as empty. For example, null or "" gives 8 (View.GONE) and
                // "hi" gives 0 (View.VISIBLE). Both subtitleView and extraView later receive this
                // value.
                boolean subtitleEmpty = (viewModelSubtitleTextGet != null ? viewModelSubtitleTextGet.length() : 0) == 0;
                if (subtitleFlags != 0) {
                    dirtyFlags |= subtitleEmpty ? 0x4000000L : 0x2000000L;
                }
                if (subtitleEmpty) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                viewModelSubtitleTextGet = null;
                subtitleVisibility = 0;
            }
            long onlineFlags = dirtyFlags & 0x4808L;
            // The online group reads two separate sources: isOnline() as a plain boolean and
            // getOnlineData() as a LiveData. Branch bit 0x800000000 records isOnline false, and
            // the enabled state of titleText is built from it further down.
            if (onlineFlags != 0) {
                if (viewModel != null) {
                    viewModelOnlineData = viewModel.getOnlineData();
                    viewModelIsOnline = viewModel.isOnline();
                } else {
                    viewModelOnlineData = null;
                    viewModelIsOnline = false;
                }
                updateLiveDataRegistration(3, viewModelOnlineData);
                if (onlineFlags != 0) {
                    if (viewModelIsOnline) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if (viewModelOnlineData != null) {
                    viewModelOnlineDataValue = (java.lang.Boolean) viewModelOnlineData.getValue();
                } else {
                    viewModelOnlineDataValue = null;
                }
                viewModelOnlineDataGet = ViewDataBinding.safeUnbox(viewModelOnlineDataValue);
                if ((dirtyFlags & 0x4808L) != 0) {
                    if (viewModelOnlineDataGet) {
                            dirtyFlags |= 0x100400000L;
                    }
                    else {
                            dirtyFlags |= 0x80200000L;
                    }
                }
                // The two action views are opposites. For example, onlineData true gives
                // actionView VISIBLE and secondaryActionView GONE, while false or null gives the
                // reverse.
                if (viewModelOnlineDataGet) {
                    actionVisibility = 0;
                } else {
                    actionVisibility = 8;
                }
                if (viewModelOnlineDataGet) {
                    secondaryActionVisibility = 8;
                } else {
                    secondaryActionVisibility = 0;
                }
            } else {
                viewModelOnlineDataValue = null;
                viewModelOnlineData = null;
                viewModelIsOnline = false;
                viewModelOnlineDataGet = false;
                actionVisibility = 0;
                secondaryActionVisibility = 0;
            }
            if ((dirtyFlags & 0x4840L) != 0) {
                LiveData viewModelLabelText;
                if (viewModel != null) {
                    viewModelLabelText = viewModel.getLabelText();
                } else {
                    viewModelLabelText = null;
                }
                updateLiveDataRegistration(6, viewModelLabelText);
                if (viewModelLabelText != null) {
                    viewModelLabelTextGet = (java.lang.String) viewModelLabelText.getValue();
                } else {
                    viewModelLabelTextGet = null;
                }
            } else {
                viewModelLabelTextGet = null;
            }
            if ((dirtyFlags & 0x4880L) != 0) {
                LiveData viewModelActionText;
                if (viewModel != null) {
                    viewModelActionText = viewModel.getActionText();
                } else {
                    viewModelActionText = null;
                }
                updateLiveDataRegistration(7, viewModelActionText);
                if (viewModelActionText != null) {
                    viewModelActionTextGet = (java.lang.String) viewModelActionText.getValue();
                } else {
                    viewModelActionTextGet = null;
                }
            } else {
                viewModelActionTextGet = null;
            }
            if ((dirtyFlags & 0x4900L) != 0) {
                LiveData viewModelHintText;
                if (viewModel != null) {
                    viewModelHintText = viewModel.getHintText();
                } else {
                    viewModelHintText = null;
                }
                updateLiveDataRegistration(8, viewModelHintText);
                if (viewModelHintText != null) {
                    viewModelHintTextGet = (java.lang.String) viewModelHintText.getValue();
                } else {
                    viewModelHintTextGet = null;
                }
            } else {
                viewModelHintTextGet = null;
            }
            // Mask 0x4a10 includes the expanded bit 0x10 as well as footerVisible 0x200, because
            // the footer's visibility depends on both values.
            long footerFlags = dirtyFlags & 0x4a10L;
            if (footerFlags != 0) {
                LiveData viewModelFooterVisible;
                if (viewModel != null) {
                    viewModelFooterVisible = viewModel.getFooterVisible();
                } else {
                    viewModelFooterVisible = null;
                }
                updateLiveDataRegistration(9, viewModelFooterVisible);
                viewModelFooterVisibleGet = ViewDataBinding.safeUnbox(viewModelFooterVisible != null ? (java.lang.Boolean) viewModelFooterVisible.getValue() : null);
                if (footerFlags != 0) {
                    if (viewModelFooterVisibleGet) {
                            // Bit 0x40000 is set only when footerVisible is true, and it gates the
                            // later read of expanded. So expanded is fetched and observed only
                            // while the footer is visible.
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x4a00L) != 0) {
                    dirtyFlags |= viewModelFooterVisibleGet ? 0x100000L : 0x80000L;
                }
                // The toggle label is R.string.collapse when the footer is visible and
                // R.string.open otherwise. The string is looked up through titleView's resources
                // and written to titleView.
                if ((dirtyFlags & 0x4a00L) != 0) {
                    if (viewModelFooterVisibleGet) {
                        footerToggleText = titleView.getResources().getString(R.string.collapse);
                    } else {
                        footerToggleText = titleView.getResources().getString(R.string.open);
                    }
                } else {
                    footerToggleText = null;
                }
            } else {
                footerToggleText = null;
                viewModelFooterVisibleGet = false;
            }
            // Mask 0x4c08 adds the online bit 0x8 to hasExtra 0x400, because title visibility
            // combines both values. The narrower mask 0x4c00 drives only statusView.
            if ((dirtyFlags & 0x4c08L) != 0) {
                LiveData viewModelHasExtra;
                if (viewModel != null) {
                    viewModelHasExtra = viewModel.getHasExtra();
                } else {
                    viewModelHasExtra = null;
                }
                updateLiveDataRegistration(10, viewModelHasExtra);
                viewModelHasExtraGet = ViewDataBinding.safeUnbox(viewModelHasExtra != null ? (java.lang.Boolean) viewModelHasExtra.getValue() : null);
                if ((dirtyFlags & 0x4c00L) != 0) {
                    dirtyFlags |= viewModelHasExtraGet ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x4c08L) != 0) {
                    // Bit 0x200000000, set when hasExtra is false, is one of the two bits that
                    // open the titleText enabled step below.
                    dirtyFlags |= viewModelHasExtraGet ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x4c00L) != 0) {
                    // statusView is shown only when hasExtra is true. For example, false or null
                    // gives 8, View.GONE.
                    statusVisibility = viewModelHasExtraGet ? 0 : 8;
                } else {
                    statusVisibility = 0;
                }
            } else {
                viewModelHasExtraGet = false;
                statusVisibility = 0;
            }
        } else {
            footerToggleText = null;
            viewModelLabelTextGet = null;
            viewModelNameTextGet = null;
            viewModelSubtitleTextGet = null;
            viewModelOnlineDataValue = null;
            viewModelOnlineData = null;
            viewModelHintTextGet = null;
            viewModelActionTextGet = null;
            viewModelHasExtraGet = false;
            secondaryActionVisibility = 0;
            statusVisibility = 0;
            actionVisibility = 0;
            subtitleVisibility = 0;
            viewModelNameVisibleGet = false;
            viewModelFooterVisibleGet = false;
            viewModelIsOnline = false;
            viewModelOnlineDataGet = false;
        }
        // With a new position or a full refresh, the position Integer is unboxed (null becomes 0)
        // and later passed to container.setVisibility unchanged.
        int positionVisibility = (dirtyFlags & 0x6000L) != 0 ? ViewDataBinding.safeUnbox(position) : 0;
        java.lang.String viewModelDetailSuffix;
        // Reached only when nameVisible was true in this pass. The detail LiveData is then
        // registered in slot 1 and wrapped in brackets. For example, detail "x" becomes " (x)".
        if ((dirtyFlags & 0x10000000L) != 0) {
            LiveData viewModelDetailText;
            if (viewModel != null) {
                viewModelDetailText = viewModel.getDetailText();
            } else {
                viewModelDetailText = null;
            }
            updateLiveDataRegistration(1, viewModelDetailText);
            java.lang.String viewModelDetailPrefix = " (" + (viewModelDetailText != null ? (java.lang.String) viewModelDetailText.getValue() : null);
            viewModelDetailSuffix = viewModelDetailPrefix + ")";
        } else {
            viewModelDetailSuffix = null;
        }
        boolean titleTextEnabled;
        // Mask 0xa00000000 is isOnline false or hasExtra false. Together with the override below,
        // the result is enabled = isOnline || !onlineData. For example, isOnline false with
        // onlineData true disables titleText, while isOnline true always enables it.
        if ((dirtyFlags & 0xa00000000L) != 0) {
            LiveData viewModelOnlineDataAgain = viewModel != null ? viewModel.getOnlineData() : viewModelOnlineData;
            updateLiveDataRegistration(3, viewModelOnlineDataAgain);
            // Re-reading onlineData here overwrites viewModelOnlineDataGet, and the title
            // visibility step below uses that new value.
            viewModelOnlineDataGet = ViewDataBinding.safeUnbox(viewModelOnlineDataAgain != null ? (java.lang.Boolean) viewModelOnlineDataAgain.getValue() : viewModelOnlineDataValue);
            if ((dirtyFlags & 0x4808L) != 0) {
                if (viewModelOnlineDataGet) {
                        dirtyFlags |= 0x100400000L;
                }
                else {
                        dirtyFlags |= 0x80200000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                titleTextEnabled = !viewModelOnlineDataGet;
            } else {
                titleTextEnabled = false;
            }
        } else {
            titleTextEnabled = false;
        }
        boolean viewModelExpandedGet;
        // The expanded bit 0x40000 is set only when footerVisible was true, so with a hidden
        // footer this read is skipped and expanded counts as false.
        if ((dirtyFlags & 0x40000L) != 0) {
            LiveData viewModelExpanded;
            if (viewModel != null) {
                viewModelExpanded = viewModel.getExpanded();
            } else {
                viewModelExpanded = null;
            }
            updateLiveDataRegistration(4, viewModelExpanded);
            viewModelExpandedGet = ViewDataBinding.safeUnbox(viewModelExpanded != null ? (java.lang.Boolean) viewModelExpanded.getValue() : null);
        } else {
            viewModelExpandedGet = false;
        }
        long footerVisibilityFlags = dirtyFlags & 0x4a10L;
        int footerVisibility;
        if (footerVisibilityFlags != 0) {
            // The footer is VISIBLE only when footerVisible and expanded are both true. For
            // example, footerVisible true with expanded false gives 8, View.GONE, and
            // footerVisible false hides it whatever expanded holds.
            if (!viewModelFooterVisibleGet) {
                viewModelExpandedGet = false;
            }
            if (footerVisibilityFlags != 0) {
                dirtyFlags |= viewModelExpandedGet ? 0x10000L : 0x8000L;
            }
            if (!viewModelExpandedGet) {
                footerVisibility = 8;
            } else {
                footerVisibility = 0;
            }
        } else {
            footerVisibility = 0;
        }
        // When nameVisible is true, the display name is the name text followed by the detail
        // suffix; otherwise it is the name text alone. For example, "Ann" with detail "x" and
        // nameVisible true gives "Ann (x)".
        java.lang.String displayNameText = (dirtyFlags & 0x4823L) != 0 ? viewModelNameTextGet + (!viewModelNameVisibleGet ? "" : viewModelDetailSuffix) : null;
        long titleFlags = dirtyFlags & 0x4c08L;
        int titleVisibility;
        if (titleFlags != 0) {
            // A true hasExtra forces the title hidden. Otherwise, onlineData decides: true gives 8
            // (GONE) and false gives 0 (VISIBLE).
            if (viewModelHasExtraGet) {
                viewModelOnlineDataGet = true;
            }
            if (titleFlags != 0) {
                dirtyFlags |= viewModelOnlineDataGet ? 0x1000000L : 0x800000L;
            }
            titleVisibility = viewModelOnlineDataGet ? 8 : 0;
        } else {
            titleVisibility = 0;
        }
        long onlineBindingFlags = dirtyFlags & 0x4808L;
        // isOnline true overrides the value computed above and enables titleText. If the online
        // group is not dirty, the value is not applied at all.
        if (onlineBindingFlags != 0) {
            if (viewModelIsOnline) {
                titleTextEnabled = true;
            }
        } else {
            titleTextEnabled = false;
        }
        // From here on each view is written only when one of its mask bits is dirty, so views
        // whose inputs did not change are left alone.
        if (onlineBindingFlags != 0) {
            this.titleText.setEnabled(titleTextEnabled);
            this.actionView.setVisibility(actionVisibility);
            this.secondaryActionView.setVisibility(secondaryActionVisibility);
        }
        // Runs only on a full refresh (0x4000): both click listeners are installed once and
        // setShowEmpty is applied to the container.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.titleText.setOnClickListener(onIconClickListener);
            BindingAdapters.setShowEmpty(this.container, true);
            this.iconView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            this.container.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.container.setVisibility(positionVisibility);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            TextBindingAdapter.setText(this.titleView, footerToggleText);
        }
        if ((dirtyFlags & 0x4c08L) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
            TextBindingAdapter.setText(this.subtitleView, viewModelSubtitleTextGet);
            // extraView takes its visibility from the subtitle, so both views disappear together
            // when the subtitle is empty.
            this.extraView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x4c00L) != 0) {
            this.statusView.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x4840L) != 0) {
            TextBindingAdapter.setText(this.labelView, viewModelLabelTextGet);
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            TextBindingAdapter.setText(this.secondaryActionView, viewModelActionTextGet);
        }
        if ((dirtyFlags & 0x4a10L) != 0) {
            this.footerView.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x4900L) != 0) {
            TextBindingAdapter.setText(this.hintView, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x4823L) != 0) {
            TextBindingAdapter.setText(this.displayNameView, displayNameText);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ItemViewModel viewModel = mViewModel;



        // mViewModel is read when the click happens, not when the listener was created. A click
        // that arrives while no view model is set is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onIconClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTitleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
