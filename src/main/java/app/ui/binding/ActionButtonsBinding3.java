/*
 * Binds five click listeners and four Boolean visibility flags onto five TextView buttons inside a
 * LinearLayout row. Each setter stores its value, sets one bit in dirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears those bits and writes only to
 * views whose inputs changed. Bit 512 stands for a full refresh, so invalidateAll, which the
 * constructor calls, makes every view take its current value. Listener and view names do not line
 * up one to one: primaryButton receives cancelClick, quaternaryButton receives primaryClick,
 * tertiaryButton follows quaternaryVisible and quaternaryButton follows tertiaryVisible.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionButtonsBinding3 extends ActionButtonsBindingBase {

    /**
     * Null because the layout includes no other layouts; mapBindings receives it as is.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Null, so mapBindings has no extra id-to-index table and fills only the indexed slots.
     */
    private static final SparseIntArray viewsWithIds = null;

    /**
     * One bit per variable: 1 primaryClick, 2 secondaryClick, 4 cancelClick, 8 tertiaryClick, 16
     * primaryVisible, 32 tertiaryVisible, 64 confirmClick, 128 secondaryVisible and 256
     * quaternaryVisible, with 512 for a full refresh. Setters, invalidateAll and executeBindings
     * touch it under this object's lock.
     */
    private long dirtyFlags;

    /**
     * Wrapping button row.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Takes cancelClick as its listener and is hidden when primaryVisible is true.
     */
    @NonNull
    private final TextView primaryButton;

    /**
     * Takes confirmClick; its visibility follows secondaryVisible.
     */
    @NonNull
    private final TextView confirmButton;

    /**
     * Takes tertiaryClick; its visibility follows quaternaryVisible.
     */
    @NonNull
    private final TextView tertiaryButton;

    /**
     * Takes primaryClick; its visibility follows tertiaryVisible.
     */
    @NonNull
    private final TextView quaternaryButton;

    /**
     * Takes secondaryClick only; no variable drives its visibility.
     */
    @NonNull
    private final TextView secondaryButton;

    /**
     * mapBindings collects six views into an array whose indexes the private constructor reads,
     * with index 0 being the root LinearLayout.
     */
    public ActionButtonsBinding3(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 6, includedLayouts, viewsWithIds));
    }

    /**
     * True while any bit, including the full-refresh bit, waits for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: bit 512 alone satisfies every mask in executeBindings, so
        // other pending bits add nothing.
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        // Schedules executeBindings, which, with only bit 512 set, rewrites every listener and
        // visibility.
        requestRebind();
    }

    /**
     * The base is given 0 observable local fields, so there is no slot to report and no rebind
     * ever starts from here.
     */
    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    /**
     * Routes a numeric variable id to its setter; each id equals the one that setter passes to
     * notifyPropertyChanged. An unknown id returns false so the caller can tell the layout has no
     * such variable, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int id, Object object) {
        boolean variableSet = true;
        if (7 == id) {
            this.setPrimaryClick((View.OnClickListener) object);
        } else if (78 == id) {
            this.setSecondaryClick((View.OnClickListener) object);
        } else if (147 == id) {
            this.setCancelClick((View.OnClickListener) object);
        } else if (184 == id) {
            this.setTertiaryClick((View.OnClickListener) object);
        } else if (82 == id) {
            this.setPrimaryVisible((Boolean) object);
        } else if (80 == id) {
            this.setTertiaryVisible((Boolean) object);
        } else if (121 == id) {
            this.setConfirmClick((View.OnClickListener) object);
        } else if (81 == id) {
            this.setSecondaryVisible((Boolean) object);
        } else if (83 == id) {
            this.setQuaternaryVisible((Boolean) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify
     * observers with the id setVariable uses, then request a rebind, so calls made before the pass
     * runs all land in one set of flags. This one sets bit 1, which reaches quaternaryButton.
     */
    public void setPrimaryClick(@Nullable View.OnClickListener value) {
        this.primaryClick = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 2; reaches secondaryButton's listener.
     */
    public void setSecondaryClick(@Nullable View.OnClickListener value) {
        this.secondaryClick = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Bit 32; a true value later hides quaternaryButton.
     */
    public void setTertiaryVisible(@Nullable Boolean value) {
        this.tertiaryVisible = value;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Bit 128; drives confirmButton's visibility.
     */
    public void setSecondaryVisible(@Nullable Boolean value) {
        this.secondaryVisible = value;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Bit 16; a true value later hides primaryButton.
     */
    public void setPrimaryVisible(@Nullable Boolean value) {
        this.primaryVisible = value;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 256; drives tertiaryButton's visibility.
     */
    public void setQuaternaryVisible(@Nullable Boolean value) {
        this.quaternaryVisible = value;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Bit 64; reaches confirmButton's listener.
     */
    public void setConfirmClick(@Nullable View.OnClickListener value) {
        this.confirmClick = value;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(121);
        super.requestRebind();
    }

    /**
     * Bit 4; reaches primaryButton's listener.
     */
    public void setCancelClick(@Nullable View.OnClickListener value) {
        this.cancelClick = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    /**
     * Bit 8; reaches tertiaryButton's listener.
     */
    public void setTertiaryClick(@Nullable View.OnClickListener value) {
        this.tertiaryClick = value;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass raises a
        // fresh bit for the next pass instead of having it wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read after the flags are taken, so a value set later raises its bit again and
        // is applied on the next pass.
        View.OnClickListener primaryClick = this.primaryClick;
        View.OnClickListener secondaryClick = this.secondaryClick;
        View.OnClickListener cancelClick = this.cancelClick;
        View.OnClickListener tertiaryClick = this.tertiaryClick;
        Boolean primaryVisible = this.primaryVisible;
        Boolean tertiaryVisible = this.tertiaryVisible;
        View.OnClickListener confirmClick = this.confirmClick;
        Boolean secondaryVisible = this.secondaryVisible;
        Boolean quaternaryVisible = this.quaternaryVisible;
        // 0x210 is primaryVisible's bit 16 plus bit 512. safeUnbox turns null into false; true
        // maps to 8 (View.GONE) and false to 0 (View.VISIBLE). Example: setPrimaryVisible(true)
        // sets bit 16, primaryDirty is 16, primaryVisibility becomes 8 and primaryButton is
        // hidden.
        long primaryDirty = dirtyFlags & 0x210L;
        int goneVisibility = 8;
        int primaryVisibility;
        if (primaryDirty != 0L) {
            boolean primaryVisibleValue = ViewDataBinding.safeUnbox(primaryVisible);
            if (primaryDirty != 0L) {
                dirtyFlags |= primaryVisibleValue ? 8192L : 4096L;
            }
            if (primaryVisibleValue) {
                primaryVisibility = 8;
            } else {
                primaryVisibility = 0;
            }
        } else {
            // Not applied, because setVisibility below is guarded by the same mask.
            primaryVisibility = 0;
        }
        // 0x220 is tertiaryVisible's bit 32 with bit 512; the result goes to quaternaryButton.
        long tertiaryDirty = dirtyFlags & 0x220L;
        int tertiaryVisibility;
        if (tertiaryDirty != 0L) {
            boolean tertiaryVisibleValue = ViewDataBinding.safeUnbox(tertiaryVisible);
            if (tertiaryDirty != 0L) {
                dirtyFlags |= tertiaryVisibleValue ? 32768L : 16384L;
            }
            if (tertiaryVisibleValue) {
                tertiaryVisibility = 8;
            } else {
                tertiaryVisibility = 0;
            }
        } else {
            tertiaryVisibility = 0;
        }
        // 0x280 is secondaryVisible's bit 128 with bit 512; the result goes to confirmButton.
        long secondaryDirty = dirtyFlags & 0x280L;
        int secondaryVisibility;
        if (secondaryDirty != 0L) {
            boolean secondaryVisibleValue = ViewDataBinding.safeUnbox(secondaryVisible);
            if (secondaryDirty != 0L) {
                dirtyFlags |= secondaryVisibleValue ? 2048L : 1024L;
            }
            if (secondaryVisibleValue) {
                secondaryVisibility = 8;
            } else {
                secondaryVisibility = 0;
            }
        } else {
            secondaryVisibility = 0;
        }
        // 0x300 is quaternaryVisible's bit 256 with bit 512; the result goes to tertiaryButton.
        long quaternaryDirty = dirtyFlags & 0x300L;
        int quaternaryVisibility;
        if (quaternaryDirty != 0L) {
            boolean quaternaryVisibleValue = ViewDataBinding.safeUnbox(quaternaryVisible);
            if (quaternaryDirty != 0L) {
                dirtyFlags |= quaternaryVisibleValue ? 131072L : 65536L;
            }
            // Same rule as the other flags: true gives View.GONE (8), and false or null gives
            // View.VISIBLE.
            quaternaryVisibility = !quaternaryVisibleValue ? 0 : goneVisibility;
        } else {
            quaternaryVisibility = 0;
        }
        // Each view write is gated on its variable's bit or the full-refresh bit. For example,
        // 0x204 is cancelClick's bit 4 plus 512, so only a new cancel listener or a full refresh
        // touches primaryButton's listener.
        if ((dirtyFlags & 0x204L) != 0L) {
            this.primaryButton.setOnClickListener(cancelClick);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            this.primaryButton.setVisibility(primaryVisibility);
        }
        if ((0x240L & dirtyFlags) != 0L) {
            this.confirmButton.setOnClickListener(confirmClick);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            this.confirmButton.setVisibility(secondaryVisibility);
        }
        if ((0x208L & dirtyFlags) != 0L) {
            this.tertiaryButton.setOnClickListener(tertiaryClick);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            this.tertiaryButton.setVisibility(quaternaryVisibility);
        }
        // 0x201 is primaryClick's bit 1, which goes to quaternaryButton.
        if ((0x201L & dirtyFlags) != 0L) {
            this.quaternaryButton.setOnClickListener(primaryClick);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            this.quaternaryButton.setVisibility(tertiaryVisibility);
        }
        // secondaryButton gets no visibility write; only its listener is bound.
        if ((dirtyFlags & 0x202L) != 0L) {
            this.secondaryButton.setOnClickListener(secondaryClick);
        }
    }

    private ActionButtonsBinding3(DataBindingComponent bindingComponent, View root, @NonNull Object[] fields) {
        // Local field count 0 matches onFieldChange, which has no slots to handle.
        super(bindingComponent, root, 0);
        // -1 marks everything pending until invalidateAll below replaces it with 512.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) fields[0];
        // setTag(null) removes the tag mapBindings used to locate each view, now that the view is
        // held in a field.
        this.rootLayout.setTag(null);
        this.primaryButton = (TextView) fields[1];
        this.primaryButton.setTag(null);
        this.confirmButton = (TextView) fields[2];
        this.confirmButton.setTag(null);
        this.tertiaryButton = (TextView) fields[3];
        this.tertiaryButton.setTag(null);
        this.quaternaryButton = (TextView) fields[4];
        this.quaternaryButton.setTag(null);
        this.secondaryButton = (TextView) fields[5];
        this.secondaryButton.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        this.setRootTag(root);
        // Schedules the first pass so every button gets its listener and visibility from the
        // current values.
        this.invalidateAll();
    }
}
