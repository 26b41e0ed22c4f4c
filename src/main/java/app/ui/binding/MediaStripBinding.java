/*
 * Declares the image, list and horizontal scroll views of a media strip, and holders for a click
 * listener and a MediaViewModel. SearchBarBinding implements the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaViewModel;

public abstract class MediaStripBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected View.OnClickListener mClickListener;
    protected MediaViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final HorizontalScrollView scrollView;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(MediaViewModel mediaViewModel);

    /**
     * Argument order is image, list, scroll. SearchBarBinding passes slots 6, 8 and 7 in that
     * order.
     */
    protected MediaStripBinding(Object component, View root, int i, ImageView iv, RecyclerView rv, HorizontalScrollView sv) {
        super(component, root, i);
        this.imageView = iv;
        this.recyclerView = rv;
        this.scrollView = sv;
    }
}
