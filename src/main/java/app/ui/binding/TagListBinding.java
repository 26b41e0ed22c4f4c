/*
 * Abstract data-binding base for a tag-filtered list screen. It holds a ChipGroup of tags above a
 * RecyclerView, an empty-state image and view, a FragmentContainerView and a bottom bar, all fixed
 * at construction. A concrete subclass implements the two setters, storing the ChipFilterViewModel
 * handler and the click listener in the protected fields its bindings read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.ChipFilterViewModel;

import com.google.android.material.chip.ChipGroup;

public abstract class TagListBinding
extends ViewDataBinding {
    protected ChipFilterViewModel itemHandler;
    protected View.OnClickListener clickListener;
    public final ImageView emptyImage;
    public final ChipGroup tagGroup;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final FragmentContainerView fragmentContainer;
    public final LinearLayout bottomBar;

    /**
     * The view argument is the binding root and view2 is the empty-state view. Both are plain
     * View, so only their position in the argument list keeps them apart.
     */
    protected TagListBinding(Object object, View view, int n, ImageView imageView, ChipGroup chipGroup, RecyclerView recyclerView, View view2, FragmentContainerView fragmentContainerView, LinearLayout linearLayout) {
        super(object, view, n);
        this.emptyImage = imageView;
        this.tagGroup = chipGroup;
        this.recyclerView = recyclerView;
        this.emptyView = view2;
        this.fragmentContainer = fragmentContainerView;
        this.bottomBar = linearLayout;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setItemHandler(ChipFilterViewModel handler);
}
