/*
 * Abstract binding for a settings row: it exposes twelve views (ten TextViews, one ProgressBar and
 * the root ConstraintLayout) as public final fields and declares three bind methods, one per model
 * type, for a subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;
import app.model.CallState;
import app.model.CallViewModel;

public abstract class SettingsItemBinding extends ViewDataBinding {

    public final TextView actionText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView primaryLabel;
    public final ProgressBar progressBar;
    public final TextView quaternaryLabel;
    public final ConstraintLayout rootLayout;
    public final TextView secondaryLabel;
    public final TextView statusText;
    public final TextView tertiaryLabel;
    public final TextView unitText;
    public final TextView valueText;
    /**
     * One protected slot per model type, matching the three abstract bind methods below, so a
     * subclass can keep each model it receives.
     */
    protected CallState firstModel;
    protected CallViewModel secondModel;
    protected ActionHandler thirdModel;

    public abstract void bindFirstModel(CallState callState);

    public abstract void bindSecondModel(CallViewModel callViewModel);

    public abstract void bindThirdModel(ActionHandler callActionHandler);

    /**
     * Views are assigned by position, not in field order: textView5 becomes valueText, and the
     * ConstraintLayout sits between textView6 and textView7, so callers must pass the twelve views
     * in exactly this order or labels will land in the wrong fields.
     */
    protected SettingsItemBinding(Object obj, View root, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, ProgressBar progressBar, TextView textView5, TextView textView6, ConstraintLayout constraintLayout, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        super(obj, root, i);
        this.primaryLabel = textView;
        this.secondaryLabel = textView2;
        this.tertiaryLabel = textView3;
        this.quaternaryLabel = textView4;
        this.progressBar = progressBar;
        this.valueText = textView5;
        this.unitText = textView6;
        this.rootLayout = constraintLayout;
        this.statusText = textView7;
        this.detailText = textView8;
        this.footerText = textView9;
        this.actionText = textView10;
    }
}
