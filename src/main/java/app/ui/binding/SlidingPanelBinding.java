/*
 * Binds eight click listeners to one image and seven panels of a sliding pane layout. Each setter
 * stores its listener, sets its own dirty bit and requests a rebind. executeBindings then takes a
 * snapshot of the bits, clears them and reattaches only the listeners whose bit, or the 0x200
 * all-bit, is set. Nothing is observed, so onFieldChange always returns false, and the details
 * model is only stored. The private constructor passes the fragment container and root pane to
 * PlayerControlsBindingBase and finishes with invalidateAll, so every listener is applied once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.R;
import app.assistant.TaggedViewModel;

public class SlidingPanelBinding extends PlayerControlsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // details_frame is found by id into slot 9, after the root in slot 0 and the eight tagged
        // views in slots 1 to 8. This is why mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.details_frame, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView firstImage;
    @NonNull
    private final android.widget.RelativeLayout firstPanel;
    @NonNull
    private final android.widget.RelativeLayout secondPanel;
    @NonNull
    private final android.widget.RelativeLayout thirdPanel;
    @NonNull
    private final android.widget.RelativeLayout fourthPanel;
    @NonNull
    private final android.widget.RelativeLayout fifthPanel;
    @NonNull
    private final android.widget.RelativeLayout sixthPanel;
    @NonNull
    private final android.widget.RelativeLayout seventhPanel;
    /* dirty flag bits
        0x1L: closeClickListener
        0x2L: menuClickListener
        0x4L: shareClickListener
        0x8L: moreClickListener
        0x10L: retryClickListener
        0x20L: infoClickListener
        0x40L: backClickListener
        0x100L: settingsClickListener
        0x200L: all
    */
    private long dirtyFlags = -1;

    public SlidingPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x200. Every mask in executeBindings includes that
                // bit, so all eight listeners are set again on the next pass.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The constructor registers zero local fields and nothing is observed, so there is never a
        // field change to act on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue)  {
        boolean variableSet = true;
        // Ids 72, 127, 99, 129, 34, 115, 64 and 161 go to the eight listener setters, and 193 goes
        // to setDetailsModel. A value of the wrong type fails at the cast with ClassCastException.
        // An unknown id returns false without changing any state.
        if (72 == variableId) {
            setCloseClickListener((android.view.View.OnClickListener) variableValue);
        }
        else if (127 == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variableValue);
        }
        else if (99 == variableId) {
            setShareClickListener((android.view.View.OnClickListener) variableValue);
        }
        else if (129 == variableId) {
            setMoreClickListener((android.view.View.OnClickListener) variableValue);
        }
        else if (34 == variableId) {
            setRetryClickListener((android.view.View.OnClickListener) variableValue);
        }
        else if (115 == variableId) {
            setInfoClickListener((android.view.View.OnClickListener) variableValue);
        }
        else if (64 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variableValue);
        }
        else if (193 == variableId) {
            setDetailsModel((TaggedViewModel) variableValue);
        }
        else if (161 == variableId) {
            setSettingsClickListener((android.view.View.OnClickListener) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Sets the variable value for {@code retryClickListener}.
     */
    @Override
    public void setRetryClickListener(@Nullable android.view.View.OnClickListener retryClickListener) {
        // Stores the listener first and then sets the bit under the lock, so executeBindings,
        // which reads the fields after clearing the flags, sees the new listener. Bit 0x10 reaches
        // seventhPanel through the 0x210 mask.
        this.retryClickListener = retryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Sets the variable value for {@code backClickListener}.
     */
    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener backClickListener) {
        // Bit 0x40 matches only the 0x240 mask, so only thirdPanel's listener is replaced.
        this.backClickListener = backClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Sets the variable value for {@code closeClickListener}.
     */
    @Override
    public void setCloseClickListener(@Nullable android.view.View.OnClickListener closeClickListener) {
        // Bit 0x1 matches only the 0x201 mask, so only firstImage is updated.
        this.closeClickListener = closeClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Sets the variable value for {@code shareClickListener}.
     */
    @Override
    public void setShareClickListener(@Nullable android.view.View.OnClickListener shareClickListener) {
        // Bit 0x4 matches only the 0x204 mask, which updates sixthPanel.
        this.shareClickListener = shareClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    /**
     * Sets the variable value for {@code infoClickListener}.
     */
    @Override
    public void setInfoClickListener(@Nullable android.view.View.OnClickListener infoClickListener) {
        // Bit 0x20 matches only the 0x220 mask, which updates firstPanel.
        this.infoClickListener = infoClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    /**
     * Sets the variable value for {@code menuClickListener}.
     */
    @Override
    public void setMenuClickListener(@Nullable android.view.View.OnClickListener menuClickListener) {
        // Bit 0x2 matches only the 0x202 mask, which updates fifthPanel.
        this.menuClickListener = menuClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    /**
     * Sets the variable value for {@code moreClickListener}.
     */
    @Override
    public void setMoreClickListener(@Nullable android.view.View.OnClickListener moreClickListener) {
        // Bit 0x8 matches only the 0x208 mask, which updates secondPanel.
        this.moreClickListener = moreClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    /**
     * Sets the variable value for {@code settingsClickListener}.
     */
    @Override
    public void setSettingsClickListener(@Nullable android.view.View.OnClickListener settingsClickListener) {
        // Bit 0x100 is the one listener bit outside the low byte, so fourthPanel is guarded by
        // 0x300 rather than a 0x2xx mask.
        this.settingsClickListener = settingsClickListener;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    /**
     * Sets the variable value for {@code detailsModel}; it is not used by the layout.
     */
    @Override
    public void setDetailsModel(@Nullable TaggedViewModel detailsModel) {
        // Only stores the model. No dirty bit, property notification or rebind follows, and
        // executeBindings never reads it.
        this.detailsModel = detailsModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so a setter that runs during the pass
        // leaves its bit set for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied to locals after the flags are taken. A listener stored during the pass
        // is either picked up here or applied again on the next pass.
        android.view.View.OnClickListener closeClickListener = this.closeClickListener;
        android.view.View.OnClickListener menuClickListener = this.menuClickListener;
        android.view.View.OnClickListener shareClickListener = this.shareClickListener;
        android.view.View.OnClickListener moreClickListener = this.moreClickListener;
        android.view.View.OnClickListener retryClickListener = this.retryClickListener;
        android.view.View.OnClickListener infoClickListener = this.infoClickListener;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener settingsClickListener = this.settingsClickListener;
        // Each guard pairs one listener bit with 0x200; for example, setMenuClickListener sets
        // 0x2, only 0x202 matches, and only fifthPanel is touched. A null listener is passed on as
        // is, which clears that view's click listener.
        if ((dirtyFlags & 0x201L) != 0) {
            this.firstImage.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.firstPanel.setOnClickListener(infoClickListener);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.secondPanel.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.thirdPanel.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.fourthPanel.setOnClickListener(settingsClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.fifthPanel.setOnClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.sixthPanel.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.seventhPanel.setOnClickListener(retryClickListener);
        }
    }

    private SlidingPanelBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local field slots because nothing is observed. It also passes the
        // details_frame FragmentContainerView from slot 9 and the SlidingPaneLayout root from slot
        // 0.
        super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[0]
            );
        // Each tagged view is cast from its slot and then has its tag cleared.
        this.firstImage = (android.widget.ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.firstPanel = (android.widget.RelativeLayout) bindings[2];
        this.firstPanel.setTag(null);
        this.secondPanel = (android.widget.RelativeLayout) bindings[3];
        this.secondPanel.setTag(null);
        this.thirdPanel = (android.widget.RelativeLayout) bindings[4];
        this.thirdPanel.setTag(null);
        this.fourthPanel = (android.widget.RelativeLayout) bindings[5];
        this.fourthPanel.setTag(null);
        this.fifthPanel = (android.widget.RelativeLayout) bindings[6];
        this.fifthPanel.setTag(null);
        this.sixthPanel = (android.widget.RelativeLayout) bindings[7];
        this.sixthPanel.setTag(null);
        this.seventhPanel = (android.widget.RelativeLayout) bindings[8];
        this.seventhPanel.setTag(null);
        // slidingPanel is a superclass field, and its tag is cleared the same way as the views
        // above.
        this.slidingPanel.setTag(null);
        setRootTag(root);
        // Last step: sets 0x200 and schedules the first rebind once every view field is assigned.
        invalidateAll();
    }
}
