package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.n_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.G_2;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import listing.ListViewModel;
import textbinding.TextBindingAdapter;

/**
 * Header binding. Dirty bits: 1 title data, 2 primary listener, 4 item, 8 secondary listener, 16
 * full rebind.
 */
public class HeaderBinding2 extends RecyclerListBinding2 {
    
    private static final n_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;
    private final TextView mTitleText;
    private final RelativeLayout mBackButton;
    private final RelativeLayout mMoreButton;

    public HeaderBinding2(e_2 component, View root) {
        // 5 views are scanned, matching bindings[0] to bindings[4] in the private constructor.
        this(component, root, n_2.G(component,
                root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean H(int index, Object ref, int id) {
        switch (index) {
            case 0:
                return onChangeTitleData((G_2) ref, id);
        }
        return false;
    }

    private boolean onChangeTitleData(G_2 data, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean B() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            // 16 is the full-rebind bit, present in each mask used by o(): 21, 18 and 24.
            mDirtyFlags = 16;
        }
        L();
    }

    @Override
    public boolean T(int id, Object src) {
        // Ids 18, 193 and 152 are this layout's variable ids. Any other id returns false.
        if (18 == id) {
            setPrimaryClickListener((View.OnClickListener) src);
        } else if (193 == id) {
            setItem((ListViewModel) src);
        } else if (152 == id) {
            setSecondaryClickListener((View.OnClickListener) src);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPrimaryClickListener(View.OnClickListener data) {
        this.onPrimaryClickListener = data;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        h(18);
        super.L();
    }

    @Override
    public void setItem(ListViewModel data) {
        this.item = data;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        h(193);
        super.L();
    }

    @Override
    public void setSecondaryClickListener(View.OnClickListener data) {
        this.onSecondaryClickListener = data;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        h(152);
        super.L();
    }

    @Override
    protected void o() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener primaryListener = this.onPrimaryClickListener;
        ListViewModel item = this.item;
        View.OnClickListener secondaryListener = this.onSecondaryClickListener;
        String title = null;
        // 21 = title data (1) | item (4) | full rebind (16). A new item must re-observe its title.
        if ((dirtyFlags & 21) != 0) {
            D_2 titleData = item != null ? item.getTitle() : null;
            // Re-registers slot 0 so changes to the current title reach onChangeTitleData.
            V(0, titleData);
            title = titleData != null ? (String) titleData.f() : null;
        }
        if ((dirtyFlags & 18) != 0) {
            // The primary listener goes to the back button and the secondary one to the more
            // button.
            this.mBackButton.setOnClickListener(primaryListener);
        }
        if ((dirtyFlags & 21) != 0) {
            TextBindingAdapter.setText(mTitleText, title);
        }
        if ((dirtyFlags & 24) != 0) {
            this.mMoreButton.setOnClickListener(secondaryListener);
        }
    }

    private HeaderBinding2(e_2 component, View root, Object[] bindings) {
        // 1 is the count of observable slots, matching the single case in H().
        super(component, root,
                1, (RecyclerView) bindings[4]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mBackButton = (RelativeLayout) bindings[2];
        this.mBackButton.setTag(null);
        this.mMoreButton = (RelativeLayout) bindings[3];
        this.mMoreButton.setTag(null);
        S(root);
        D();
    }

    static {
        // Only the recycler view gets an id entry. It is handed to the superclass as bindings[4].
        sViewsWithIds.put(ResourceIds.itemsRecyclerView, 4);
    }
}
