/*
 * Binds a thumbnail image and a title to two view models. The SharedViewModel's sliding-pane
 * LiveData drives the image's visibility, the NoticeViewModel's text LiveData drives the title,
 * and a plain click listener goes on the image. Setters and LiveData callbacks each set one dirty
 * bit, and executeBindings recomputes only the sections whose mask contains a set bit. Changes to
 * the two LiveData objects come back through onFieldChange as slot 1 for visibility and slot 0 for
 * the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.assistant.NoticeViewModel;
import app.bindingadapters.TextBindingAdapter;
import app.resources.ResourceIds;
import app.item.viewmodel.SharedViewModel;

public class ThumbnailBinding extends LoadingBinding {

    // No included layouts
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;

    // View id -> index in the bindings array, for views without expressions
    private static final SparseIntArray viewIds = new SparseIntArray();

    // Dirty flag (bit = field)
    private long dirtyFlags = -1L;

    // Root layout for this binding variation
    private final ConstraintLayout rootLayout;

    // Thumbnail
    private final ImageView thumbnail;
    private final TextView titleText;


    static {
        // The progress bar and content frame carry no expressions, so they are found by resource
        // id; slots 0 to 2 are found through layout tags.
        viewIds.put(ResourceIds.loadingProgress, 3);
        viewIds.put(ResourceIds.contentFrame, 4);
    }

    public ThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, bindingIncludes, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-invalidation bit. It appears in all three masks in executeBindings,
            // so every view is refreshed on the next pass.
            dirtyFlags = 32L;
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
        // fieldId is the slot given to updateLiveDataRegistration: 0 for the title LiveData, 1 for
        // the sliding-pane LiveData.
        switch (fieldId) {
            case 0:
                return onTitleChanged((MutableLiveData) arg, viewId);
            case 1:
                return onProgressChanged((MutableLiveData) arg, viewId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean success = true;

        // Ids 163, 72 and 193 select the view model, the listener and the detail model; any other
        // id returns false.
        if (163 == variableId) {
            setViewModel((SharedViewModel) value);
        }
        else if (72 == variableId) {
            setClickListener((View.OnClickListener) value);
        }
        else if (193 == variableId) {
            setDetailModel((NoticeViewModel) value);
        }
        else {
            success = false;
        }
        return success;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x8 shares a mask only with 0x20 (0x28), which reapplies just the image's click
            // listener.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SharedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setDetailModel(NoticeViewModel detailModel) {
        this.detailModel = detailModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;

        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        SharedViewModel playerModel = this.viewModel;
        View.OnClickListener newListener = this.clickListener;
        NoticeViewModel noticeModel = this.detailModel;

        int visibility = 0;
        String titleValue = null;

        // Mask 0x26 covers full invalidation (0x20), a new SharedViewModel (0x4) and a change of
        // its sliding-pane LiveData (0x2).
        if ((dirty & 0x26L) != 0) {
            long flag;

            LiveData<Boolean> visibleLiveData;
            if (playerModel != null) {
                visibleLiveData = playerModel.getSlidingPaneState();
            }
            else {
                visibleLiveData = null;
            }
            Boolean visibleValue = null;

            // Registering slot 1 makes later value changes call onFieldChange with field 1; with a
            // null model the slot is given null.
            updateLiveDataRegistration(1, visibleLiveData);
            if (visibleLiveData != null) {
                visibleValue = visibleLiveData.getValue();
            }
            // A null value unboxes to false, which hides the image with visibility 8 (View.GONE);
            // true gives 0 (View.VISIBLE).
            boolean isVisible = ViewDataBinding.safeUnbox(visibleValue);
            if ((dirty & 0x26L) != 0L) {
                flag = dirty | (isVisible ? 128L : 64L);
            }
            else {
                flag = dirty;
            }
            dirty = flag;

            if (isVisible) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
        }
        // Mask 0x31 covers full invalidation, a new NoticeViewModel (0x10) or a change in its text
        // LiveData (0x1). A null model leaves the title null.
        if ((dirty & 0x31L) != 0) {
            LiveData<String> titleLiveData;
            if (noticeModel != null) {
                titleLiveData = noticeModel.getText();
            }
            else {
                titleLiveData = null;
            }
            updateLiveDataRegistration(0, titleLiveData);
            if (titleLiveData != null) {
                titleValue = titleLiveData.getValue();
            }
        }

        if ((dirty & 0x28L) != 0) {
            this.thumbnail.setOnClickListener(newListener);
        }
        if ((dirty & 0x26L) != 0) {
            this.thumbnail.setVisibility(visibility);
        }
        if ((dirty & 0x31L) != 0) {
            TextBindingAdapter.setText(this.titleText, titleValue);
        }
    }

    private ThumbnailBinding(DataBindingComponent bindingComponent,
                             View root, Object[] mappings) {
        // Count 2 reserves the two observed-field slots used above; slots 3 and 4 go to
        // LoadingBinding.
        super(bindingComponent, root, 2,
            (ProgressBar) mappings[3],
            (FrameLayout) mappings[4]);

        this.rootLayout = (ConstraintLayout) mappings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (ImageView) mappings[1];
        this.thumbnail.setTag(null);
        this.titleText = (TextView) mappings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onProgressChanged(MutableLiveData source, int fieldId) {
        // The inner id is the property id from onFieldChange. Only 0 marks bit 0x2 and returns
        // true, which asks for a rebind of the visibility section.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData source, int fieldId) {
        // This works the same way for the title LiveData, marking bit 0x1 so that only the title
        // section (mask 0x31) is recomputed.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }
}
