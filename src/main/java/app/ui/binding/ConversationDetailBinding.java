/*
 * Binds a dialog-style detail layout to a DialogViewModel. executeBindings reads a title, several
 * labels, an icon resource and six visibility booleans from the model and writes them into the
 * views held by the parent class. No LiveData is observed, so the views refresh only when
 * setDetailModel or invalidateAll sets a dirty bit and a rebind runs. Four ClickHandler instances
 * route taps on the title, subtitle, root and footer hint views back into onClick, which forwards
 * each callback id to a model method.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.bindingadapters.TextBindingAdapter;
import app.item.viewmodel.DialogViewModel;
import callback.ClickHandler;
import app.resources.ResourceIds;

public class ConversationDetailBinding extends BaseDetailBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray VIEW_IDS;
    private final View.OnClickListener callbackDelete;
    private final ConstraintLayout root;
    private final View.OnClickListener callbackContent;
    private final View.OnClickListener callbackNext;
    private final View.OnClickListener callbackBack;
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidate; bits 0x4 to 0x2000 only record which
     * branch each visibility flag took during a pass. Starting at -1 makes the binding report
     * pending work before the first bind.
     */
    private long dirtyFlags = -1L;

    public ConversationDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, VIEW_IDS));

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the one bit that also reattaches the click listeners.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 193 matches the id announced by notifyPropertyChanged in setDetailModel; other ids
        // return false.
        if (193 == variableId) {
            setDetailModel((DialogViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailModel(DialogViewModel detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        switch (callbackId) {
            case 1: {
                DialogViewModel detailModel = this.detailModel;
                if (detailModel != null) {
                    detailModel.emitEvent();
                }
                break;
            }

            case 2: {
                DialogViewModel detailModel = this.detailModel;
                if (detailModel != null) {
                    detailModel.cancel();
                }
                break;
            }
            case 3: {
                DialogViewModel detailModel = this.detailModel;
                if (detailModel != null) {
                    detailModel.delete();
                }
                break;
            }
            case 4: {
                DialogViewModel detailModel = this.detailModel;
                if (detailModel != null) {
                    detailModel.confirm();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // Flags are read and cleared under the lock used by the setters, so a change arriving
        // mid-pass sets new bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DialogViewModel model = this.detailModel;
        String caption = null;
        String title = null;
        String message = null;
        int imageRes = 0;
        String value = null;
        String label = null;
        String footer = null;
        String hint = null;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        int imageVisibility = 0;
        int valueVisibility = 0;
        int contentVisibility = 0;
        int footerHintVisibility = 0;

        // A new model or an invalidate recomputes every value. With a null model all booleans stay
        // false, every text is null and imageRes stays 0.
        if ((dirtyFlags & 0x3L) != 0L) {
            boolean titleVisible = false;
            boolean imageVisible = false;
            boolean footerHintVisible = false;
            boolean subtitleVisible = false;
            boolean valueVisible = false;
            boolean contentVisible = false;
            if (model != null) {
                caption = model.getMessage();
                title = model.getTitle();
                titleVisible = model.isTitled();
                imageVisible = model.isImageVisible();
                footerHintVisible = model.isFooterHintVisible();
                message = model.getHint();
                imageRes = model.getIconRes();
                value = model.getText();
                subtitleVisible = model.isSubtitleVisible();
                valueVisible = model.isValueVisible();
                contentVisible = model.isContentVisible();
                label = model.getSecondaryLabel();
                footer = model.getTertiaryLabel();
                hint = model.getNeutralLabel();
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= titleVisible ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= imageVisible ? 512L : 256L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= footerHintVisible ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= subtitleVisible ? 128L : 64L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= valueVisible ? 32L : 16L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= contentVisible ? 8192L : 4096L;
            }
            // Each boolean maps to 0 (View.VISIBLE) or 8 (View.GONE). For example, contentVisible
            // false gives 8 and hides the content group.
            contentVisibility = contentVisible ? 0 : 8;
            imageVisibility = imageVisible ? 0 : 8;
            footerHintVisibility = footerHintVisible ? 0 : 8;
            subtitleVisibility = subtitleVisible ? 0 : 8;
            valueVisibility = valueVisible ? 0 : 8;
            titleVisibility = titleVisible ? 0 : 8;
        }

        // The listeners do not depend on the model, so they are attached only on invalidate; the
        // constructor's invalidateAll makes this run on the first pass.
        if ((dirtyFlags & 0x2L) != 0L) {
            titleText.setOnClickListener(callbackBack);
            subtitleText.setOnClickListener(callbackDelete);
            root.setOnClickListener(callbackContent);
            footerHint.setOnClickListener(callbackNext);
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // Text pairs: title to titleText, secondary label to subtitleText, message to
            // captionText, text to valueText, tertiary label to footerText, neutral label to
            // footerValue and hint to footerHint.
            TextBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            titleText.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextBindingAdapter.setText(subtitleText, label);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            subtitleText.setVisibility(subtitleVisibility);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // imageRes is 0 when no model is set; the image view is then also GONE because
            // imageVisible stayed false.
            BindingAdapters.setImageResource(imageView, imageRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            imageView.setVisibility(imageVisibility);
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextBindingAdapter.setText(captionText, caption);
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextBindingAdapter.setText(valueText, value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            valueText.setVisibility(valueVisibility);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Hiding the ConstraintLayout Group changes the visibility of every view it
            // references, not of a single view.
            contentGroup.setVisibility(contentVisibility);
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextBindingAdapter.setText(footerText, footer);
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextBindingAdapter.setText(footerValue, hint);
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextBindingAdapter.setText(footerHint, message);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            footerHint.setVisibility(footerHintVisibility);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The value text doubles as the image's content description and is applied only when
            // the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                imageView.setContentDescription(value);
            }
        }

    }

    private ConversationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings found 16 views. Index 0 is the root layout kept in this class and the other
        // 15 go to the parent, with indices 10 to 15 located by resource id through VIEW_IDS. Zero
        // local field slots are requested because nothing is observed.
        super(bindingComponent, root, 0, (View) bindings[11], (Barrier) bindings[15]
                , (Barrier) bindings[14], (TextView) bindings[7], (TextView) bindings[8]
                , (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]
                , (TextView) bindings[12], (TextView) bindings[13], (Group) bindings[4]
                , (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[9]
                , (Barrier) bindings[10]
        );
        // Only the ten views found by binding tags (indices 0 to 9) get their tags cleared; the
        // six views found by id are left as they are.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.captionText.setTag(null);
        this.valueText.setTag(null);
        this.contentGroup.setTag(null);
        this.footerText.setTag(null);
        this.footerValue.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.footerHint.setTag(null);
        setRootTag(root);
        // These callback ids must match the cases in onClick: 3 delete, 1 emit event, 4 confirm, 2
        // cancel.
        this.callbackDelete = new ClickHandler(this, 3);
        this.callbackContent = new ClickHandler(this, 1);
        this.callbackNext = new ClickHandler(this, 4);
        this.callbackBack = new ClickHandler(this, 2);
        // Sets bit 0x2 so the first pass attaches the listeners and fills all views.
        this.invalidateAll();

    }

    static {
        sIncludes = null;
        // Views at binding indices 10 to 15 are found by their resource ids instead of binding
        // tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.contentBarrier, 10);
        VIEW_IDS.put(ResourceIds.anchorView, 11);
        VIEW_IDS.put(ResourceIds.labelText, 12);
        VIEW_IDS.put(ResourceIds.secondaryLabelText, 13);
        VIEW_IDS.put(ResourceIds.labelBarrier, 14);
        VIEW_IDS.put(ResourceIds.textBarrier, 15);
    }
}
