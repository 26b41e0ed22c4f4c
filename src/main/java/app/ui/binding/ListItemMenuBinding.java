/*
 * Binds a menu row's title text, start drawable, click and long-click listeners and root
 * visibility from an ItemViewModel's LiveData values and two plain variables. Setters and LiveData
 * change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose inputs are marked. Bits 1
 * to 32 mark the six LiveData slots, 64 the long-click listener, 128 the view model, 256 the badge
 * count and 512 a full bind. The drawable step adds higher bits that exist only in a local copy
 * and chain one LiveData read to the next.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import menu.ItemViewModel;
import app.resources.DrawableIds;
import app.bindingadapters.TextBindingAdapter;

public class ListItemMenuBinding extends ItemBindingBase implements ClickHandler.ClickCallback {
    /**
     * Both null, so mapBindings gets no included layouts and no ID-to-index table; the two bound
     * views come only from the layout's own tags.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll() narrows it to the 512 bit for
     * the first bind.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    /**
     * Created once in the constructor; it routes root clicks through ClickHandler back to onClick
     * with id 1.
     */
    private final View.OnClickListener itemClickListener;

    public ListItemMenuBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings collects the two tagged views, root layout at index 0 and title text at
        // index 1, into the array the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private ListItemMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the six observable slots 0 to 5 handled in onFieldChange().
        super(bindingComponent, root, 6);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once the views are held in fields the layout tags are not needed, so they are cleared.
        this.rootLayout.setTag((Object)null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object)null);
        this.setRootTag(root);
        // Must be assigned before invalidateAll(), because the first executeBindings() attaches it
        // under the 512 bit.
        this.itemClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True while any input is marked dirty; the flags are read under the same lock the setters
        // write them with.
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 512 is the bit for the one-time click wiring; every data branch in executeBindings() also tests
            // it, so the first pass evaluates everything.
            dirtyFlags = 512L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        // Slot indexes must match the V(index, ...) calls in executeBindings(): 0 title, 1 selected, 2 subtitle,
        // 3 badge, 4 icon visible, 5 enabled.
        switch(index) 
        {
            case 0:
                return this.onChangeTitle((MutableLiveData)observable, fieldId);
            case 1:
                return this.onChangeSelected((MutableLiveData)observable, fieldId);
            case 2:
                return this.onChangeSubtitle((MutableLiveData)observable, fieldId);
            case 3:
                return this.onChangeBadge((MutableLiveData)observable, fieldId);
            case 4:
                return this.onChangeIconVisible((MutableLiveData)observable, fieldId);
            case 5:
                return this.onChangeEnabled((MutableLiveData)observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange method marks only its own bit when the LiveData reports field id 0 and returns
     * true so a rebind follows; any other field id is ignored.
     */
    private boolean onChangeSubtitle(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4L;
                return true;
            }
        }else {
            return false;
        }
    }

    private boolean onChangeTitle(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeIconVisible(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeBadge(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSelected(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeEnabled(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Unknown variable ids return false so the caller can tell this layout has no such
        // variable; a value of the wrong type fails its cast with ClassCastException.
        if (101 == variableId) {
            this.setLongClickListener((View.OnLongClickListener)value);
        } else if (43 == variableId) {
            this.setViewModel((ItemViewModel)value);
        } else {
            if (89 != variableId) {
                return false;
            }

            this.setBadgeCount((Integer)value);
        }

        return true;
    }
    
    public void setViewModel(ItemViewModel viewModel) {
        // The field is written before the bit is set, so the next executeBindings() sees the new
        // model.
        this.viewModel = viewModel;
        synchronized(this){
            // 0x80 marks the view model; 641 and 702 in executeBindings() include it, so a new model rereads the
            // title and every drawable flag.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    
    public void setBadgeCount(Integer count) {
        badgeCount = count;
        synchronized(this) {
            // 0x100 (256) feeds only the 768 test, so a new count touches the root visibility and
            // nothing else.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    
    public void setLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
        synchronized(this) {
            // 0x40 feeds only the 576 test, so a new listener just re-attaches the long click.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Read into a local so the null check and the call use the same reference; a click with no
        // view model does nothing.
        ItemViewModel handler = this.viewModel;
        if(handler != null){
            handler.onItemClick();
        }
    }
    
    @Override
    protected void executeBindings() {
        long flags;
        // Flags are taken and reset under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this){
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean enabled = false;
        Drawable iconDrawable = null;
        String titleText = null;
        Boolean selected = null;
        boolean isSelected = false;
        Drawable iconDrawable3 = null;
        Boolean visibility = null;
        View.OnLongClickListener longClickListener = this.longClickListener;
        ItemViewModel eventHandler = this.viewModel;
        Integer badgeVisibility = this.badgeCount;
        // 703 is every stored bit except 64 and 256, the two inputs that title and drawable never
        // depend on.
        if ((703 & flags) != 0L) {
            if ((641 & flags) != 0L) {
                LiveData title = null;
                if(eventHandler != null){
                    title = eventHandler.getTitle();
                }
                
                // Registering slot 0 sends later title changes back through onChangeTitle; with a
                // null view model null is passed and the title stays null.
                this.updateLiveDataRegistration(0, title);
                if(title != null){
                    titleText = (String)title.getValue();
                }
            }

            if ((702 & flags) != 0L) {
                LiveData visible = null;
                if(eventHandler != null){
                    visible = eventHandler.getSelected();
                }

                this.updateLiveDataRegistration(1, visible);
                if(visible != null){
                    selected = (Boolean)visible.getValue();
                }

                // safeUnbox turns null into false, so a missing view model or an unset LiveData
                // counts as not selected.
                isSelected = ViewDataBinding.safeUnbox(selected);
                if((702 & flags) != 0L){
                    if(isSelected){
                        // These bits live only in the local flags: 0x40000 (262144) asks the next
                        // step to read icon visibility, while 0x80000 ends the chain.
                        flags |= 0x80000L;
                    } else {
                        flags |= 0x40000L;
                    }
                }
            }
        }

        int badgeVisibilityVal = 0;
        if((768 & flags) != 0L){
            badgeVisibilityVal = ViewDataBinding.safeUnbox(badgeVisibility);
        }

        // The start drawable is chosen by priority: selected, icon, badge, subtitle, then enabled state.
        boolean iconVisible = false;
        // Example: selected false, icon visible false and badge visible true add 0x40000, 0x10000
        // and 0x8000. The subtitle and enabled reads are skipped, and the badge drawable is used.
        if((262144 & flags) != 0L){
            LiveData iconVisibility = null;
            if(eventHandler != null){
                iconVisibility = eventHandler.getIconVisible();
            }

            this.updateLiveDataRegistration(4, iconVisibility);
            visibility = iconVisibility != null ? (Boolean)iconVisibility.getValue() : null;
            iconVisible = ViewDataBinding.safeUnbox(visibility);
            if((262144 & flags) != 0L){
                if(iconVisible){
                    flags |= 0x20000L;
                } else {
                    flags |= 0x10000L;
                }
            }
        }

        boolean badgeVisible = false;
        // Reached only when icon visibility came out false (0x10000).
        if((65536 & flags) != 0L){
            LiveData badgeVisibility2 = null;
            if(eventHandler != null){
                badgeVisibility2 = eventHandler.getBadgeVisible();
            }

            this.updateLiveDataRegistration(3, badgeVisibility2);
            visibility = badgeVisibility2 != null ? (Boolean)badgeVisibility2.getValue() : null;
            badgeVisible = ViewDataBinding.safeUnbox(visibility);
            if((65536 & flags) != 0L){
                if(badgeVisible){
                    flags |= 0x8000L;
                } else {
                    flags |= 0x4000L;
                }
            }
        }

        boolean subTitleVisible = false;
        // Reached only when the badge is hidden (0x4000).
        if((16384 & flags) != 0L){
            LiveData subTitleVisibility = null;
            if(eventHandler != null){
                subTitleVisibility = eventHandler.getSubtitleVisible();
            }

            this.updateLiveDataRegistration(2, subTitleVisibility);
            visibility = subTitleVisibility != null ? (Boolean)subTitleVisibility.getValue() : null;
            subTitleVisible = ViewDataBinding.safeUnbox(visibility);
            if((16384 & flags) != 0L){
                if(subTitleVisible){
                    flags |= 0x2000L;
                } else {
                    flags |= 0x1000L;
                }
            }
        }

        // Last step in the chain, reached only when the subtitle is hidden (0x1000). Its value
        // picks between the enabled and disabled drawables.
        if((4096 & flags) != 0L){
            LiveData enabledData = null;
            if(eventHandler != null){
                enabledData = eventHandler.getEnabled();
            }

            this.updateLiveDataRegistration(5, enabledData);
            visibility = enabledData != null ? (Boolean)enabledData.getValue() : null;

            // A null value unboxes to false, which selects the disabled drawable.
            enabled = ViewDataBinding.safeUnbox(visibility);
            if((4096 & flags) != 0L){
                if(enabled){
                    flags |= 0x800L;
                } else {
                    flags |= 0x400L;
                }
            }

            Context context;
            int drawableId;
            if(enabled){
                context = this.titleText.getContext();
                drawableId = DrawableIds.enabledDrawable;
            } else {
                context = this.titleText.getContext();
                drawableId = DrawableIds.disabledDrawable;
            }

            iconDrawable = AppCompatResources.getDrawable(context, drawableId);
        }

        // At most one drawable is loaded per pass. Each check needs its own branch to have run
        // with a true value, and that same true value stopped the chain before any later branch.
        if((16384 & flags) != 0L && subTitleVisible){
            iconDrawable = AppCompatResources.getDrawable(this.titleText.getContext(), DrawableIds.subtitleDrawable);
        }

        if((65536 & flags) != 0L && badgeVisible){
            iconDrawable = AppCompatResources.getDrawable(this.titleText.getContext(), DrawableIds.badgeDrawable);
        }

        if((262144 & flags) != 0L && iconVisible){
            iconDrawable = AppCompatResources.getDrawable(this.titleText.getContext(), DrawableIds.iconVisibleDrawable);
        }

        // When the selected branch did not run, iconDrawable3 stays null, but the 702 test below
        // then also skips setDrawable.
        if((702 & flags) != 0L){
            if(isSelected){
                iconDrawable3 = AppCompatResources.getDrawable(this.titleText.getContext(), DrawableIds.selectedDrawable);
            } else {
                iconDrawable3 = iconDrawable;
            }
        }

        if ((512 & flags) != 0L) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
            // Runs once per full bind because only invalidateAll() sets 512.
            BindingAdapters.setClickEffect(this.rootLayout, true);
        }

        // 576 is 512 plus 64, so the listener is attached on a full bind or when a new one is set;
        // a null listener is passed on as is.
        if ((576 & flags) != 0L) {
            this.rootLayout.setOnLongClickListener(longClickListener);
        }

        if ((768 & flags) != 0L) {
            // With badgeCount null, ViewDataBinding.N is used as the value; a non-zero count other than 4 or 8
            // reaches setVisibility unchanged.
            this.rootLayout.setVisibility(badgeVisibilityVal);
        }

        if ((641 & flags) != 0L) {
            TextBindingAdapter.setText(this.titleText, titleText);
        }

        if ((702 & flags) != 0L) {
            // Uses the selected drawable when selected, otherwise whatever the chain above loaded.
            TextBindingAdapter.setDrawable(this.titleText, iconDrawable3);
        }

    }
}
