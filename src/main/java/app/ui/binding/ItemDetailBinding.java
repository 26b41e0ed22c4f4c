/*
 * Binds a card row to a CardModel and six click listeners through Android data binding. Two
 * LiveData values from the model are observed: an integer state picks the title's background
 * drawable and text, and a float sets the title's vertical translation. Setters and change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings snapshots those bits
 * and updates just the views whose masks match, attaching each listener to a single view. The view
 * fields it writes come from HomeCardBinding, which receives the mapped views in its constructor.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bindingadapters.TextBindingAdapter;
import app.bindingadapters.ViewAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.item.viewmodel.CardModel;
import app.resources.DrawableIds;
import app.resources.ViewIds;

public class ItemDetailBinding extends HomeCardBinding {
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    /**
     * Slot 8 is located by the view id ViewIds.itemView rather than by a binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 marks state slot 0 and bit 2 marks translation slot 1. Bits 4 to 128 mark the six
     * listeners, 256 the card model and 512 a full rebind. Bits 0x400 to 0x2000 are set only in
     * executeBindings' local copy.
     */
    private long dirtyFlags;

    static {
        viewIdMap.put(ViewIds.itemView, 8);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object target, int changeFlag) {
        switch (fieldIndex) {
            case 0:
                return onChangeCardModelTitle((MutableLiveData) target, changeFlag);
            case 1:
                return onChangeCardModelSubtitle((MutableLiveData) target, changeFlag);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (85 == variableId) {
            setThirdClickListener((View.OnClickListener) value);
        } else if (191 == variableId) {
            setSixthClickListener((View.OnClickListener) value);
        } else if (126 == variableId) {
            setFifthClickListener((View.OnClickListener) value);
        } else if (23 == variableId) {
            setFirstClickListener((View.OnClickListener) value);
        } else if (99 == variableId) {
            setFourthClickListener((View.OnClickListener) value);
        } else if (32 == variableId) {
            setSecondClickListener((View.OnClickListener) value);
        } else if (193 != variableId) {
            return false;
        } else {
            setCardModel((CardModel) value);
        }
        return true;
    }

    @Override
    public void setFirstClickListener(View.OnClickListener value) {
        this.mFirstClickListener = value;
        synchronized (this) {
            // Each listener has its own bit, read only by its own 0x2xx mask. For example 32 pairs
            // with 0x220 for thumbnailView.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(View.OnClickListener value) {
        this.mSecondClickListener = value;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setThirdClickListener(View.OnClickListener value) {
        this.mThirdClickListener = value;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setFourthClickListener(View.OnClickListener value) {
        this.mFourthClickListener = value;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setFifthClickListener(View.OnClickListener value) {
        this.mFifthClickListener = value;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setSixthClickListener(View.OnClickListener value) {
        this.mSixthClickListener = value;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setCardModel(CardModel value) {
        this.mCardModel = value;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 9 slots, with slot 0 the root layout and slot 8 taken from
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, bindingInfo, viewIdMap));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of observed LiveData slots. The views are passed in
        // the order of the HomeCardBinding constructor's parameters.
        super(bindingComponent, root, 2, (RelativeLayout) bindings[5], (ImageView) bindings[8], (TextView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[7], (ImageView) bindings[2]);
        // invalidateAll at the end replaces this with the single full-rebind bit.
        this.dirtyFlags = -1L;
        this.thumbnailView.setTag(null);
        this.titleText.setTag(null);
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.arrowView.setTag(null);
        this.rootLayout.setTag(null);
        this.actionView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the plain value-changed signal, marks the bit. The same applies to the
     * subtitle handler below.
     */
    private boolean onChangeCardModelTitle(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCardModelSubtitle(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // The flags are copied and cleared under the lock, so a change made during this pass
        // starts another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener thirdClickListener = this.mThirdClickListener;
        View.OnClickListener sixthClickListener = this.mSixthClickListener;
        View.OnClickListener fifthClickListener = this.mFifthClickListener;
        View.OnClickListener firstClickListener = this.mFirstClickListener;
        View.OnClickListener fourthClickListener = this.mFourthClickListener;
        View.OnClickListener secondClickListener = this.mSecondClickListener;
        CardModel cardModel = this.mCardModel;
        // Each default survives only when its mask is clear. Since the writes below test the same
        // masks, a default is never written to a view.
        int stateFlagValue = 0;
        boolean stateFlagZero = false;
        float translationValue = 0.0F;
        Drawable titleDrawable = null;
        if ((0x303L & dirtyFlagsLocal) != 0L) {
            // Mask 0x301 means state slot 0 changed, a new model was set, or a full rebind is due.
            long stateFlagDirty = dirtyFlagsLocal & 0x301L;
            if (stateFlagDirty != 0L) {
                LiveData stateFlagData;
                if (cardModel != null) {
                    stateFlagData = cardModel.getStateFlag();
                } else {
                    stateFlagData = null;
                }
                updateLiveDataRegistration(0, stateFlagData);
                // A null model or a missing value unboxes to 0, which takes the zero branch.
                stateFlagValue = ViewDataBinding.safeUnbox(stateFlagData != null ? (Integer) stateFlagData.getValue() : null);
                stateFlagZero = stateFlagValue == 0;
                if (stateFlagDirty != 0L) {
                    // Bit 0x1000 appears only in 5120 (0x1400), the non-zero case, and it decides
                    // whether the number is turned into text. Example: value 3 adds 0x1400 and
                    // gives the text "3". Value 0 adds 0x2800, which leaves stateFlagText null.
                    dirtyFlagsLocal |= stateFlagZero ? 10240L : 5120L;
                }
                // A zero state uses ok_item_bottom_layer as the title background, and any other
                // value uses ok_item_top_layer.
                titleDrawable = AppCompatResources.getDrawable(this.titleText.getContext(), stateFlagZero ? DrawableIds.ok_item_bottom_layer : DrawableIds.ok_item_top_layer);
            }
            if ((dirtyFlagsLocal & 0x302L) != 0L) {
                LiveData translationData;
                if (cardModel != null) {
                    translationData = cardModel.getTranslationValue();
                } else {
                    translationData = null;
                }
                updateLiveDataRegistration(1, translationData);
                // A missing Float unboxes to 0, so the title sits at zero offset.
                translationValue = ViewDataBinding.safeUnbox(translationData != null ? (Float) translationData.getValue() : null);
            }
        }
        String stateFlagText = (0x1000L & dirtyFlagsLocal) != 0L ? String.valueOf(stateFlagValue) : null;
        long titleDirty = 0x301L & dirtyFlagsLocal;
        // A zero count shows no text, otherwise the count itself.
        String titleTextValue = titleDirty != 0L ? stateFlagZero ? "" : stateFlagText : null;
        if ((dirtyFlagsLocal & 0x220L) != 0L) {
            this.thumbnailView.setOnClickListener(firstClickListener);
        }
        // setTranslationY exists from API level 11, so on older builds the translation is skipped.
        if ((dirtyFlagsLocal & 0x302L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.titleText.setTranslationY(translationValue);
        }
        if (titleDirty != 0L) {
            // The background and the text share mask 0x301, so they always switch together.
            ViewAdapter.setBackground(this.titleText, titleDrawable);
            TextBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // Mask 0x280 means the second listener changed or a full rebind is due; the card model bit
        // is not part of it.
        if ((0x280L & dirtyFlagsLocal) != 0L) {
            this.checkBox.setOnClickListener(secondClickListener);
        }
        if ((0x204L & dirtyFlagsLocal) != 0L) {
            this.container.setOnClickListener(thirdClickListener);
        }
        if ((0x240L & dirtyFlagsLocal) != 0L) {
            this.arrowView.setOnClickListener(fourthClickListener);
        }
        if ((0x210L & dirtyFlagsLocal) != 0L) {
            this.actionView.setOnClickListener(fifthClickListener);
        }
        if ((dirtyFlagsLocal & 0x208L) != 0L) {
            this.badgeView.setOnClickListener(sixthClickListener);
        }
    }
}
