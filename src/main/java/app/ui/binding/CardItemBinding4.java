/*
 * Binds a three-view card (a RelativeLayout container, a title TextView and an ImageView) to an
 * item view model, a status integer and a long-click listener, using Android data binding. Each
 * setter and each LiveData change sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits, then refreshes only the views whose bits are set.
 * The title and image come from LiveData held by the view model, and are watched in observer slots
 * 0 and 1. Clicks on the container go to the current view model's onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.DimenIds;
import callback.ClickHandler;
import app.bindingadapters.TextBindingAdapter;

public class CardItemBinding4 extends BaseBindingWithHandlers implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout container;
    private final TextView title;
    private final ImageView image;
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public CardItemBinding4(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of views to look up from the layout tags; bindings[0] to bindings[2]
        // are then cast in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observer slots, 0 for the title and 1 for the image, that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 2);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickHandler(this, 1);
        // Sets the full-invalidate bit so the first executeBindings pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x20, which is enough because every mask tested in
            // executeBindings includes 0x20.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty; an unknown slot returns false and nothing is
        // rebound.
        switch (localFieldId) {
            case 0:
                return onChangeTitleState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeImageState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleState(androidx.lifecycle.MutableLiveData TitleState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Only the title's bit is set, so the next pass rereads the title; 0x1 hits
                    // masks 0x33 and 0x31 but not 0x30, so the scale type and corner radius are
                    // not recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageState(androidx.lifecycle.MutableLiveData ImageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (89 == variableId) {
            setStatusCode((java.lang.Integer) variable);
        }
        else if (43 == variableId) {
            setViewModel((items.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(items.ItemViewModel ViewModel) {
        // Each setter follows the same steps: store the value, set its own dirty bit, announce the
        // id matched in setVariable, then schedule executeBindings.
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setStatusCode(java.lang.Integer StatusCode) {
        this.badgeCount = StatusCode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setLongClickListener(android.view.View.OnLongClickListener LongClickListener) {
        this.longClickHandler = LongClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void onClick(int flag, android.view.View callbackArg_0) {
        // Reads the model when the click happens, so a view model replaced after binding still
        // receives the click; with no model, the click does nothing.
        items.ItemViewModel viewModel = this.model;
        if (viewModel != null) {
            viewModel.onItemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxStatusCode = 0;
        java.lang.Integer statusCode = this.badgeCount;
        androidx.lifecycle.LiveData viewModelTitle = null;
        items.ItemViewModel viewModel = this.model;
        android.widget.ImageView.ScaleType viewModelIsRoundedImageFITCENTERViewModelIsRoundedImageCENTERCROP = null;
        android.view.View.OnLongClickListener longClickListener = this.longClickHandler;
        androidx.lifecycle.LiveData viewModelImage = null;
        java.lang.String viewModelImageGetValue = null;
        float viewModelIsRoundedImageImageImageResourcesGetDimension2380f = 0f;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelIsRoundedImage = false;

            if ((dirtyFlags & 0x28L) != 0) {
                // A null status code unboxes to 0, so setVisibility below gets View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxStatusCode = ViewDataBinding.safeUnbox(statusCode);
            }
            if ((dirtyFlags & 0x33L) != 0) {
                if((dirtyFlags & 0x30L) != 0) {
                    // A null view model counts as not rounded, so the image gets CENTER_CROP and
                    // no corner radius.
                    viewModelIsRoundedImage = ((((viewModel) != null) ? viewModel.isRoundedImage() : false));
                    if(viewModelIsRoundedImage) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                        // the dimension is only applied when the image is rounded
                        if (viewModelIsRoundedImage) {
                            viewModelIsRoundedImageImageImageResourcesGetDimension2380f = image.getResources().getDimension(DimenIds.imageCornerRadius);
                        }
                        viewModelIsRoundedImageFITCENTERViewModelIsRoundedImageCENTERCROP = ((viewModelIsRoundedImage) ? (android.widget.ImageView.ScaleType.FIT_CENTER) : (android.widget.ImageView.ScaleType.CENTER_CROP));
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    viewModelTitle = ((viewModel != null) ? viewModel.getTitle() : null);
                    // Re-points observer slot 0 at the current view model's title LiveData, so a
                    // new view model's updates reach onFieldChange case 0; a null view model or
                    // LiveData leaves the title text null.
                    updateLiveDataRegistration(0, viewModelTitle);
                    viewModelTitleGetValue = ((viewModelTitle != null) ? (java.lang.String) viewModelTitle.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    viewModelImage = ((viewModel != null) ? viewModel.getImage() : null);
                    updateLiveDataRegistration(1, viewModelImage);
                    viewModelImageGetValue = ((viewModelImage != null) ? (java.lang.String) viewModelImage.getValue() : null);
                }
            }
        // The mask is 0x20 alone, so the click listener and click effect are attached only on a
        // full invalidation; this is enough because onClick reads the model at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.container.setOnClickListener(this.clickCallback);
            app.adapters.BindingAdapters.setClickEffect(this.container, true);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Passing a null listener here detaches any long-click listener set earlier.
            this.container.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.container.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStatusCode);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // For a non-rounded image the radius is still 0f here, so a radius applied earlier is
            // reset to zero.
            app.adapters.BindingAdapters.setCornerRadius(this.image, viewModelIsRoundedImageImageImageResourcesGetDimension2380f);
            app.adapters.BindingAdapters.setScaleType(this.image, viewModelIsRoundedImageFITCENTERViewModelIsRoundedImageCENTERCROP);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The image reloads when its LiveData emits or when the view model changes; for
            // example, bit 0x2 from slot 1 passes both 0x33 and 0x32.
            app.adapters.BindingAdapters.loadImage(this.image, viewModelImageGetValue);
        }
    }
}
