/*
 * Abstract data-binding base for a progress layout that holds one ProgressBar and a nullable
 * Boolean loading flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WaitLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    protected Boolean loading;

    protected WaitLayoutBinding(final Object o, final View view, final int n, final ProgressBar progressBar) {
        super(o, view, n);
        this.progressBar = progressBar;
    }

    /**
     * SettingsPageBinding2 calls this with its loading || refreshing result; null is allowed.
     */
    public abstract void setLoading(@Nullable final Boolean p0);
}
