/*
 * Keeps a profile menu's views in step with nineteen variables: eleven Boolean flags and eight
 * click listeners. Each setter stores its value in an inherited field, sets one dirty bit under a
 * lock on this object and asks for a rebind; setVariable is the generic entry point that routes a
 * numeric id to those setters. executeBindings later takes and clears the bits. It turns each flag
 * into a visibility (true means GONE) or into a selected or unselected background, and applies
 * only the values whose own bit, or the full-rebind bit, is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import app.resources.DrawableIds;

@SuppressWarnings("unchecked")
public class ProfileMenuBinding extends MenuBinding  {

    /**
     * Both are null, so mapBindings fills the view array without any included layouts or an id
     * lookup table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView backView;
    private final android.widget.TextView closeView;
    private final android.widget.TextView detailView;
    private final android.widget.TextView helpView;
    private final android.widget.TextView menuView;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView actionView;

    /**
     * Collects the 13 bound views under root into an array indexed 0 to 12 and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public ProfileMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        // Routes a variable by its binding id to the matching setter and returns whether this
        // layout has that variable; an unknown id returns false and changes nothing. The value is
        // cast without a check, so a wrong type throws ClassCastException. Null is accepted and
        // later unboxes to false.
        switch(fieldId) {
            case 140 :
                setHomeClickListener((android.view.View.OnClickListener) value);
                return true;

            case 141 :
                setEditable((Boolean) value);
                return true;

            case 41 :
                setDividerVisible((Boolean) value);
                return true;

            case 46 :
                setSearchClickListener((android.view.View.OnClickListener) value);
                return true;

            case 94 :
                setPinned((Boolean) value);
                return true;

            case 58 :
                setHelpClickListener((android.view.View.OnClickListener) value);
                return true;

            case 68 :
                setSelected((Boolean) value);
                return true;

            case 178 :
                setBookmarked((Boolean) value);
                return true;

            case 146 :
                setActive((Boolean) value);
                return true;

            case 145 :
                setItemClickListener((android.view.View.OnClickListener) value);
                return true;

            case 79 :
                setChecked((Boolean) value);
                return true;

            case 2 :
                setBackClickListener((android.view.View.OnClickListener) value);
                return true;

            case 3 :
                setExpanded((Boolean) value);
                return true;

            case 67 :
                setShareClickListener((android.view.View.OnClickListener) value);
                return true;

            case 39 :
                setHighlighted((Boolean) value);
                return true;

            case 172 :
                setDismissible((Boolean) value);
                return true;

            case 87 :
                setSettingsClickListener((android.view.View.OnClickListener) value);
                return true;

            case 38 :
                setMenuClickListener((android.view.View.OnClickListener) value);
                return true;

            case 88 :
                setLocked((Boolean) value);
                return true;

            default:
                return false;
        }
    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so there is
     * never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit left by invalidateAll, means executeBindings
        // still has work to do.
        synchronized(this) {
            if(dirtyFlags != 0)  {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setter that runs during the
        // bind sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local after the lock is released; every block below
        // works from these snapshots.
        View.OnClickListener fifthClickListener = this.fifthClick;
        Boolean sixthOpen1 = this.sixthEnabled;
        Boolean eleventhChecked1 = this.eleventhEnabled;
        View.OnClickListener eighthClickListener = this.eighthClick;
        Boolean ninthChecked1 = this.ninthEnabled;
        View.OnClickListener firstClickListener = this.firstClick;
        Boolean fourthActivated1 = this.fourthEnabled;
        Boolean eighthChecked1 = this.eighthEnabled;
        Boolean firstOpen1 = this.firstEnabled;
        View.OnClickListener secondClickListener = this.secondClick;
        Boolean seventhChecked1 = this.seventhEnabled;
        View.OnClickListener seventhClickListener = this.seventhClick;
        Boolean fifthActivated1 = this.fifthEnabled;
        View.OnClickListener fourthClickListener = this.fourthClick;
        Boolean thirdActivated1 = this.thirdEnabled;
        Boolean tenthOpen1 = this.tenthEnabled;
        View.OnClickListener sixthClickListener = this.sixthClick;
        View.OnClickListener thirdClickListener = this.thirdClick;
        Boolean secondChecked1 = this.secondEnabled;

        // bit 0x80000 marks a full rebind, each lower bit one changed variable
        int sixthOpenVisibility = View.VISIBLE;
        // Editable drives closeView. Example: setEditable(true) sets bit 0x2, the mask 0x80002
        // matches, safeUnbox gives true and the view becomes GONE. False or null leaves it
        // VISIBLE.
        if((dirtyFlags & 0x80002L) != 0) {
            boolean sixthOpenValue = ViewDataBinding.safeUnbox(sixthOpen1);
            if((dirtyFlags & 0x80002L) != 0) {
                if(sixthOpenValue) {
                    // The chosen branch is recorded in a high bit of the local copy only; the
                    // field itself was already cleared above.
                    dirtyFlags |= 2147483648L;
                }
                else {
                    dirtyFlags |= 1073741824L;
                }
            }
            sixthOpenVisibility = sixthOpenValue ? View.GONE : View.VISIBLE;
        }
        Drawable eleventhCheckedBackground = null;
        // DividerVisible picks detailText's background: true loads selectedBackground, while false
        // or null loads unselectedBackground, resolved through that view's own context.
        if((dirtyFlags & 0x80004L) != 0) {
            boolean eleventhCheckedValue = ViewDataBinding.safeUnbox(eleventhChecked1);
            if((dirtyFlags & 0x80004L) != 0) {
                if(eleventhCheckedValue) {
                    dirtyFlags |= 2097152L;
                }
                else {
                    dirtyFlags |= 1048576L;
                }
            }
            if(eleventhCheckedValue) {
                eleventhCheckedBackground = AppCompatResources.getDrawable(detailText.getContext(), DrawableIds.selectedBackground);
            }
            else {
                eleventhCheckedBackground = AppCompatResources.getDrawable(detailText.getContext(), DrawableIds.unselectedBackground);
            }
        }
        Drawable ninthCheckedBackground = null;
        // Pinned picks subtitleText's background by the same rule.
        if((dirtyFlags & 0x80010L) != 0) {
            boolean ninthCheckedValue = ViewDataBinding.safeUnbox(ninthChecked1);
            if((dirtyFlags & 0x80010L) != 0) {
                if(ninthCheckedValue) {
                    dirtyFlags |= 34359738368L;
                }
                else {
                    dirtyFlags |= 17179869184L;
                }
            }
            if(ninthCheckedValue) {
                ninthCheckedBackground = AppCompatResources.getDrawable(subtitleText.getContext(), DrawableIds.selectedBackground);
            }
            else {
                ninthCheckedBackground = AppCompatResources.getDrawable(subtitleText.getContext(), DrawableIds.unselectedBackground);
            }
        }
        int fourthActivatedVisibility = View.VISIBLE;
        // Selected controls helpView, which a true value hides with GONE.
        if((dirtyFlags & 0x80040L) != 0) {
            boolean fourthActivatedValue = ViewDataBinding.safeUnbox(fourthActivated1);
            if((dirtyFlags & 0x80040L) != 0) {
                if(fourthActivatedValue) {
                    dirtyFlags |= 2199023255552L;
                }
                else {
                    dirtyFlags |= 1099511627776L;
                }
            }
            fourthActivatedVisibility = fourthActivatedValue ? View.GONE : View.VISIBLE;
        }
        Drawable eighthCheckedBackground = null;
        // Bookmarked picks footerText's background.
        if((dirtyFlags & 0x80080L) != 0) {
            boolean eighthCheckedValue = ViewDataBinding.safeUnbox(eighthChecked1);
            if((dirtyFlags & 0x80080L) != 0) {
                if(eighthCheckedValue) {
                    dirtyFlags |= 134217728L;
                }
                else {
                    dirtyFlags |= 67108864L;
                }
            }
            if(eighthCheckedValue) {
                eighthCheckedBackground = AppCompatResources.getDrawable(footerText.getContext(), DrawableIds.selectedBackground);
            }
            else {
                eighthCheckedBackground = AppCompatResources.getDrawable(footerText.getContext(), DrawableIds.unselectedBackground);
            }
        }
        int firstOpenVisibility = View.VISIBLE;
        // Active controls menuView. On a full rebind with the value still null, safeUnbox returns
        // false, so the view stays VISIBLE.
        if((dirtyFlags & 0x80100L) != 0) {
            boolean firstOpenValue = ViewDataBinding.safeUnbox(firstOpen1);
            if((dirtyFlags & 0x80100L) != 0) {
                if(firstOpenValue) {
                    dirtyFlags |= 549755813888L;
                }
                else {
                    dirtyFlags |= 274877906944L;
                }
            }
            firstOpenVisibility = firstOpenValue ? View.GONE : View.VISIBLE;
        }
        Drawable seventhCheckedBackground = null;
        // Checked picks titleText's background.
        if((dirtyFlags & 0x80400L) != 0) {
            boolean seventhCheckedValue = ViewDataBinding.safeUnbox(seventhChecked1);
            if((dirtyFlags & 0x80400L) != 0) {
                if(seventhCheckedValue) {
                    dirtyFlags |= 536870912L;
                }
                else {
                    dirtyFlags |= 268435456L;
                }
            }
            if(seventhCheckedValue) {
                seventhCheckedBackground = AppCompatResources.getDrawable(titleText.getContext(), DrawableIds.selectedBackground);
            }
            else {
                seventhCheckedBackground = AppCompatResources.getDrawable(titleText.getContext(), DrawableIds.unselectedBackground);
            }
        }
        int fifthActivatedVisibility = View.VISIBLE;
        // Expanded controls actionView's visibility.
        if((dirtyFlags & 0x81000L) != 0) {
            boolean fifthActivatedValue = ViewDataBinding.safeUnbox(fifthActivated1);
            if((dirtyFlags & 0x81000L) != 0) {
                if(fifthActivatedValue) {
                    dirtyFlags |= 8388608L;
                }
                else {
                    dirtyFlags |= 4194304L;
                }
            }
            fifthActivatedVisibility = fifthActivatedValue ? View.GONE : View.VISIBLE;
        }
        int thirdActivatedVisibility = View.VISIBLE;
        // Highlighted controls backView's visibility.
        if((dirtyFlags & 0x84000L) != 0) {
            boolean thirdActivatedValue = ViewDataBinding.safeUnbox(thirdActivated1);
            if((dirtyFlags & 0x84000L) != 0) {
                if(thirdActivatedValue) {
                    dirtyFlags |= 33554432L;
                }
                else {
                    dirtyFlags |= 16777216L;
                }
            }
            thirdActivatedVisibility = thirdActivatedValue ? View.GONE : View.VISIBLE;
        }
        Drawable tenthOpenBackground = null;
        // Dismissible picks valueText's background.
        if((dirtyFlags & 0x88000L) != 0) {
            boolean tenthOpenValue = ViewDataBinding.safeUnbox(tenthOpen1);
            if((dirtyFlags & 0x88000L) != 0) {
                if(tenthOpenValue) {
                    dirtyFlags |= 137438953472L;
                }
                else {
                    dirtyFlags |= 68719476736L;
                }
            }
            if(tenthOpenValue) {
                tenthOpenBackground = AppCompatResources.getDrawable(valueText.getContext(), DrawableIds.selectedBackground);
            }
            else {
                tenthOpenBackground = AppCompatResources.getDrawable(valueText.getContext(), DrawableIds.unselectedBackground);
            }
        }
        int secondCheckedVisibility = View.VISIBLE;
        // Locked controls subtitleView. Example: setLocked(true) and setSettingsClickListener(l)
        // before one bind leave 0x50000, which matches only 0xc0000 and 0x90000. subtitleView then
        // goes GONE and gets l, while every other view is left as it was.
        if((dirtyFlags & 0xc0000L) != 0) {
            boolean secondCheckedValue = ViewDataBinding.safeUnbox(secondChecked1);
            if((dirtyFlags & 0xc0000L) != 0) {
                if(secondCheckedValue) {
                    dirtyFlags |= 8589934592L;
                }
                else {
                    dirtyFlags |= 4294967296L;
                }
            }
            secondCheckedVisibility = secondCheckedValue ? View.GONE : View.VISIBLE;
        }
        // One listener, the help listener, is attached to all five inherited text views whenever
        // bit 0x20 or the full-rebind bit is set.
        if ((dirtyFlags & 0x80020L) != 0) {
            this.subtitleText.setOnClickListener(firstClickListener);
            this.titleText.setOnClickListener(firstClickListener);
            this.valueText.setOnClickListener(firstClickListener);
            this.detailText.setOnClickListener(firstClickListener);
            this.footerText.setOnClickListener(firstClickListener);
        }
        // Each apply step tests the same mask as the block that computed its value, so it writes
        // only a freshly computed value. Otherwise the default null or VISIBLE would overwrite the
        // view.
        if ((dirtyFlags & 0x80010L) != 0) {
            BindingAdapters.setBackground(subtitleText, ninthCheckedBackground);
        }
        if ((dirtyFlags & 0x80400L) != 0) {
            BindingAdapters.setBackground(titleText, seventhCheckedBackground);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.subtitleView.setVisibility(secondCheckedVisibility);
        }
        // The settings listener goes to subtitleView.
        if ((dirtyFlags & 0x90000L) != 0) {
            this.subtitleView.setOnClickListener(sixthClickListener);
        }
        if ((dirtyFlags & 0x81000L) != 0) {
            this.actionView.setVisibility(fifthActivatedVisibility);
        }
        // The back listener is attached to actionView.
        if ((dirtyFlags & 0x80800L) != 0) {
            this.actionView.setOnClickListener(seventhClickListener);
        }
        // The search listener goes to detailView.
        if ((dirtyFlags & 0x80008L) != 0) {
            this.detailView.setOnClickListener(eighthClickListener);
        }
        if ((dirtyFlags & 0x80100L) != 0) {
            this.menuView.setVisibility(firstOpenVisibility);
        }
        // The item listener goes to menuView.
        if ((dirtyFlags & 0x80200L) != 0) {
            this.menuView.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x84000L) != 0) {
            this.backView.setVisibility(thirdActivatedVisibility);
        }
        // The menu listener is attached to backView.
        if ((dirtyFlags & 0xa0000L) != 0) {
            this.backView.setOnClickListener(thirdClickListener);
        }
        // The share listener goes to helpView.
        if ((dirtyFlags & 0x82000L) != 0) {
            this.helpView.setOnClickListener(fourthClickListener);
        }
        if ((dirtyFlags & 0x80040L) != 0) {
            this.helpView.setVisibility(fourthActivatedVisibility);
        }
        // The home listener goes to closeView.
        if ((dirtyFlags & 0x80001L) != 0) {
            this.closeView.setOnClickListener(fifthClickListener);
        }
        if ((dirtyFlags & 0x80002L) != 0) {
            this.closeView.setVisibility(sixthOpenVisibility);
        }
        if ((dirtyFlags & 0x88000L) != 0) {
            BindingAdapters.setBackground(valueText, tenthOpenBackground);
        }
        if ((dirtyFlags & 0x80004L) != 0) {
            BindingAdapters.setBackground(detailText, eleventhCheckedBackground);
        }
        if ((dirtyFlags & 0x80080L) != 0) {
            BindingAdapters.setBackground(footerText, eighthCheckedBackground);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed. The single 0x80000 bit is part of every
            // mask in executeBindings, so the next pass recomputes and applies every value.
            dirtyFlags = 0x80000L;
        }
        // Schedules the pass rather than running it immediately.
        requestRebind();
    }

    /**
     * Slots 3, 1, 4, 5 and 2 go to the superclass in that order. The casts assume the layout puts
     * a LinearLayout at slot 0 and TextViews in every other slot.
     */
    private ProfileMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // initialize views
        this.subtitleText.setTag(null);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.subtitleView = ((android.widget.TextView) bindings[10]);
        this.subtitleView.setTag(null);
        this.actionView = ((android.widget.TextView) bindings[11]);
        this.actionView.setTag(null);
        this.detailView = ((android.widget.TextView) bindings[12]);
        this.detailView.setTag(null);
        this.menuView = ((android.widget.TextView) bindings[6]);
        this.menuView.setTag(null);
        this.backView = ((android.widget.TextView) bindings[7]);
        this.backView.setTag(null);
        this.helpView = ((android.widget.TextView) bindings[8]);
        this.helpView.setTag(null);
        this.closeView = ((android.widget.TextView) bindings[9]);
        this.closeView.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // This runs last, after every view field is set. It replaces the all-ones value from the
        // dirty-flag initializer with just the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    /**
     * Every setter follows one pattern: store the value, set its own bit under the lock, notify
     * observers with the same id setVariable uses, then request a rebind. Passing an unchanged
     * value still marks the bit and rebinds.
     */
    public void setHomeClickListener(android.view.View.OnClickListener HomeClickListener) {
        this.fifthClick = HomeClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    /**
     * Bit 0x2; the value ends up as closeView's visibility.
     */
    public void setEditable(Boolean Editable) {
        this.sixthEnabled = Editable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setDividerVisible(Boolean DividerVisible) {
        this.eleventhEnabled = DividerVisible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setSearchClickListener(android.view.View.OnClickListener SearchClickListener) {
        this.eighthClick = SearchClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setPinned(Boolean Pinned) {
        this.ninthEnabled = Pinned;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * Bit 0x20; this single listener serves five text views.
     */
    public void setHelpClickListener(android.view.View.OnClickListener HelpClickListener) {
        this.firstClick = HelpClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setSelected(Boolean Selected) {
        this.fourthEnabled = Selected;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setBookmarked(Boolean Bookmarked) {
        this.eighthEnabled = Bookmarked;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setActive(Boolean Active) {
        this.firstEnabled = Active;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setItemClickListener(android.view.View.OnClickListener ItemClickListener) {
        this.secondClick = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    public void setChecked(Boolean Checked) {
        this.seventhEnabled = Checked;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    /**
     * Bit 0x800; the listener ends up on actionView.
     */
    public void setBackClickListener(android.view.View.OnClickListener BackClickListener) {
        this.seventhClick = BackClickListener;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setExpanded(Boolean Expanded) {
        this.fifthEnabled = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setShareClickListener(android.view.View.OnClickListener ShareClickListener) {
        this.fourthClick = ShareClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setHighlighted(Boolean Highlighted) {
        this.thirdEnabled = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setDismissible(Boolean Dismissible) {
        this.tenthEnabled = Dismissible;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    public void setSettingsClickListener(android.view.View.OnClickListener SettingsClickListener) {
        this.sixthClick = SettingsClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Bit 0x20000; the listener ends up on backView.
     */
    public void setMenuClickListener(android.view.View.OnClickListener MenuClickListener) {
        this.thirdClick = MenuClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setLocked(Boolean Locked) {
        this.secondEnabled = Locked;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
