package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import app.resources.ResourceIds;

/**
 * Title bar with no bound data; the two listeners are stored but never applied to views.
 */
public class TitleBarBinding2 extends TitleBinding {
    private static final i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.titleText, 1);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public TitleBarBinding2(e_2 bindingComponent, View root) {
        // Two slots: the root layout and the title text found by id.
        this(bindingComponent, root, G(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding2(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.S(root);
        this.D();
    }

    @Override
    public boolean B() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void D() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        this.L();
    }

    @Override
    protected boolean H(int localFieldId, Object observable, int fieldId) {
        // No observables, so nothing can mark this binding dirty.
        return false;
    }

    @Override
    public boolean T(int variableId, Object value) {
        if (182 == variableId) {
            this.setTitleClickListener((View.OnClickListener)value);
        } else {
            if (97 != variableId) {
                return false;
            }

            this.setBackClickListener((View.OnClickListener)value);
        }

        return true;
    }

    /**
     * Sets no dirty bit and notifies nothing, so the view is not rebound.
     */
    public void setBackClickListener(View.OnClickListener listener) {
        this.backClickListener = listener;
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        this.titleClickListener = listener;
    }

    @Override
    protected void o() {
        // Only clears the flags; nothing is written to the views.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
