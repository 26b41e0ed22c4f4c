/*
 * Binds three click listeners of a list card to its views. Each setter stores its listener in the
 * base class field, sets one bit of a dirty mask and requests a rebind. executeBindings later
 * takes the mask, clears it, and attaches only the listeners whose bits were set: bit 1 puts the
 * delete listener on avatar, bit 2 the cancel listener on card, and bit 4 the retry listener on
 * label2. The views are found once, in the constructor, through an id-to-slot table.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.R;

/**
 * home2: the row of a user list page (user_list_item, UserListAdapter): a tap on the row, on its
 * menu button (avatar) and on its unblock label (label2) go to the three listeners.
 */
public class CardItemBinding5Impl extends CardItemBinding5 {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 carries no id here
     * and is the one the constructor casts to the CardView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.label1, 6);
        sViewsWithIds.put(R.id.label2, 7);
        sViewsWithIds.put(R.id.badge, 8);
        sViewsWithIds.put(R.id.timeText, 9);
        sViewsWithIds.put(R.id.statusText, 10);
    }

    /**
     * Holds a bit for each listener whose view still needs updating, and is read and written only
     * under synchronized (this). Its start value of -1 is replaced by 0x7 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding5Impl(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: the ten mapped ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CardItemBinding5Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not in slot order, so
        // slot 1 (container) comes before slot 0 (card). The 0 is the number of observed fields,
        // because nothing observable is watched.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (CardView) bindings[0], (TextView) bindings[2],
                (TextView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        // Clears the card's tag. setRootTag then tags the root with this binding so that it can be
        // looked up from the view.
        card.setTag(null);
        setRootTag(root);
        // Sets all three bits so that the first executeBindings attaches every listener, even
        // those that are still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 is all three listener bits (1 | 2 | 4).
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id, so false is returned. Listeners must go through their
        // typed setters.
        return false;
    }

    @Override
    public void setDeleteListener(@Nullable View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setCancelListener(@Nullable View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setRetryListener(@Nullable View.OnClickListener retryListener) {
        this.retryListener = retryListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a setter that runs during binding
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setRetryListener the mask is 0x4, so this check and the next are
        // skipped and only label2 is updated.
        if ((dirtyFlags & 0x1L) != 0) {
            avatar.setOnClickListener(deleteListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A null listener removes any earlier click handler from the card.
            card.setOnClickListener(cancelListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            label2.setOnClickListener(retryListener);
        }
    }
}
