/*
 * Binds one marquee row to a MarqueeModel. setVariable or setMarqueeModel stores the model and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings then pushes the model's
 * title, icon and tint into the views. A ClickHandler with id 1 on the root calls onClick, which
 * forwards the tap to the model held at tap time. All three views are found through layout tags,
 * since viewIds is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daldefen.videochat.views.MarqueeTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.marquee.MarqueeModel;

public class MarqueeItemBinding extends AbstractImageBinding implements ClickHandler.ClickCallback {

    // No included layouts
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;

    // No views without expressions
    private static final SparseIntArray viewIds = null;

    // Dirty flag (bit = field)
    private long dirtyFlags = -1L;

    // Root layout for this binding variation
    private final RelativeLayout rootLayout;

    // Marquee title text
    private final MarqueeTextView marqueeTitle;

    // Click handlers
    private final View.OnClickListener rootClickHandler;


    public MarqueeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingIncludes, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags with 0x2 rather than ORing. Because mask 0x3 includes bit
            // 0x2, that bit alone attaches the root click handler and refreshes the model-driven
            // views.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int fieldId,
                                    Object arg,
                                    int viewId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean success = true;

        // Only variable id 43 is known; any other id returns false and leaves the binding
        // unchanged.
        if (43 == variableId) {
            setMarqueeModel((MarqueeModel) value);
        }
        else {
            success = false;
        }
        return success;
    }

    public void setMarqueeModel(MarqueeModel marqueeModel) {
        this.viewModel = marqueeModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Bit 0x1 refreshes only the text, tint and icon, not the click handler.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View control) {
        // The field is read when the tap happens, so with a null model the tap does nothing.
        MarqueeModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onItemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;

        // Flags are copied and cleared under the lock, so a setter called while binding runs sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        MarqueeModel marqueeModel = this.viewModel;

        // With a null model these defaults reach the adapters: null title, tint 0 and icon
        // resource 0.
        int cardTintColor = 0;
        int iconResourceId = 0;
        String titleValue = null;

        if ((dirty & 0x3L) != 0) {
            if (marqueeModel != null) {
                iconResourceId = marqueeModel.getIconResId();
                cardTintColor = marqueeModel.getTintColor();
                titleValue = marqueeModel.getTitle();
            }
        }

        if ((dirty & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickHandler);
        }
        if ((dirty & 0x3L) != 0) {
            TextBindingAdapter.setText(this.marqueeTitle, titleValue);
            BindingAdapters.setImageTint(this.imageView, cardTintColor);
            BindingAdapters.setImageResource(this.imageView, iconResourceId);
        }
    }

    private MarqueeItemBinding(DataBindingComponent bindingComponent,
                               View root, Object[] mappings) {
        // Slot 2 becomes the inherited imageView; count 0 means no observed fields are tracked.
        super(bindingComponent, root, 0,
            (ImageView) mappings[2]);

        this.rootLayout = (RelativeLayout) mappings[0];
        this.rootLayout.setTag(null);
        this.marqueeTitle = (MarqueeTextView) mappings[1];
        this.marqueeTitle.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);

        // Reports its id to onClick
        this.rootClickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }
}
