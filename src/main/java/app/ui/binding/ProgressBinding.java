/*
 * Abstract data-binding base exposing a root panel, a progress bar and a label as public finals.
 * It also holds a protected loading flag, which VisibilityBinding2 sets and maps to the root's
 * visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    
    public final RelativeLayout mRoot;
    public final ProgressBar mProgress;
    public final TextView mLabel;
    protected Boolean mLoading;
    
    protected ProgressBinding(Object component, View root, int id, RelativeLayout panel,
            ProgressBar progress, TextView label) {
        super(component, root, id);
        this.mRoot = panel;
        this.mProgress = progress;
        this.mLabel = label;
    }
}
