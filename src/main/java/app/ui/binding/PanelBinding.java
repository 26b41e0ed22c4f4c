/*
 * Abstract data-binding base for a panel made of four RelativeLayouts and two TextViews fixed at
 * construction, plus a protected PanelViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.post.viewmodel.PanelViewModel;

public abstract class PanelBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final RelativeLayout fourthLayout;
    /**
     * No setter for this field is declared in this class, so it can only be assigned from a
     * subclass or from this package.
     */
    protected PanelViewModel viewModel;

    /**
     * Arguments o, view and n go straight to ViewDataBinding; the six views are assigned to the
     * fields of the same name.
     */
    protected PanelBinding(final Object o, final View view, final int n, final RelativeLayout firstLayout, final RelativeLayout secondLayout, final TextView firstText, final RelativeLayout thirdLayout, final TextView secondText, final RelativeLayout fourthLayout) {
        super(o, view, n);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.thirdLayout = thirdLayout;
        this.secondText = secondText;
        this.fourthLayout = fourthLayout;
    }
}
