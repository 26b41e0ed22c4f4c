/*
 * Declares the data-binding view references for a loading list item: a barrier, a progress bar, an
 * icon, a thumbnail, a label, a badge and a divider, plus a CallItemViewModel held in mModel. The
 * constructor only stores each passed view in its final field, and no setter for the model is
 * declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.callitem.CallItemViewModel;

public abstract class LoadingItemBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final View divider;
    public final ImageView icon;
    public final TextView label;
    protected CallItemViewModel mModel;
    public final ProgressBar progressBar;
    public final ImageView thumbnail;
    public final ImageView badge;
    /**
     * Views arrive in layout order rather than field order: the three ImageViews map to icon,
     * thumbnail and badge in that sequence.
     */
    protected LoadingItemBinding(Object obj, View view, int localFieldCount, Barrier barrier1, ProgressBar progressBar1, ImageView imageView, ImageView imageView2, TextView textView1, ImageView imageView3, View view2) {
        super(obj, view, localFieldCount);
        this.barrier = barrier1;
        this.progressBar = progressBar1;
        this.icon = imageView;
        this.thumbnail = imageView2;
        this.label = textView1;
        this.badge = imageView3;
        this.divider = view2;
    }
}
