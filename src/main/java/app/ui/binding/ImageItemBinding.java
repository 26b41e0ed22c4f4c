/*
 * Binds an image list item to an ItemViewModel presenter, a long-click listener and an Integer
 * tintResId. The presenter's icon URL LiveData is observed in slot 0. The three setters and that
 * LiveData mark dirty bits, and executeBindings uses them to reload the image, apply padding and
 * scale type by selection, set the root visibility and wire the clicks. A tap on the root goes
 * through ClickHandler to onClick, which calls the presenter's onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import app.resources.DimenIds;

import chatroom.ItemViewModel;

public class ImageItemBinding extends ItemBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final ImageView iconImage;
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 icon URL, 0x2 long-click listener, 0x4 tintResId, 0x8 presenter, 0x10 full rebind.
     * 0xa0 and 0x140 record the selection branch inside a pass.
     */
    private long dirtyFlags = -1L;

    public ImageItemBinding(DataBindingComponent bindingComponent, View v) {
        // 2 is the size of the view array: the root layout at slot 0 and the icon at slot 1. No
        // ids are mapped.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 2, includedLayouts, sViewsWithIds));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View v, Object[] o) {
        // There is one observed LiveData field, the presenter's icon URL.
        super(bindingComponent, v, 1
        );
        this.rootLayout = (ConstraintLayout) o[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) o[1];
        this.iconImage.setTag(null);
        setRootTag(v);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask that executeBindings checks, so this bit alone refreshes
            // every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        } else if (89 == variableId) {
            setTintResId((Integer) variable);
        } else if (43 == variableId) {
            setPresenter((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTintResId(Integer TintResId) {
        this.tintResId = TintResId;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    public void setLongClickListener(View.OnLongClickListener LongClickListener) {
        this.longClickListener = LongClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    public void setPresenter(ItemViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField(MutableLiveData<?> presenterIconUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnLongClickListener longClickListener = this.longClickListener;
        Integer tintResId = this.tintResId;
        ItemViewModel presenter = this.presenter;
        // The root visibility is taken from the tintResId value. A null unboxes to 0, which is
        // View.VISIBLE.
        int rootVisibility = (dirtyFlags & 0x14L) != 0L ? ViewDataBinding.safeUnbox(tintResId) : 0;
        float imagePadding = 0.0F;
        ImageView.ScaleType scaleType;
        String iconUrl;
        if ((dirtyFlags & 0x19L) != 0L) {
            long selectedDirty = dirtyFlags & 0x18L;
            // Selection is read by a plain call, not LiveData. A change in selection therefore
            // shows only after the presenter is set again or on a full rebind.
            if (selectedDirty != 0L) {
                boolean isSelected;
                if (presenter != null) {
                    isSelected = presenter.isSelected();
                } else {
                    isSelected = false;
                }
                if (selectedDirty != 0L) {
                    dirtyFlags |= isSelected ? 0x140L : 0xa0L;
                }
                // only unselected items get the padding
                if (!isSelected) {
                    // Example: a selected item gets FIT_CENTER with padding 0. An unselected item
                    // gets CENTER_CROP with the imagePadding dimension.
                    imagePadding = iconImage.getResources().getDimension(DimenIds.imagePadding);
                }
                scaleType = isSelected ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP;
            } else {
                scaleType = null;
            }
            LiveData<String> presenterIconUrl;
            if (presenter != null) {
                presenterIconUrl = presenter.getIconUrl();
            } else {
                presenterIconUrl = null;
            }
            // Re-registering slot 0 moves the observer to the current presenter's URL LiveData.
            // With a null presenter, a null URL is loaded.
            updateLiveDataRegistration(0, presenterIconUrl);
            iconUrl = presenterIconUrl != null ? presenterIconUrl.getValue() : null;
        } else {
            imagePadding = 0.0F;
            scaleType = null;
            iconUrl = null;
        }
        // The click listener and click effect are set only on a full rebind, because the
        // ClickHandler reads the presenter when tapped.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
            BindingAdapters.setClickEffect(this.rootLayout, true);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            this.rootLayout.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            BindingAdapters.setImagePadding(this.iconImage, imagePadding);
            BindingAdapters.setScaleType(this.iconImage, scaleType);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // The image reloads when the URL or the presenter changes, but not when only the
            // listener or tint changes.
            BindingAdapters.loadImage(this.iconImage, iconUrl);
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Every callback id leads to the same call, and the only handler created uses id 1.
        ItemViewModel presenter = this.presenter;
        if (presenter != null) {
            presenter.onItemClick();
        }
    }
}
