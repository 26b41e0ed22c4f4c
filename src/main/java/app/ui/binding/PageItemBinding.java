/*
 * Binds an ItemViewModel to one list row: two text labels, three images and a status icon held in
 * imageFour. Each LiveData read from the model is observed in its own slot, 0 to 11. A change in
 * slot n sets bit 1<<n in dirtyFlags and leads to a rebind; executeBindings then consumes the
 * bits, re-reads only the affected values and writes only the affected views. Bit 0x1000 marks a
 * new view model and bit 0x2000 a full invalidation, and every section's mask includes both.
 * Higher bits are set inside executeBindings to record short-circuit outcomes, so later values are
 * read only when earlier ones leave the result open.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.adapters.BindingAdapters;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import viewmodel.ItemViewModel;

public class PageItemBinding extends ListBaseBinding {

    /**
     * Passing no included layouts and no id-only views to mapBindings means the returned array
     * holds just the seven views counted in the public constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Each view is taken from a fixed index of the mapped array in the private constructor, from
     * rootLayout at 0 to imageFour at 6, so the casts there depend on that order.
     */
    private final ImageView imageFour;
    private final ImageView imageOne;
    private final ImageView imageThree;
    private final ImageView imageTwo;
    private final TextView labelOne;
    private final TextView labelTwo;
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2000
     * before any binding runs. Bits 0 to 11 follow the LiveData slots, bit 12 a new view model and
     * bit 13 full invalidation; higher bits are scratch markers set only on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public PageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is given a count of 7, so the array it returns has slots 0 to 6, which the
        // private constructor casts to concrete view types.
        this(
                bindingComponent,
                root,
                androidx.databinding.ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        7,
                        includes,
                        viewsWithIds));
    }

    private PageItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 12 passed to the base class is the number of observable slots, matching local field
        // ids 0 to 11 handled in onFieldChange.
        super(bindingComponent, root, 12);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Each view's tag is cleared right after it is taken from the mapped array; the same is
        // done for all seven views.
        rootLayout.setTag(null);

        this.imageOne = (ImageView) bindings[1];
        imageOne.setTag(null);

        this.imageTwo = (ImageView) bindings[2];
        imageTwo.setTag(null);

        this.imageThree = (ImageView) bindings[3];
        imageThree.setTag(null);

        this.labelOne = (TextView) bindings[4];
        labelOne.setTag(null);

        this.labelTwo = (TextView) bindings[5];
        labelTwo.setTag(null);

        this.imageFour = (ImageView) bindings[6];
        imageFour.setTag(null);

        // Links this binding to the root view. invalidateAll must come after all fields are
        // assigned, because the rebind it requests reads those views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        // Any bit left means some change has not yet been consumed by executeBindings; the read
        // happens under the same lock that guards every write to dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced. That is harmless
            // because 0x2000 is in every mask in executeBindings, which forces a full re-read. It
            // is also the only bit that triggers the scale-type setup there.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so case n matches the LiveData registered in slot n. An unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onFieldZeroChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 1:
                return onFieldOneChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 2:
                return onFieldTwoChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 3:
                return onFieldThreeChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 4:
                return onFieldFourChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 5:
                return onFieldFiveChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 6:
                return onFieldSixChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 7:
                return onFieldSevenChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 8:
                return onFieldEightChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 9:
                return onFieldNineChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 10:
                return onFieldTenChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
            case 11:
                return onFieldElevenChanged(
                        (androidx.lifecycle.MutableLiveData) object,
                        fieldId);
        }
        return false;
    }

    private boolean onFieldZeroChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only then is bit 0x1, the icon
        // description slot, marked and true returned so the base class treats the change as
        // needing a rebind. The eleven handlers below follow the same pattern for their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldOneChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 1 holds statusAlert and sets bit 0x2. That bit is part of both the
        // status-visibility mask 0x3446 and the icon-drawable mask 0x3252.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldTwoChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 2 holds showStatus and sets bit 0x4, which only the status-visibility mask 0x3446
        // includes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldThreeChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 3 holds showTitle and sets bit 0x8, which drives labelOne's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldFourChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 4 holds showOverlay and sets bit 0x10. It affects imageTwo and imageThree
        // visibility under 0x3010 and the imageFour drawable under 0x3252.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldFiveChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 5 holds showSubtitle and sets bit 0x20, which drives labelTwo's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldSixChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 6 holds statusActive and sets bit 0x40, which both the status-visibility and
        // icon-drawable masks include.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldSevenChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 7 holds imageUrl and sets bit 0x80, which reloads imageOne and imageThree.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldEightChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 8 holds the subtitle text and sets bit 0x100.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldNineChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 9 holds showImage and sets bit 0x200. That bit drives imageOne's visibility and is
        // part of the icon-drawable mask.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldTenChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 10 holds statusPending and sets bit 0x400, which only the status-visibility mask
        // includes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldElevenChanged(
            androidx.lifecycle.MutableLiveData value,
            int fieldId) {
        // Slot 11 holds the title text and sets bit 0x800.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 43 is accepted and routed to setViewModel. For any other id the method
        // returns false and leaves all state untouched.
        if (43 == variableId) {
            setViewModel((ItemViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ItemViewModel viewModel) {
        // listViewModel is the inherited field that executeBindings reads. Setting bit 0x1000
        // makes every section re-read from the new model, including isCompact, which is not
        // observed and changes only this way.
        this.listViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and leads to another pass instead of being lost. All later tests and the
        // scratch bits use the local copy only.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemViewModel viewModel = listViewModel;
        float imageThreeDimen = 0.0F;
        Drawable noDrawable = null;
        boolean showOverlay;
        int overlayVisibility;
        String imageUrl;
        boolean showImage;
        String subtitle;
        float imageOneDimen;
        boolean showStatus;
        String description;
        int imageVisibility;
        float imageFourDimen;
        Boolean showImageValue;
        int subtitleVisibility;
        String title;
        androidx.lifecycle.LiveData showImageData;
        int titleVisibility;
        // 0x3fff covers the twelve slot bits plus bits 12 and 13. If none is set, the else branch
        // at the end of this block gives every value a neutral default.
        if ((0x3fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x3001L) != 0L) {
                androidx.lifecycle.LiveData descriptionData;
                if (viewModel != null) {
                    descriptionData = viewModel.getIconDescription();
                } else {
                    descriptionData = null;
                }
                // Registering slot 0 makes later changes to this LiveData come back through
                // onFieldChange as slot 0. With a null model, null is registered in that slot.
                updateLiveDataRegistration(0, descriptionData);
                if (descriptionData != null) {
                    description = (String) descriptionData.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            long statusFlags = dirtyFlags & 0x3446L;
            if (statusFlags != 0L) {
                androidx.lifecycle.LiveData showStatusData;
                if (viewModel != null) {
                    showStatusData = viewModel.getShowStatus();
                } else {
                    showStatusData = null;
                }
                updateLiveDataRegistration(2, showStatusData);
                // safeUnbox turns a null Boolean, from a missing model, missing LiveData or unset
                // value, into false.
                showStatus = androidx.databinding.ViewDataBinding.safeUnbox(showStatusData != null ? (Boolean) showStatusData.getValue() : null);
                if (statusFlags != 0L) {
                    if (showStatus) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                showStatus = false;
            }
            long compactFlags = dirtyFlags & 0x3000L;
            if (compactFlags != 0L) {
                boolean compact;
                if (viewModel != null) {
                    // isCompact is a plain getter that is not registered with any slot, so it is
                    // re-read only under bits 12 or 13.
                    compact = viewModel.isCompact();
                } else {
                    compact = false;
                }
                if (compactFlags != 0L) {
                    dirtyFlags |= compact ? 139586469888L : 69793234944L;
                }
                // All three image sizes end up equal: 0 when compact, otherwise
                // DimenIds.imageDimen. For example, with compact false, imageThreeValue and
                // imageFourDimen take the dimension and imageThreeDimen is set to it at 398. It is
                // copied to imageOneDimen and then reassigned from imageThreeValue.
                float imageThreeValue = compact ? 0.0F : imageThree.getResources().getDimension(DimenIds.imageDimen);
                if (compact) {
                    imageFourDimen = 0.0F;
                } else {
                    imageFourDimen = imageFour.getResources().getDimension(DimenIds.imageDimen);
                }
                if (!compact) {
                    imageThreeDimen = imageOne.getResources().getDimension(DimenIds.imageDimen);
                }
                imageOneDimen = imageThreeDimen;
                imageThreeDimen = imageThreeValue;
            } else {
                imageOneDimen = 0.0F;
                imageFourDimen = 0.0F;
            }
            long titleFlags = dirtyFlags & 0x3008L;
            if (titleFlags != 0L) {
                androidx.lifecycle.LiveData showTitleData;
                if (viewModel != null) {
                    showTitleData = viewModel.getShowTitle();
                } else {
                    showTitleData = null;
                }
                updateLiveDataRegistration(3, showTitleData);
                boolean showTitle = androidx.databinding.ViewDataBinding.safeUnbox(showTitleData != null ? (Boolean) showTitleData.getValue() : null);
                if (titleFlags != 0L) {
                    dirtyFlags |= showTitle ? 33554432L : 16777216L;
                }
                if (!showTitle) {
                    // 8 and 0 are View.GONE and View.VISIBLE; a false or unset showTitle hides
                    // labelOne.
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            long overlayFlags = dirtyFlags & 0x3252L;
            if (overlayFlags != 0L) {
                androidx.lifecycle.LiveData showOverlayData;
                if (viewModel != null) {
                    showOverlayData = viewModel.getShowOverlay();
                } else {
                    showOverlayData = null;
                }
                updateLiveDataRegistration(4, showOverlayData);
                showOverlay = androidx.databinding.ViewDataBinding.safeUnbox(showOverlayData != null ? (Boolean) showOverlayData.getValue() : null);
                if (overlayFlags != 0L) {
                    if (showOverlay) {
                        // The overlay wins the imageFour drawable when it is true. Bit 0x10000
                        // marks false, meaning the drawable must fall through to showImage, which
                        // the code at 522 and 606 checks.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3010L) != 0L) {
                    dirtyFlags |= showOverlay ? 524288L : 262144L;
                }
                // imageTwo and imageThree are hidden only when showOverlay is false. The mask
                // repeats the 0x3010 test used where this value is applied.
                if ((dirtyFlags & 0x3010L) != 0L && !showOverlay) {
                    overlayVisibility = 8;
                } else {
                    overlayVisibility = 0;
                }
            } else {
                overlayVisibility = 0;
                showOverlay = false;
            }
            long subtitleFlags = dirtyFlags & 0x3020L;
            if (subtitleFlags != 0L) {
                androidx.lifecycle.LiveData showSubtitleData;
                if (viewModel != null) {
                    showSubtitleData = viewModel.getShowSubtitle();
                } else {
                    showSubtitleData = null;
                }
                updateLiveDataRegistration(5, showSubtitleData);
                boolean showSubtitle = androidx.databinding.ViewDataBinding.safeUnbox(showSubtitleData != null ? (Boolean) showSubtitleData.getValue() : null);
                if (subtitleFlags != 0L) {
                    dirtyFlags |= showSubtitle ? 8589934592L : 4294967296L;
                }
                if (!showSubtitle) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                androidx.lifecycle.LiveData imageUrlData;
                if (viewModel != null) {
                    imageUrlData = viewModel.getImageUrl();
                } else {
                    imageUrlData = null;
                }
                updateLiveDataRegistration(7, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = (String) imageUrlData.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                androidx.lifecycle.LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(8, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                if (viewModel != null) {
                    showImageData = viewModel.getShowImage();
                } else {
                    showImageData = null;
                }
                updateLiveDataRegistration(9, showImageData);
                if (showImageData != null) {
                    showImageValue = (Boolean) showImageData.getValue();
                } else {
                    showImageValue = null;
                }
                showImage = androidx.databinding.ViewDataBinding.safeUnbox(showImageValue);
                // Bit 0x10000 can already be set here because the overlay section ran earlier in
                // this same pass. If the overlay is off and showImage is false, 0x4000000 asks for
                // statusAlert to decide the drawable next.
                if ((dirtyFlags & 0x10000L) != 0L) {
                    if (showImage) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x3200L) != 0L) {
                    dirtyFlags |= showImage ? 34359738368L : 17179869184L;
                }
                // imageOne is hidden when showImage is false or unset.
                if (!showImage) {
                    imageVisibility = 8;
                } else {
                    imageVisibility = 0;
                }
            } else {
                showImageValue = null;
                showImageData = null;
                showImage = false;
                imageVisibility = 0;
            }
            if ((dirtyFlags & 0x3800L) != 0L) {
                androidx.lifecycle.LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(11, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            imageOneDimen = 0.0F;
            imageThreeDimen = 0.0F;
            imageFourDimen = 0.0F;
            title = null;
            description = null;
            imageUrl = null;
            showImageValue = null;
            showImageData = null;
            subtitle = null;
            imageVisibility = 0;
            showStatus = false;
            titleVisibility = 0;
            overlayVisibility = 0;
            showOverlay = false;
            subtitleVisibility = 0;
            showImage = false;
        }
        Boolean statusAlertValue;
        boolean statusAlert;
        androidx.lifecycle.LiveData statusAlertData;
        // statusAlert is needed when showStatus was false (0x400000), because the visibility chain
        // depends on it. The block is also entered when the overlay was false (0x10000), so that
        // showImage can be re-checked for the drawable chain.
        if ((dirtyFlags & 0x410000L) != 0L) {
            if ((dirtyFlags & 0x400000L) != 0L) {
                if (viewModel != null) {
                    statusAlertData = viewModel.getStatusAlert();
                } else {
                    statusAlertData = null;
                }
                updateLiveDataRegistration(1, statusAlertData);
                if (statusAlertData != null) {
                    statusAlertValue = (Boolean) statusAlertData.getValue();
                } else {
                    statusAlertValue = null;
                }
                statusAlert = androidx.databinding.ViewDataBinding.safeUnbox(statusAlertValue);
                // If showImage was false on the drawable chain, statusAlert decides next. Bit
                // 0x40000000000 marks a false alert, which asks for statusActive at 699.
                if ((dirtyFlags & 0x4000000L) != 0L) {
                    if (statusAlert) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
            } else {
                statusAlertData = null;
                statusAlertValue = null;
                statusAlert = false;
            }
            long imageFlags = dirtyFlags & 0x10000L;
            if (imageFlags != 0L) {
                if (viewModel != null) {
                    showImageData = viewModel.getShowImage();
                }
                updateLiveDataRegistration(9, showImageData);
                // The LiveData is fetched again from the model. If it is null, the value read at
                // 517 is reused, and with no value safeUnbox gives false.
                showImage = androidx.databinding.ViewDataBinding.safeUnbox(showImageData != null ? (Boolean) showImageData.getValue() : showImageValue);
                if (imageFlags != 0L) {
                    if (showImage) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x3200L) != 0L) {
                    dirtyFlags |= showImage ? 34359738368L : 17179869184L;
                }
            }
        } else {
            statusAlertData = null;
            statusAlertValue = null;
            statusAlert = false;
        }
        long statusFlags = dirtyFlags & 0x3446L;
        boolean statusOrAlert;
        if (statusFlags != 0L) {
            // statusOrAlert is showStatus || statusAlert. Bit 0x10000000 marks false and means
            // statusActive must also be read for the visibility chain.
            if (showStatus) {
                statusOrAlert = true;
            } else {
                statusOrAlert = statusAlert;
            }
            if (statusFlags != 0L) {
                dirtyFlags |= statusOrAlert ? 536870912L : 268435456L;
            }
        } else {
            statusOrAlert = false;
        }
        androidx.lifecycle.LiveData statusActiveData;
        Boolean statusActiveValue;
        boolean statusActive;
        // 0x14000000 joins the two reasons to read further: alert needed for the drawable
        // (0x4000000) and active needed for visibility (0x10000000).
        if ((dirtyFlags & 0x14000000L) != 0L) {
            long alertFlags = dirtyFlags & 0x4000000L;
            if (alertFlags != 0L) {
                if (viewModel != null) {
                    statusAlertData = viewModel.getStatusAlert();
                }
                updateLiveDataRegistration(1, statusAlertData);
                // Re-reads statusAlert for the drawable chain in case the block at 580 skipped it
                // because showStatus was true. It falls back to the earlier unboxed value when the
                // LiveData is null.
                statusAlert = androidx.databinding.ViewDataBinding.safeUnbox(statusAlertData != null ? (Boolean) statusAlertData.getValue() : statusAlertValue);
                if (alertFlags != 0L) {
                    if (statusAlert) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                if (viewModel != null) {
                    statusActiveData = viewModel.getStatusActive();
                } else {
                    statusActiveData = null;
                }
                updateLiveDataRegistration(6, statusActiveData);
                if (statusActiveData != null) {
                    statusActiveValue = (Boolean) statusActiveData.getValue();
                } else {
                    statusActiveValue = null;
                }
                statusActive = androidx.databinding.ViewDataBinding.safeUnbox(statusActiveValue);
                if ((dirtyFlags & 0x40000000000L) != 0L) {
                    dirtyFlags |= statusActive ? 2097152L : 1048576L;
                }
            } else {
                statusActiveData = null;
                statusActiveValue = null;
                statusActive = false;
            }
        } else {
            statusActiveData = null;
            statusActiveValue = null;
            statusActive = false;
        }
        long activeVisibilityFlags = dirtyFlags & 0x3446L;
        if (activeVisibilityFlags != 0L) {
            // statusActive becomes showStatus || statusAlert || statusActive. If the result is
            // false, bit 0x4000000000 is set at 694, and only then is statusPending read at 724.
            if (statusOrAlert) {
                statusActive = true;
            }
            if (activeVisibilityFlags != 0L) {
                dirtyFlags |= statusActive ? 549755813888L : 274877906944L;
            }
        } else {
            statusActive = false;
        }
        // Bit 0x40000000000 means overlay, showImage and alert were all false on the drawable
        // chain. Only then does statusActive pick between the active and inactive drawables.
        long activeDrawableFlags = dirtyFlags & 0x40000000000L;
        Drawable statusDrawable;
        if (activeDrawableFlags != 0L) {
            if (viewModel != null) {
                statusActiveData = viewModel.getStatusActive();
            }
            updateLiveDataRegistration(6, statusActiveData);
            boolean active = androidx.databinding.ViewDataBinding.safeUnbox(statusActiveData != null ? (Boolean) statusActiveData.getValue() : statusActiveValue);
            if (activeDrawableFlags != 0L) {
                dirtyFlags |= active ? 2097152L : 1048576L;
            }
            Context context;
            int drawableId;
            if (active) {
                context = imageFour.getContext();
                drawableId = DrawableIds.statusActive;
            } else {
                context = imageFour.getContext();
                drawableId = DrawableIds.statusInactive;
            }
            statusDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            statusDrawable = null;
        }
        boolean statusPending;
        // statusPending is read only when the three earlier status values were all false, as
        // marked at 694.
        if ((0x4000000000L & dirtyFlags) != 0L) {
            androidx.lifecycle.LiveData statusPendingData;
            if (viewModel != null) {
                statusPendingData = viewModel.getStatusPending();
            } else {
                statusPendingData = null;
            }
            updateLiveDataRegistration(10, statusPendingData);
            statusPending = androidx.databinding.ViewDataBinding.safeUnbox(statusPendingData != null ? (Boolean) statusPendingData.getValue() : null);
        } else {
            statusPending = false;
        }
        long iconVisibilityFlags = dirtyFlags & 0x3446L;
        int statusVisibility;
        if (iconVisibilityFlags != 0L) {
            // Visible when any of showStatus, statusAlert, statusActive or statusPending is true.
            // For example, with the first three false and pending true, statusPending stays true
            // and imageFour gets 0 (visible); if all four are false it gets 8 (GONE).
            if (statusActive) {
                statusPending = true;
            }
            if (iconVisibilityFlags != 0L) {
                dirtyFlags |= statusPending ? 2199023255552L : 1099511627776L;
            }
            statusVisibility = statusPending ? 0 : 8;
        } else {
            statusVisibility = 0;
        }
        // Each later step can override the drawable chosen earlier, giving the priority overlay,
        // showImage, alert, active or inactive. For example, with overlay false, showImage false
        // and alert true, the alert drawable replaces the one chosen at 719. When 0x4000000 is not
        // set, showImage was true or not reached and the earlier drawable is dropped.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (statusAlert) {
                statusDrawable = AppCompatResources.getDrawable(imageFour.getContext(), DrawableIds.statusAlert);
            }
        } else {
            statusDrawable = null;
        }
        // When the overlay was false and showImage true, the image drawable is used. Without
        // 0x10000 this step leaves null, because the overlay choice at 764 takes over.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (showImage) {
                statusDrawable = AppCompatResources.getDrawable(imageFour.getContext(), DrawableIds.statusImage);
            }
        } else {
            statusDrawable = null;
        }
        long overlayFlags = 0x3252L & dirtyFlags;
        // noDrawable is null, but that case never reaches a view, because the drawable is applied
        // only under the same overlayFlags at 803.
        Drawable iconDrawable = overlayFlags != 0L ? showOverlay ? AppCompatResources.getDrawable(imageFour.getContext(), DrawableIds.statusOverlay) : statusDrawable : noDrawable;
        if ((dirtyFlags & 0x3000L) != 0L) {
            // The sizes are applied only on a new model or full invalidation, the only times
            // compact is read.
            BindingAdapters.setDimension(imageOne, imageOneDimen);
            BindingAdapters.setDimension(imageThree, imageThreeDimen);
            BindingAdapters.setDimension(imageFour, imageFourDimen);
        }
        if ((0x3080L & dirtyFlags) != 0L) {
            BindingAdapters.loadImage(imageOne, imageUrl);
            BindingAdapters.loadImage(imageThree, imageUrl);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            imageOne.setVisibility(imageVisibility);
        }
        // CENTER_CROP is set on imageOne and imageThree only under bit 0x2000, so a plain
        // setViewModel does not reapply it.
        if ((0x2000L & dirtyFlags) != 0L) {
            ImageView view = imageOne;
            ImageView.ScaleType type = ImageView.ScaleType.CENTER_CROP;
            BindingAdapters.setScaleType(view, type);
            BindingAdapters.setScaleType(imageThree, type);
        }
        // The content description is applied only when the build SDK level is at least 4. The same
        // text goes to both imageTwo and imageFour.
        if ((dirtyFlags & 0x3001L) != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
            imageTwo.setContentDescription(description);
            imageFour.setContentDescription(description);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            imageTwo.setVisibility(overlayVisibility);
            imageThree.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            labelOne.setVisibility(titleVisibility);
        }
        if ((0x3800L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(labelOne, title);
        }
        if ((0x3020L & dirtyFlags) != 0L) {
            labelTwo.setVisibility(subtitleVisibility);
        }
        if ((0x3100L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(labelTwo, subtitle);
        }
        // imageFour's drawable is written whenever any input of the overlay, image, alert or
        // active chain changed.
        if (overlayFlags != 0L) {
            DrawableAdapter.setImageDrawable(imageFour, iconDrawable);
        }
        // imageFour's visibility follows the status chain mask 0x3446, separate from the mask for
        // its drawable.
        if ((dirtyFlags & 0x3446L) != 0L) {
            imageFour.setVisibility(statusVisibility);
        }
    }
}
