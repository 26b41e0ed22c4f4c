/*
 * Binds one list row, a container holding a title and a subtitle text view, to an ItemViewModel, a
 * visibility value and a long-click listener. Each setter and each change to an observed LiveData
 * sets a bit in dirtyFlags and asks for a rebind. executeBindings later takes the accumulated
 * bits, re-reads only the affected LiveData and pushes the results into the views. The title icon
 * is picked by walking a chain of priority LiveData from top priority down to active/inactive,
 * reading each lower one only when the one above is false.
 */
package app.ui.binding;

import app.adapters.BindingAdapters;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.content.res.AppCompatResources;
import callback.ClickHandler;
import app.resources.DrawableIds;
import app.bindingadapters.TextBindingAdapter;
import items.ItemViewModel;

/**
 * Both text views forward taps through ClickHandler back into onClick, which passes them on to the
 * current view model.
 */
public class ContentBinding2 extends BaseBindingWithHandlers implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * The three views are found once by mapBindings, at indices 0 to 2, and never change afterwards.
   */
  private final LinearLayout container;

  private final View.OnClickListener firstClickListener;

  private final TextView subtitleView;

  private final View.OnClickListener secondClickListener;

  private final TextView titleView;

  /**
   * Bits 0x1 to 0x80 mark LiveData slots 0 to 7, 0x100 the long-click listener, 0x200 the view
   * model, 0x400 the visibility value and 0x800 a full rebind. Higher bits are only set on the
   * local copy inside executeBindings to record which branch was taken.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ContentBinding2(DataBindingComponent bindingComponent, View root) {
    // The 3 is the number of views to collect into the bindings array; sIncludes and sViewsWithIds
    // are null, so no included layouts or id-only views are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 is the number of observed LiveData slots, matching onChangeField0 to onChangeField7 and
    // the registration ids 0 to 7 used in executeBindings.
    super(bindingComponent, root, 8);
    container = (LinearLayout) bindings[0];
    // Clears the tag that was used to locate the view while mapping, so the tag is free again.
    container.setTag(null);
    titleView = (TextView) bindings[1];
    titleView.setTag(null);
    subtitleView = (TextView) bindings[2];
    subtitleView.setTag(null);
    setRootTag(root);
    // The ids 2 and 1 come back as the which argument of onClick, so the subtitle listener reports
    // 2 and the title listener reports 1.
    secondClickListener = new ClickHandler(this, 2);
    firstClickListener = new ClickHandler(this, 1);
    // Resets dirtyFlags from -1 to only 0x800, which makes the first executeBindings set listeners
    // and layout options and read every value.
    invalidateAll();
  }

  /**
   * Only fieldId 0 counts as a change here; it marks the slot's bit so that the next
   * executeBindings re-reads that LiveData. The seven sibling methods follow the same pattern, one
   * bit per slot.
   */
  private boolean onChangeField2(MutableLiveData owner, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeField4(MutableLiveData owner, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeField7(MutableLiveData owner, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeField0(MutableLiveData owner, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeField5(MutableLiveData owner, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeField3(MutableLiveData owner, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeField1(MutableLiveData owner, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeField6(MutableLiveData owner, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Any bit left over, including those set by a setter or a LiveData change since the last pass,
    // means the views are stale.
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
      // Assignment rather than OR: 0x800 falls inside every mask tested in executeBindings, so it
      // alone forces a full pass.
      dirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateLiveDataRegistration; ids outside 0 to 7
    // report no change.
    switch (localFieldId) {
      case 0:
        return onChangeField0((MutableLiveData) object, fieldId);
      case 1:
        return onChangeField1((MutableLiveData) object, fieldId);
      case 2:
        return onChangeField2((MutableLiveData) object, fieldId);
      case 3:
        return onChangeField3((MutableLiveData) object, fieldId);
      case 4:
        return onChangeField4((MutableLiveData) object, fieldId);
      case 5:
        return onChangeField5((MutableLiveData) object, fieldId);
      case 6:
        return onChangeField6((MutableLiveData) object, fieldId);
      case 7:
        return onChangeField7((MutableLiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // These ids are the same ones each setter passes to notifyPropertyChanged; any other id
    // returns false, so the caller learns the variable is not part of this layout.
    if (101 == variableId) {
      setLongClickListener((View.OnLongClickListener) variable);
    }
    else if (43 == variableId) {
      setViewModel((ItemViewModel) variable);
    }
    else if (89 == variableId) {
      setVisibilityValue((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onClick(int which, View view) {
    // Both ids run the same action; with no view model set, a tap does nothing.
    switch(which) {
      case 1: {
        final ItemViewModel viewModel = this.model;
        if (viewModel != null) {
          viewModel.onItemClick();
        }
        break;
      }
      case 2: {
        final ItemViewModel viewModel = this.model;
        if (viewModel != null) {
          viewModel.onItemClick();
        }
        break;
      }
    }
  }

  public void setViewModel(ItemViewModel viewModel) {
    // The field is written before the lock is taken; only the dirty bit is guarded.
    this.model = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  public void setVisibilityValue(Integer visibilityValue) {
    this.badgeCount = visibilityValue;
    synchronized(this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  public void setLongClickListener(View.OnLongClickListener longClickListener) {
    this.longClickHandler = longClickListener;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared inside one lock, so a change that arrives while the views
    // are being updated sets fresh bits and is picked up by the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnLongClickListener longClickHandler = this.longClickHandler;
    ItemViewModel viewModel = this.model;
    Integer visibilityValue = this.badgeCount;
    String viewModelTitleValue = null;
    boolean viewModelShowTopPriorityIcon = false;
    Spannable viewModelSubtitleValue = null;
    boolean viewModelShowDetails = false;
    int viewModelShowDetailsVisibilityViewGONEViewVISIBLE = 0;
    int visibilityValueVisibility = 0;
    boolean viewModelShowHighPriorityIcon = false;
    boolean viewModelShowMediumPriorityIcon = false;
    boolean viewModelShowLowPriorityIcon = false;
    Drawable titleImageDrawable = null;

    // 0xaff covers the view model, the full-rebind bit and all eight LiveData slots, so everything
    // that reads from the view model is skipped when only the listener or the visibility value
    // changed.
    if ((dirtyFlags & 0xaffL) != 0) {
        if ((dirtyFlags & 0xa01L) != 0) {
                LiveData viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Registration is redone even when the view model is null, so slot 0 is moved to
                // the new LiveData or to null whenever the model changes.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                }
        }
        // 0xa6e joins the bits of all five icon LiveData, so a change in any of them restarts the
        // whole icon chain from the top-priority value.
        if ((dirtyFlags & 0xa6eL) != 0) {
                LiveData viewModelTopPriorityIcon = null;
                if (viewModel != null) {
                    viewModelTopPriorityIcon = viewModel.getShowTopPriorityIcon();
                }
                updateLiveDataRegistration(1, viewModelTopPriorityIcon);
                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model shows no priority icon at that level.
                viewModelShowTopPriorityIcon = ViewDataBinding.safeUnbox(viewModelTopPriorityIcon != null ? (Boolean) viewModelTopPriorityIcon.getValue() : null);
            if((dirtyFlags & 0xa6eL) != 0) {
                // A false top priority sets 0x400000, and that bit is what makes the next block
                // read the high-priority LiveData.
                if(viewModelShowTopPriorityIcon) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        if ((dirtyFlags & 0xa10L) != 0) {
                LiveData viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(4, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = (Spannable) viewModelSubtitle.getValue();
                }
        }
        if ((dirtyFlags & 0xa80L) != 0) {
                LiveData viewModelDetails = null;
                if (viewModel != null) {
                    viewModelDetails = viewModel.getShowDetails();
                }
                updateLiveDataRegistration(7, viewModelDetails);
                viewModelShowDetails = ViewDataBinding.safeUnbox(viewModelDetails != null ? (Boolean) viewModelDetails.getValue() : null);
            if((dirtyFlags & 0xa80L) != 0) {
                if(viewModelShowDetails) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // With details off the subtitle is GONE, taking up no space rather than just being
                // hidden.
                viewModelShowDetailsVisibilityViewGONEViewVISIBLE = viewModelShowDetails ? View.VISIBLE : View.GONE;
        }
    }
    if ((dirtyFlags & 0xc00L) != 0) {
                // A null value unboxes to 0, which is View.VISIBLE, so the container stays shown
                // until a value is set.
                visibilityValueVisibility = ViewDataBinding.safeUnbox(visibilityValue);
    }
    // Each level below is reached only when every level above it is false: high sets 0x100000 for
    // medium, medium sets 0x40000 for low, and low sets 0x10000 for active.
    if ((dirtyFlags & 0x400000L) != 0) {
                LiveData viewModelHighPriorityIcon = null;
                if (viewModel != null) {
                    viewModelHighPriorityIcon = viewModel.getShowHighPriorityIcon();
                }
                updateLiveDataRegistration(5, viewModelHighPriorityIcon);
                viewModelShowHighPriorityIcon = ViewDataBinding.safeUnbox(viewModelHighPriorityIcon != null ? (Boolean) viewModelHighPriorityIcon.getValue() : null);
            if((dirtyFlags & 0x400000L) != 0) {
                if(viewModelShowHighPriorityIcon) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
    }
    if ((dirtyFlags & 0x100000L) != 0) {
                LiveData viewModelMediumPriorityIcon = null;
                if (viewModel != null) {
                    viewModelMediumPriorityIcon = viewModel.getShowMediumPriorityIcon();
                }
                updateLiveDataRegistration(3, viewModelMediumPriorityIcon);
                viewModelShowMediumPriorityIcon = ViewDataBinding.safeUnbox(viewModelMediumPriorityIcon != null ? (Boolean) viewModelMediumPriorityIcon.getValue() : null);
            if((dirtyFlags & 0x100000L) != 0) {
                if(viewModelShowMediumPriorityIcon) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
    }
    if ((dirtyFlags & 0x40000L) != 0) {
                LiveData viewModelLowPriorityIcon = null;
                if (viewModel != null) {
                    viewModelLowPriorityIcon = viewModel.getShowLowPriorityIcon();
                }
                updateLiveDataRegistration(2, viewModelLowPriorityIcon);
                viewModelShowLowPriorityIcon = ViewDataBinding.safeUnbox(viewModelLowPriorityIcon != null ? (Boolean) viewModelLowPriorityIcon.getValue() : null);
            if((dirtyFlags & 0x40000L) != 0) {
                if(viewModelShowLowPriorityIcon) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
    }
    // Reached only when top, high, medium and low are all false.
    if ((dirtyFlags & 0x10000L) != 0) {
                LiveData viewModelActiveIcon = null;
                if (viewModel != null) {
                    viewModelActiveIcon = viewModel.getShowActiveIcon();
                }
                updateLiveDataRegistration(6, viewModelActiveIcon);
                boolean viewModelShowActiveIcon = ViewDataBinding.safeUnbox(viewModelActiveIcon != null ? (Boolean) viewModelActiveIcon.getValue() : null);
            if((dirtyFlags & 0x10000L) != 0) {
                if(viewModelShowActiveIcon) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // This is the fallback icon: the active icon when the active flag is true and the
                // inactive one otherwise.
                titleImageDrawable = AppCompatResources.getDrawable(titleView.getContext(), viewModelShowActiveIcon ? DrawableIds.iconActive : DrawableIds.iconInactive);
    }
    // Each higher-priority flag that is set replaces the icon chosen so far.
    if ((dirtyFlags & 0x40000L) != 0) {
        if (viewModelShowLowPriorityIcon) {
                titleImageDrawable = AppCompatResources.getDrawable(titleView.getContext(), DrawableIds.iconLowPriority);
        }
    }
    else {
        // The low-priority value was not read on this pass, so the chain stopped higher up and any
        // icon will come from a later block. Example: top false, high false and medium true sets
        // 0x40000 nowhere, so this gives null, the medium block picks the medium icon, and the
        // high and top blocks keep it.
        titleImageDrawable = null;
    }
    if ((dirtyFlags & 0x100000L) != 0) {
        if (viewModelShowMediumPriorityIcon) {
                titleImageDrawable = AppCompatResources.getDrawable(titleView.getContext(), DrawableIds.iconMediumPriority);
        }
    }
    else {
        titleImageDrawable = null;
    }
    if ((dirtyFlags & 0x400000L) != 0) {
        if (viewModelShowHighPriorityIcon) {
                titleImageDrawable = AppCompatResources.getDrawable(titleView.getContext(), DrawableIds.iconHighPriority);
        }
    }
    else {
        titleImageDrawable = null;
    }
    // If top priority is true, this block picks the top icon; if false, the icon chosen lower down
    // is kept.
    if ((dirtyFlags & 0xa6eL) != 0) {
        if (viewModelShowTopPriorityIcon) {
                titleImageDrawable = AppCompatResources.getDrawable(titleView.getContext(), DrawableIds.iconTopPriority);
        }
    }
    else {
        titleImageDrawable = null;
    }
    if ((dirtyFlags & 0xc00L) != 0) {
                this.container.setVisibility(visibilityValueVisibility);
    }
    // Only the full rebind sets the layout option and the click listeners, since these don't
    // depend on any variable.
    if ((dirtyFlags & 0x800L) != 0) {
                BindingAdapters.setLayoutOption(this.container, true);
                this.titleView.setOnClickListener(firstClickListener);
                this.subtitleView.setOnClickListener(secondClickListener);
    }
    // 0x900 reapplies the long-click listener on a full rebind or when it is replaced, including
    // being replaced with null.
    if ((dirtyFlags & 0x900L) != 0) {
                this.titleView.setOnLongClickListener(longClickHandler);
    }
    if ((dirtyFlags & 0xa01L) != 0) {
                TextBindingAdapter.setText(this.titleView, viewModelTitleValue);
    }
    if ((dirtyFlags & 0xa6eL) != 0) {
                // The mask matches the one guarding the top-priority read, so the drawable is
                // pushed whenever any icon LiveData or the view model changed.
                TextBindingAdapter.setDrawable(this.titleView, titleImageDrawable);
    }
    if ((dirtyFlags & 0xa10L) != 0) {
                TextBindingAdapter.setText(this.subtitleView, viewModelSubtitleValue);
    }
    // Uses the visibility worked out from the details value in the 0xa80 block above.
    if ((dirtyFlags & 0xa80L) != 0) {
                this.subtitleView.setVisibility(viewModelShowDetailsVisibilityViewGONEViewVISIBLE);
    }
  }
}
