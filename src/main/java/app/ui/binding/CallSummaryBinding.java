/*
 * Abstract data-binding base for a summary layout. The constructor takes five text views from a
 * concrete subclass and stores them in final public fields. It also leaves two protected
 * click-listener slots for the subclass to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CallSummaryBinding extends ViewDataBinding {
    public final TextView labelCount;
    public final TextView labelDate;
    public final TextView labelDuration;
    public final TextView labelName;
    public final TextView labelStatus;
    protected View.OnClickListener mOnSubtitleClick;
    protected View.OnClickListener mOnTitleClick;

    /**
     * localFieldCount is the number of observable slots the subclass registers. The text views
     * arrive in a different order from the field list.
     */
    protected CallSummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView labelName, TextView labelStatus, TextView labelDuration, TextView labelDate, TextView labelCount) {
        super(bindingComponent, root, localFieldCount);
        this.labelName = labelName;
        this.labelStatus = labelStatus;
        this.labelDuration = labelDuration;
        this.labelDate = labelDate;
        this.labelCount = labelCount;
    }
}
