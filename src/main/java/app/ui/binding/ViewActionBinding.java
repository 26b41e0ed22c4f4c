/*
 * Binds a CardModel and six click listeners onto a card layout. The model's badgeCount LiveData
 * sets a badge drawable and count text on titleText, and its alpha LiveData sets titleText's
 * vertical translation; the six listeners go to six separate views. Each setter and each LiveData
 * change sets its own bit in mDirtyFlags and requests a rebind. executeBindings consumes those
 * bits and refreshes only the views they cover, and invalidateAll's bit 0x200 forces everything to
 * refresh.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.TextBindingAdapter;
import app.item.viewmodel.CardModel;
import app.resources.DrawableIds;
import androidx.appcompat.content.res.AppCompatResources;
import app.resources.ResourceIds;

public class ViewActionBinding extends HomeCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps ResourceIds.iconViewId to slot 8, so mapBindings places the view with that id in slot 8
     * of the bindings array.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(ResourceIds.iconViewId, 8);
    }

    /**
     * Bits: 0x1 is badgeCount, 0x2 is alpha, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80 are the six
     * listeners, 0x100 is cardModel and 0x200 is a full rebind. Bits from 0x400 up are set only on
     * the local copy during executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private ViewActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the two observed LiveData values, badgeCount in slot 0
        // and alpha in slot 1. The nine mapped views are passed to the superclass by position.
        super(bindingComponent, root, 2,
                (RelativeLayout) bindings[5],
                (ImageView) bindings[8],
                (TextView) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[7],
                (ImageView) bindings[2]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.arrowView.setTag(null);
        this.badgeView.setTag(null);
        this.actionView.setTag(null);
        this.rootLayout.setTag(null);
        this.thumbnailView.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return markDirtyBit1((MutableLiveData<?>) object, fieldId);
            }
            case 1: {
                return markDirtyBit2((MutableLiveData<?>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Variable ids map to setters: 23 to the first listener, 32 to the second, 85 to the
        // third, 99 to the fourth, 126 to the fifth, 191 to the sixth, and 193 to cardModel. Any
        // other id returns false.
        if (85 == variableId) {
            setThirdClickListener((View.OnClickListener) variableValue);
        } else if (191 == variableId) {
            setSixthClickListener((View.OnClickListener) variableValue);
        } else if (126 == variableId) {
            setFifthClickListener((View.OnClickListener) variableValue);
        } else if (23 == variableId) {
            setFirstClickListener((View.OnClickListener) variableValue);
        } else if (99 == variableId) {
            setFourthClickListener((View.OnClickListener) variableValue);
        } else if (32 == variableId) {
            setSecondClickListener((View.OnClickListener) variableValue);
        } else if (193 == variableId) {
            setCardModel((CardModel) variableValue);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Setter names and stored fields cross over. The first listener goes to mThirdClickListener
     * (bit 0x20, container) and the second to mFifthClickListener (0x80, arrowView). The third
     * goes to mFirstClickListener (0x4, badgeView) and the fourth to mFourthClickListener (0x40,
     * actionView). The fifth goes to mSixthClickListener (0x10, thumbnailView) and the sixth to
     * mSecondClickListener (0x8, checkBox). When changing a target view, follow the field and bit
     * rather than the setter name.
     */
    @Override
    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.mThirdClickListener = firstClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.mFifthClickListener = secondClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setThirdClickListener(View.OnClickListener thirdClickListener) {
        this.mFirstClickListener = thirdClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setFourthClickListener(View.OnClickListener fourthClickListener) {
        this.mFourthClickListener = fourthClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setFifthClickListener(View.OnClickListener fifthClickListener) {
        this.mSixthClickListener = fifthClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setSixthClickListener(View.OnClickListener sixthClickListener) {
        this.mSecondClickListener = sixthClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * Replacing the model sets bit 0x100, which is part of both LiveData masks, so executeBindings
     * re-reads and re-registers badgeCount and alpha from the new model.
     */
    @Override
    public void setCardModel(CardModel cardModel) {
        this.mCardModel = cardModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener firstClickListener = this.mFirstClickListener;
        View.OnClickListener secondClickListener = this.mSecondClickListener;
        View.OnClickListener sixthClickListener = this.mSixthClickListener;
        View.OnClickListener thirdClickListener = this.mThirdClickListener;
        View.OnClickListener fourthClickListener = this.mFourthClickListener;
        View.OnClickListener fifthClickListener = this.mFifthClickListener;
        CardModel cardModel = this.mCardModel;

        int badgeCount = 0;
        boolean badgeEmpty = false;
        float translationY = 0.0f;
        Drawable badgeDrawable = null;

        // 0x303 covers the badgeCount, alpha, model and full-rebind bits. The badge part runs for
        // 0x301 and the translation part for 0x302, so a lone alpha change leaves the badge
        // untouched.
        if ((dirtyFlags & 0x303L) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Integer> badgeCountData = null;
                if (cardModel != null) {
                    // read cardModel.badgeCount
                    badgeCountData = cardModel.getBadgeCount();
                }
                // Registers badgeCount as local field 0. A null model passes null and unregisters,
                // so the count reads as 0 and the badge shows empty.
                updateLiveDataRegistration(0, badgeCountData);

                badgeCount = safeUnbox(badgeCountData != null ? badgeCountData.getValue() : null);
                badgeEmpty = badgeCount == 0;
                // Records the branch on the local copy: 0x1000 marks a non-zero count and is read
                // below to build the count text.
                if ((dirtyFlags & 0x301L) != 0) {
                    if (badgeEmpty) {
                        dirtyFlags |= 0x2800L;
                    } else {
                        dirtyFlags |= 0x1400L;
                    }
                }

                // Example: a count of 0 gives the outline "more" icon with empty text, while a
                // count of 3 gives the outline "cross" icon with the text "3".
                badgeDrawable = AppCompatResources.getDrawable(titleText.getContext(),
                        badgeEmpty ? DrawableIds.icons_24_outline_more : DrawableIds.icons_24_outline_cross);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Float> translationData = null;
                if (cardModel != null) {
                    // read cardModel.alpha
                    translationData = cardModel.getAlpha();
                }
                // Registers alpha as local field 1. Its value, which is 0 when missing, becomes
                // titleText's translationY below on API 11 and up.
                updateLiveDataRegistration(1, translationData);

                translationY = safeUnbox(translationData != null ? translationData.getValue() : null);
            }
        }

        // the count is only turned into text when it is not zero
        String countText = (dirtyFlags & 0x1000L) != 0 ? String.valueOf(badgeCount) : null;
        // badgeText is null when the badge was not recomputed, but in that case it is not applied,
        // because the same mask guards the setText below.
        long badgeFlags = dirtyFlags & 0x301L;
        String badgeText = badgeFlags != 0 ? (badgeEmpty ? "" : countText) : null;

        // Each listener is reattached when its own setter bit or the full-rebind bit is set; a
        // null listener is passed to setOnClickListener as it is.
        if ((dirtyFlags & 0x220L) != 0) {
            this.container.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0 && getBuildSdkInt() >= 11) {
            this.titleText.setTranslationY(translationY);
        }
        if (badgeFlags != 0) {
            TextBindingAdapter.setDrawable(this.titleText, badgeDrawable);
            TextBindingAdapter.setText(this.titleText, badgeText);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.arrowView.setOnClickListener(fifthClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.badgeView.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.actionView.setOnClickListener(fourthClickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.thumbnailView.setOnClickListener(sixthClickListener);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.checkBox.setOnClickListener(secondClickListener);
        }
    }

    /**
     * Changes on local field 1 (alpha) land here: fieldId 0 sets bit 0x2 and reports a change, and
     * other ids are ignored.
     */
    private boolean markDirtyBit2(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same handling for local field 0 (badgeCount), setting bit 0x1 instead.
     */
    private boolean markDirtyBit1(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
