package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.n_2;

/**
 * Binds one title string to a text view and observes no live data, which is why H always returns
 * false.
 */
public class LabelBinding extends TitleBinding3 {

    private static final n_2.i_2 INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long dirtyFlags;

    private final LinearLayout linearLayout3;

    private final TextView textView;

    public LabelBinding(e_2 bindingComponent, View view) {
        this(bindingComponent, view, n_2.G(bindingComponent, view, 2, LabelBinding.INCLUDES, LabelBinding.VIEWS_WITH_IDS));
    }

    private LabelBinding(e_2 bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        this.linearLayout3 = (LinearLayout)objArray[0];
        this.linearLayout3.setTag(null);
        this.textView = (TextView) objArray[1];
        this.textView.setTag(null);
        this.S(view);
        this.D();
    }



    @Override
    public boolean B() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void D() {
        synchronized(this) {
            // Bit 2 forces the first pass, and bit 1 marks the title as changed; mask 3 in o()
            // covers both.
            this.dirtyFlags = 2L;
        }

        this.L();
    }

    @Override
    protected boolean H(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean T(int i, Object obj) {
        boolean handled;
        // Variable id 180 must match the id passed to h() in setTitle.
        if (180 == i) {
            this.setTitle((String)obj);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setTitle(String s) {
        this.title = s;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }

        this.h(180);
        super.L();
    }

    @Override
    protected void o() {
        long f;
        synchronized(this) {
            f = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String s = this.title;
        if ((f & 0x3L) != 0x0L) {
            // A null title is passed on to the text adapter unchanged.
            X.h_2.e(this.textView, s);
        }
    }

}
