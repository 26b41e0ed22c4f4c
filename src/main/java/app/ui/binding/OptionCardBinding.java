/*
 * Binds a CardView holding a title view and seven TextView actions to plain values. Boolean flags
 * decide whether text1 to text6 are shown or gone and whether text3 and text4 are enabled, and
 * click listeners go to text1 to text7 and the title. Each tracked setter stores its value, sets
 * one bit in dirtyFlags and requests a rebind. executeBindings then takes the bits under the lock
 * and updates only the views whose own bit, or the full-rebind bit 0x200000, is set. setVariable
 * routes variable ids to the setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Data-binding implementation for a card of text actions.
 *
 * <p>Each action has its own click listener; most of them can be hidden and
 * two of them can be disabled.</p>
 */
public class OptionCardBinding extends MenuBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Hide flags use bits 0x4 (first), 0x8 (second), 0x20 (fourth), 0x40 (third), 0x10000 (fifth)
     * and 0x100000 (sixth). Enabled flags use 0x1000 (fourth) and 0x8000 (third). Listeners use
     * 0x2, 0x10, 0x80, 0x100, 0x400, 0x4000, 0x20000 and 0x40000, and 0x200000 requests a full
     * rebind. Starting at -1 keeps every bit set until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final CardView card;
    private final TextView text1;
    private final TextView text2;
    private final TextView text3;
    private final TextView text4;
    private final TextView text5;
    private final TextView text6;
    private final TextView text7;
    private View.OnClickListener primaryClickListener;
    private View.OnClickListener secondaryClickListener;
    public OptionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 9 views: the card at index 0, the title at index 1, and text1 to
        // text7 at indices 2 to 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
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
                // Every apply block in executeBindings includes 0x200000 in its mask, so this
                // single bit refreshes all views.
                dirtyFlags = 0x200000L;
        };
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so every callback is reported as no
        // change.
        return false;
    }
    @Override
    public boolean setVariable(int type, Object value) {
        // Each id is the one its setter passes to notifyPropertyChanged, where the setter does so.
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        switch (type) {
        case 74 :
            setPrimaryClickListener((android.view.View.OnClickListener) value);
            return true;
        case 109 :
            setCardClickListener((android.view.View.OnClickListener) value);
            return true;
        case 3 :
            setFirstHidden((java.lang.Boolean) value);
            return true;
        case 76 :
            setSecondHidden((java.lang.Boolean) value);
            return true;
        case 105 :
            setFourthClickListener((android.view.View.OnClickListener) value);
            return true;
        case 104 :
            setFourthHidden((java.lang.Boolean) value);
            return true;
        case 49 :
            setThirdHidden((java.lang.Boolean) value);
            return true;
        case 77 :
            setSecondClickListener((android.view.View.OnClickListener) value);
            return true;
        case 50 :
            setThirdClickListener((android.view.View.OnClickListener) value);
            return true;
        case 60 :
            setShowBannerFlag((java.lang.Boolean) value);
            return true;
        case 143 :
            setFifthClickListener((android.view.View.OnClickListener) value);
            return true;
        case 73 :
            setShowFooterFlag((java.lang.Boolean) value);
            return true;
        case 103 :
            setFourthEnabled((java.lang.Boolean) value);
            return true;
        case 62 :
            setSecondaryClickListener((android.view.View.OnClickListener) value);
            return true;
        case 57 :
            setSeventhClickListener((android.view.View.OnClickListener) value);
            return true;
        case 48 :
            setThirdEnabled((java.lang.Boolean) value);
            return true;
        case 108 :
            setFifthHidden((java.lang.Boolean) value);
            return true;
        case 188 :
            setSixthClickListener((android.view.View.OnClickListener) value);
            return true;
        case 4 :
            setFirstClickListener((android.view.View.OnClickListener) value);
            return true;
        case 61 :
            setShowLogoutFlag((java.lang.Boolean) value);
            return true;
        case 187 :
            setSixthHidden((java.lang.Boolean) value);
            return true;
        }
        return false;
    }
    /**
     * Stored in showHeaderFlag and marked by bit 0x4; true hides text1.
     */
    public void setFirstHidden(Boolean params) {
        this.showHeaderFlag = params;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stored in headerClickListener and marked by bit 0x40000; it is attached to text1.
     */
    public void setFirstClickListener(View.OnClickListener params) {
        this.headerClickListener = params;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stored in showDividerFlag and marked by bit 0x8000; it sets text3's enabled state, and null
     * leaves text3 disabled.
     */
    public void setThirdEnabled(Boolean params) {
        this.showDividerFlag = params;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Stored in showHelpFlag and marked by bit 0x40; true hides text3.
     */
    public void setThirdHidden(Boolean params) {
        this.showHelpFlag = params;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Stored in settingsClickListener and marked by bit 0x100; it is attached to text3.
     */
    public void setThirdClickListener(View.OnClickListener params) {
        this.settingsClickListener = params;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Stored in shareClickListener and marked by bit 0x4000; it is attached to text7.
     */
    public void setSeventhClickListener(View.OnClickListener params) {
        this.shareClickListener = params;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setShowBannerFlag(Boolean params) {
        this.showBannerFlag = params;
    }
    public void setShowLogoutFlag(Boolean params) {
        this.showLogoutFlag = params;
    }
    public void setSecondaryClickListener(View.OnClickListener params) {
        this.secondaryClickListener = params;
    }
    public void setShowFooterFlag(Boolean params) {
        this.showFooterFlag = params;
    }
    public void setPrimaryClickListener(View.OnClickListener params) {
        this.primaryClickListener = params;
    }
    /**
     * Stored in showSettingsFlag and marked by bit 0x8; true hides text2.
     */
    public void setSecondHidden(Boolean params) {
        this.showSettingsFlag = params;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Stored in menuItemClickListener and marked by bit 0x80; it is attached to text2.
     */
    public void setSecondClickListener(View.OnClickListener params) {
        this.menuItemClickListener = params;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Stored in showBadgeFlag and marked by bit 0x1000; it sets text4's enabled state.
     */
    public void setFourthEnabled(Boolean params) {
        this.showBadgeFlag = params;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Stored in showShareFlag and marked by bit 0x20; true hides text4.
     */
    public void setFourthHidden(Boolean params) {
        this.showShareFlag = params;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Stored in logoutClickListener and marked by bit 0x10; it is attached to text4.
     */
    public void setFourthClickListener(View.OnClickListener params) {
        this.logoutClickListener = params;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    /**
     * Stored in showRateFlag and marked by bit 0x10000; true hides text5.
     */
    public void setFifthHidden(Boolean params) {
        this.showRateFlag = params;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock; setter calls made after this point set
        // bits for the next pass.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every variable is copied into a local once, so the whole pass works from one snapshot
        // even if a setter runs meanwhile.
        android.view.View.OnClickListener rateClickListener = this.rateClickListener;
        java.lang.Boolean showHeaderFlag = this.showHeaderFlag;
        java.lang.Boolean showSettingsFlag = this.showSettingsFlag;
        android.view.View.OnClickListener logoutClickListener = this.logoutClickListener;
        java.lang.Boolean showShareFlag = this.showShareFlag;
        java.lang.Boolean showHelpFlag = this.showHelpFlag;
        android.view.View.OnClickListener menuItemClickListener = this.menuItemClickListener;
        android.view.View.OnClickListener settingsClickListener = this.settingsClickListener;
        android.view.View.OnClickListener aboutClickListener = this.aboutClickListener;
        java.lang.Boolean showBadgeFlag = this.showBadgeFlag;
        android.view.View.OnClickListener shareClickListener = this.shareClickListener;
        java.lang.Boolean showDividerFlag = this.showDividerFlag;
        java.lang.Boolean showRateFlag = this.showRateFlag;
        android.view.View.OnClickListener feedbackClickListener = this.feedbackClickListener;
        android.view.View.OnClickListener headerClickListener = this.headerClickListener;
        java.lang.Boolean showFeedbackFlag = this.showFeedbackFlag;
        boolean firstHidden = false;
        int firstVisibility = 0;
        int firstGone = 0;
        boolean fourthHidden = false;
        int fourthVisibility = 0;
        int thirdGone = 0;
        boolean thirdHidden = false;
        int thirdVisibility = 0;
        boolean fourthEnabled = false;
        boolean thirdEnabled = false;
        int sixthVisibility = 0;
        int sixthGone = 0;
        boolean sixthHidden = false;
        // Mask 0x200004 recomputes the value after setFirstHidden or on a full rebind. Example:
        // showHeaderFlag true gives firstHidden true and firstVisibility 8 (View.GONE); false or
        // null gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x200004L) != 0) {
        firstGone = 8;
            firstHidden = androidx.databinding.ViewDataBinding.safeUnbox(showHeaderFlag);
        if((dirtyFlags & 0x200004L) != 0) {
            if(firstHidden) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        firstVisibility = (firstHidden) ? (firstGone) : 0;
        }
        boolean secondHidden = false;
        int secondVisibility = 0;
        int secondGone = 0;
        if ((dirtyFlags & 0x200008L) != 0) {
        secondGone = 8;
            secondHidden = androidx.databinding.ViewDataBinding.safeUnbox(showSettingsFlag);
        if((dirtyFlags & 0x200008L) != 0) {
            if(secondHidden) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        secondVisibility = (secondHidden) ? (secondGone) : 0;
        }
        // Same rule for text4, using bit 0x20 and the literal 8.
        if ((dirtyFlags & 0x200020L) != 0) {
            fourthHidden = androidx.databinding.ViewDataBinding.safeUnbox(showShareFlag);
        if((dirtyFlags & 0x200020L) != 0) {
            if(fourthHidden) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        fourthVisibility = (fourthHidden) ? (8) : 0;
        }
        if ((dirtyFlags & 0x200040L) != 0) {
        thirdGone = 8;
            thirdHidden = androidx.databinding.ViewDataBinding.safeUnbox(showHelpFlag);
        if((dirtyFlags & 0x200040L) != 0) {
            if(thirdHidden) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        thirdVisibility = (thirdHidden) ? (thirdGone) : 0;
        }
        // showBadgeFlag only sets the enabled state, never visibility. safeUnbox makes null false,
        // so text4 stays disabled until the flag is set to true.
        if ((dirtyFlags & 0x201000L) != 0) {
            fourthEnabled = androidx.databinding.ViewDataBinding.safeUnbox(showBadgeFlag);
        }
        // Same for text3 with showDividerFlag and bit 0x8000.
        if ((dirtyFlags & 0x208000L) != 0) {
            thirdEnabled = androidx.databinding.ViewDataBinding.safeUnbox(showDividerFlag);
        }
        boolean fifthHidden = false;
        int fifthVisibility = 0;
        int fifthGone = 0;
        if ((dirtyFlags & 0x210000L) != 0) {
        fifthGone = 8;
            fifthHidden = androidx.databinding.ViewDataBinding.safeUnbox(showRateFlag);
        if((dirtyFlags & 0x210000L) != 0) {
            if(fifthHidden) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        fifthVisibility = (fifthHidden) ? (fifthGone) : 0;
        }
        // 0x300000 is the sixth-hidden bit 0x100000 plus the full-rebind bit.
        if ((dirtyFlags & 0x300000L) != 0) {
        sixthGone = 8;
            sixthHidden = androidx.databinding.ViewDataBinding.safeUnbox(showFeedbackFlag);
        if((dirtyFlags & 0x300000L) != 0) {
            if(sixthHidden) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        sixthVisibility = ((sixthHidden) ? (sixthGone) : (0));
        }
        // Views are written only after all values are computed, and each write uses the same mask
        // that computed its value.
        if ((dirtyFlags & 0x200004L) != 0) {
            this.text1.setVisibility(firstVisibility);
        }
        // Listener masks pair 0x200000 with the setter's bit, so a listener set to null is removed
        // from its view on the next pass.
        if ((dirtyFlags & 0x240000L) != 0) {
            this.text1.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0x200080L) != 0) {
            this.text2.setOnClickListener(menuItemClickListener);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            this.text2.setVisibility(secondVisibility);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            this.text3.setVisibility(thirdVisibility);
        }
        if ((dirtyFlags & 0x200100L) != 0) {
            this.text3.setOnClickListener(settingsClickListener);
        }
        if ((dirtyFlags & 0x208000L) != 0) {
            this.text3.setEnabled(thirdEnabled);
        }
        if ((dirtyFlags & 0x200020L) != 0) {
            this.text4.setVisibility(fourthVisibility);
        }
        if ((dirtyFlags & 0x200010L) != 0) {
            this.text4.setOnClickListener(logoutClickListener);
        }
        if ((dirtyFlags & 0x201000L) != 0) {
            this.text4.setEnabled(fourthEnabled);
        }
        if ((dirtyFlags & 0x210000L) != 0) {
            this.text5.setVisibility(fifthVisibility);
        }
        // text5 receives the listener from setCardClickListener, bit 0x2.
        if ((dirtyFlags & 0x200002L) != 0) {
            this.text5.setOnClickListener(rateClickListener);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            this.text6.setVisibility(sixthVisibility);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
            this.text6.setOnClickListener(feedbackClickListener);
        }
        if ((dirtyFlags & 0x204000L) != 0) {
            this.text7.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x200400L) != 0) {
            // titleView is the view from the base class. It receives the listener from
            // setFifthClickListener, bit 0x400.
            this.titleView.setOnClickListener(aboutClickListener);
        }
    }
    /**
     * Stored in rateClickListener and marked by bit 0x2; it is attached to text5.
     */
    public void setCardClickListener(View.OnClickListener params) {
        this.rateClickListener = params;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setFifthClickListener(View.OnClickListener params) {
        this.aboutClickListener = params;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    /**
     * Stored in showFeedbackFlag and marked by bit 0x100000; true hides text6.
     */
    public void setSixthHidden(Boolean params) {
        this.showFeedbackFlag = params;
        synchronized(this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    /**
     * Stored in feedbackClickListener and marked by bit 0x20000; it is attached to text6.
     */
    public void setSixthClickListener(View.OnClickListener params) {
        this.feedbackClickListener = params;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    private OptionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument, 0, is the local field count: this binding observes no fields.
        // bindings[1] is passed up to the base class, which holds it as titleView.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The indices follow the view order from mapBindings; index 0 is the card that forms the
        // root.
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.text1 = (TextView) bindings[2];
        this.text1.setTag(null);
        this.text2 = (TextView) bindings[3];
        this.text2.setTag(null);
        this.text3 = (TextView) bindings[4];
        this.text3.setTag(null);
        this.text4 = (TextView) bindings[5];
        this.text4.setTag(null);
        this.text5 = (TextView) bindings[6];
        this.text5.setTag(null);
        this.text6 = (TextView) bindings[7];
        this.text6.setTag(null);
        this.text7 = (TextView) bindings[8];
        this.text7.setTag(null);
        // Tags are cleared on all nine views before setRootTag links the root to this binding.
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass applies every view with all values null: text1 to text6
        // visible, text3 and text4 disabled, and no click listeners.
        invalidateAll();
    }
}
