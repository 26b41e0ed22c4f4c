/*
 * Binds an ItemViewModel to a call-progress layout made of a circular progress indicator, a
 * percent label and six view stubs (left, right, center, top, bottom, extra). Setters and LiveData
 * callbacks record each change as a bit in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings snapshots those bits, reads only the LiveData whose bits are set, and
 * pushes visibility, progress, the view model and the long-click listener to the views. Stubs not
 * yet inflated get their visibility set directly, while inflated ones receive values as variables
 * on their own child bindings, which are executed in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.ResourceIds;
import app.bindingadapters.TextBindingAdapter;
import items.ItemViewModel;

public class CallProgressBinding extends ControlsBaseBinding {
    /**
     * Bits 0–9 mark the ten observed LiveData fields, value 1024 a new view model, 2048 a new
     * listener and 4096 a full invalidation. Every read and write happens inside synchronized
     * (this). Bits above 4096 are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    private final CircularProgressIndicator progressIndicator;
    private final RelativeLayout rootLayout;
    /**
     * No included layouts; the stubs are located through sViewsWithIds instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each stub's resource id to its slot in the array returned by mapBindings, which the
     * private constructor reads back by index; for example, the bottom stub lands in objs[1].
     */
    private static final SparseIntArray sViewsWithIds;
    private final TextView percentText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.bottom_view_stub, 1);
        sparseIntArray.put(ResourceIds.top_view_stub, 2);
        sparseIntArray.put(ResourceIds.extra_view_stub, 3);
        sparseIntArray.put(ResourceIds.left_view_stub, 4);
        sparseIntArray.put(ResourceIds.center_view_stub, 5);
        sparseIntArray.put(ResourceIds.right_view_stub, 6);
    }

    public CallProgressBinding(DataBindingComponent component, View view) {
        // mapBindings collects 9 views: the root, the six stubs, the indicator and the percent
        // text.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Center-visible LiveData (local field 3) sets 8. As in every handler here, only fieldId 0
     * counts as a change; returning true makes the base class schedule a rebind, while false
     * leaves it idle.
     */
    private boolean onChangeObservable3(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Left-view LiveData (local field 4) sets 16.
     */
    private boolean onChangeObservable4(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Right-view LiveData (local field 1) sets 2, which feeds the right stub and the four views
     * gated by it.
     */
    private boolean onChangeObservable1(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Progress-visible LiveData (local field 8) sets 256.
     */
    private boolean onChangeObservable8(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Progress value LiveData (local field 5) sets 32.
     */
    private boolean onChangeObservable5(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Center tertiary LiveData (local field 9) sets 512.
     */
    private boolean onChangeObservable9(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bottom-view LiveData (local field 6) sets 64.
     */
    private boolean onChangeObservable6(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Center secondary LiveData (local field 0) sets 1.
     */
    private boolean onChangeObservable0(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Top-view LiveData (local field 2) sets 4.
     */
    private boolean onChangeObservable2(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Extra-view LiveData (local field 7) sets 128.
     */
    private boolean onChangeObservable7(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Reports only this binding's own bits; the child bindings of the stubs are not consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites rather than ORs, because 4096 is contained in every mask executeBindings tests on
     * the snapshot, so this one bit refreshes every view and child.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The local field id is the same one passed to updateLiveDataRegistration in
        // executeBindings, which links each LiveData to its handler and dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeObservable0((MutableLiveData) obj, fieldId);
            case 1:
                return onChangeObservable1((MutableLiveData) obj, fieldId);
            case 2:
                return onChangeObservable2((MutableLiveData) obj, fieldId);
            case 3:
                return onChangeObservable3((MutableLiveData) obj, fieldId);
            case 4:
                return onChangeObservable4((MutableLiveData) obj, fieldId);
            case 5:
                return onChangeObservable5((MutableLiveData) obj, fieldId);
            case 6:
                return onChangeObservable6((MutableLiveData) obj, fieldId);
            case 7:
                return onChangeObservable7((MutableLiveData) obj, fieldId);
            case 8:
                return onChangeObservable8((MutableLiveData) obj, fieldId);
            case 9:
                return onChangeObservable9((MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Variable 43 takes the view model and 101 the long-click listener; any other id returns
        // false to signal it was not handled. A value of the wrong type throws ClassCastException.
        if (43 == variableId) {
            setCallState((ItemViewModel) obj);
        } else {
            if (101 != variableId) {
                return false;
            }
            setLongClickListener((View.OnLongClickListener) obj);
        }
        return true;
    }

    /**
     * Bit 1024 makes the next pass re-read every LiveData from the new model, re-register the
     * observers on it and hand it to each inflated stub.
     */
    public void setCallState(ItemViewModel itemViewModel) {
        viewModel = itemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 2048 only drives handing the listener to the inflated stubs; the mask 0x17ff excludes
     * it, so no LiveData is re-read for a listener change.
     */
    public void setLongClickListener(View.OnLongClickListener onLongClickListener) {
        longClickListener = onLongClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemViewModel itemViewModel = this.viewModel;
        View.OnLongClickListener onLongClickListener = this.longClickListener;
        boolean rightViewHidden;
        boolean centerViewVisible;
        int progress;
        String progressText;
        int progressVisibility;
        int rightViewVisibility;
        // 0x17ff is every low bit except 2048, so a listener-only change skips all view-model
        // reads and leaves the locals at their defaults.
        if ((0x17ffL & dirtyFlags) != 0L) {
            // 0x14d6 covers the right LiveData and the four views gated by it (top, left, bottom,
            // extra), plus 1024 and 4096.
            if ((dirtyFlags & 0x14d6L) != 0L) {
                LiveData rightViewVisibleData = itemViewModel != null ? itemViewModel.isRightViewVisible() : null;
                updateLiveDataRegistration(1, rightViewVisibleData);
                // safeUnbox turns a missing LiveData or value into false.
                boolean rightViewVisible = ViewDataBinding.safeUnbox(rightViewVisibleData != null ? (Boolean) rightViewVisibleData.getValue() : null);
                if ((dirtyFlags & 0x1402L) != 0L) {
                    // Values from 8192 upward act as branch markers on the local snapshot only,
                    // recording which side of a condition was taken so that later steps know what
                    // to read.
                    dirtyFlags |= rightViewVisible ? 16384L : 8192L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; for example, a false right flag gives 8.
                rightViewVisibility = (dirtyFlags & 0x1402L) != 0L && !rightViewVisible ? 8 : 0;
                // The left, top, bottom and extra views are only shown while the right view is hidden.
                rightViewHidden = !rightViewVisible;
                // 0x10000 is set only while the right view is hidden, and it alone causes the
                // bottom LiveData to be read below, so while the right view shows, the bottom
                // value is neither fetched nor observed.
                if ((dirtyFlags & 0x1442L) != 0L) {
                    dirtyFlags |= !rightViewVisible ? 0x10000L : 0x8000L;
                }
                // The same gating applies to the left LiveData through 0x40000.
                if ((dirtyFlags & 0x1412L) != 0L) {
                    dirtyFlags |= !rightViewVisible ? 0x40000L : 0x20000L;
                }
                // The same gating applies to the top LiveData through 0x100000.
                if ((dirtyFlags & 0x1406L) != 0L) {
                    dirtyFlags |= !rightViewVisible ? 0x100000L : 0x80000L;
                }
                // The same gating applies to the extra LiveData through 0x10000000.
                if ((dirtyFlags & 0x1482L) != 0L) {
                    dirtyFlags |= !rightViewVisible ? 0x10000000L : 0x8000000L;
                }
            } else {
                // These defaults are never applied, since every later use of them sits behind a
                // mask contained in 0x14d6.
                rightViewVisibility = 0;
                rightViewHidden = false;
            }
            // 0x1609 covers the three center LiveData (local fields 0, 3 and 9) plus 1024 and
            // 4096.
            long centerVisibleDirty = dirtyFlags & 0x1609L;
            if (centerVisibleDirty != 0L) {
                LiveData centerViewVisibleData = itemViewModel != null ? itemViewModel.isCenterViewVisible() : null;
                updateLiveDataRegistration(3, centerViewVisibleData);
                centerViewVisible = ViewDataBinding.safeUnbox(centerViewVisibleData != null ? (Boolean) centerViewVisibleData.getValue() : null);
                if (centerVisibleDirty != 0L) {
                    // 0x2000000000 is set only when the center flag is false; it alone triggers
                    // reading the secondary flag, so that LiveData is observed only while it can
                    // change the result.
                    dirtyFlags |= centerViewVisible ? 0x4000000000L : 0x2000000000L;
                }
            } else {
                centerViewVisible = false;
            }
            if ((dirtyFlags & 0x1420L) != 0L) {
                LiveData progressData = itemViewModel != null ? itemViewModel.getProgress() : null;
                updateLiveDataRegistration(5, progressData);
                Integer progressValue = progressData != null ? (Integer) progressData.getValue() : null;
                progress = ViewDataBinding.safeUnbox(progressValue);
                // String concatenation of the Integer; for example, 42 gives progress 42 and text
                // "42%".
                progressText = progressValue + "%";
            } else {
                progress = 0;
                progressText = null;
            }
            // 0x1500 covers the progress-visible LiveData (256) plus 1024 and 4096.
            long progressVisibleDirty = dirtyFlags & 0x1500L;
            if (progressVisibleDirty != 0L) {
                LiveData progressVisibleData = itemViewModel != null ? itemViewModel.isProgressVisible() : null;
                updateLiveDataRegistration(8, progressVisibleData);
                boolean progressVisible = ViewDataBinding.safeUnbox(progressVisibleData != null ? (Boolean) progressVisibleData.getValue() : null);
                if (progressVisibleDirty != 0L) {
                    dirtyFlags |= progressVisible ? 17179869184L : 8589934592L;
                }
                // One visibility value drives both the indicator and the percent text.
                progressVisibility = progressVisible ? 0 : 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            // Listener-only pass: none of these defaults reach a view, because each use below is
            // masked by bits this snapshot lacks.
            centerViewVisible = false;
            progressVisibility = 0;
            progress = 0;
            rightViewVisibility = 0;
            rightViewHidden = false;
            progressText = null;
        }
        boolean centerSecondaryVisible;
        // Reached only when the center flag was false, as recorded above.
        if ((0x2000000000L & dirtyFlags) != 0L) {
            LiveData centerSecondaryData = itemViewModel != null ? itemViewModel.isCenterViewSecondaryVisible() : null;
            updateLiveDataRegistration(0, centerSecondaryData);
            centerSecondaryVisible = ViewDataBinding.safeUnbox(centerSecondaryData != null ? (Boolean) centerSecondaryData.getValue() : null);
        } else {
            centerSecondaryVisible = false;
        }
        boolean topViewVisible;
        // 0x100000 was set above only if the right view is hidden.
        if ((dirtyFlags & 0x100000L) != 0L) {
            LiveData topViewVisibleData = itemViewModel != null ? itemViewModel.isTopViewVisible() : null;
            updateLiveDataRegistration(2, topViewVisibleData);
            topViewVisible = ViewDataBinding.safeUnbox(topViewVisibleData != null ? (Boolean) topViewVisibleData.getValue() : null);
        } else {
            topViewVisible = false;
        }
        boolean leftViewVisible;
        if ((dirtyFlags & 0x40000L) != 0L) {
            LiveData leftViewVisibleData = itemViewModel != null ? itemViewModel.isLeftViewVisible() : null;
            updateLiveDataRegistration(4, leftViewVisibleData);
            leftViewVisible = ViewDataBinding.safeUnbox(leftViewVisibleData != null ? (Boolean) leftViewVisibleData.getValue() : null);
        } else {
            leftViewVisible = false;
        }
        boolean bottomViewVisible;
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData bottomViewVisibleData = itemViewModel != null ? itemViewModel.isBottomViewVisible() : null;
            updateLiveDataRegistration(6, bottomViewVisibleData);
            bottomViewVisible = ViewDataBinding.safeUnbox(bottomViewVisibleData != null ? (Boolean) bottomViewVisibleData.getValue() : null);
        } else {
            bottomViewVisible = false;
        }
        boolean extraViewVisible;
        if ((dirtyFlags & 0x10000000L) != 0L) {
            LiveData extraViewVisibleData = itemViewModel != null ? itemViewModel.isExtraViewVisible() : null;
            updateLiveDataRegistration(7, extraViewVisibleData);
            extraViewVisible = ViewDataBinding.safeUnbox(extraViewVisibleData != null ? (Boolean) extraViewVisibleData.getValue() : null);
        } else {
            extraViewVisible = false;
        }
        // Combines as rightViewHidden && bottomViewVisible: while the right view shows, the bottom
        // flag is forced false. For example, right false and bottom true give 0; right true gives
        // 8 whatever bottom says.
        long bottomDirty = dirtyFlags & 0x1442L;
        int bottomViewVisibility;
        if (bottomDirty != 0L) {
            if (!rightViewHidden) {
                bottomViewVisible = false;
            }
            if (bottomDirty != 0L) {
                dirtyFlags |= bottomViewVisible ? 67108864L : 33554432L;
            }
            bottomViewVisibility = bottomViewVisible ? 0 : 8;
        } else {
            bottomViewVisibility = 0;
        }
        // The left view follows the same rule: visible only when the right view is hidden and its
        // own flag is true.
        long leftDirty = dirtyFlags & 0x1412L;
        int leftViewVisibility;
        if (leftDirty != 0L) {
            if (!rightViewHidden) {
                leftViewVisible = false;
            }
            if (leftDirty != 0L) {
                dirtyFlags |= leftViewVisible ? 1073741824L : 536870912L;
            }
            leftViewVisibility = leftViewVisible ? 0 : 8;
        } else {
            leftViewVisibility = 0;
        }
        // The top view follows the same rule as bottom and left.
        long topDirty = dirtyFlags & 0x1406L;
        int topViewVisibility;
        if (topDirty != 0L) {
            if (!rightViewHidden) {
                topViewVisible = false;
            }
            if (topDirty != 0L) {
                dirtyFlags |= topViewVisible ? 68719476736L : 34359738368L;
            }
            topViewVisibility = topViewVisible ? 0 : 8;
        } else {
            topViewVisibility = 0;
        }
        // The extra view follows the same rule as bottom and left.
        long extraDirty = dirtyFlags & 0x1482L;
        int extraViewVisibility;
        if (extraDirty != 0L) {
            if (!rightViewHidden) {
                extraViewVisible = false;
            }
            if (extraDirty != 0L) {
                dirtyFlags |= extraViewVisible ? 16777216L : 8388608L;
            }
            extraViewVisibility = extraViewVisible ? 0 : 8;
        } else {
            extraViewVisibility = 0;
        }
        // The center view is shown when any of its three flags is set.
        long centerDirty = dirtyFlags & 0x1609L;
        // First step of center || secondary: a true center flag makes the result true without the
        // secondary LiveData having been read.
        if (centerDirty != 0L) {
            if (centerViewVisible) {
                centerSecondaryVisible = true;
            }
            if (centerDirty != 0L) {
                // 0x80000000 is set only when both center and secondary are false, and it alone
                // triggers reading the tertiary LiveData.
                dirtyFlags |= centerSecondaryVisible ? 0x100000000L : 0x80000000L;
            }
        } else {
            centerSecondaryVisible = false;
        }
        boolean centerTertiaryVisible;
        if ((dirtyFlags & 0x80000000L) != 0L) {
            LiveData centerTertiaryData = itemViewModel != null ? itemViewModel.isCenterViewTertiaryVisible() : null;
            updateLiveDataRegistration(9, centerTertiaryData);
            centerTertiaryVisible = ViewDataBinding.safeUnbox(centerTertiaryData != null ? (Boolean) centerTertiaryData.getValue() : null);
        } else {
            centerTertiaryVisible = false;
        }
        long centerCombinedDirty = dirtyFlags & 0x1609L;
        int centerViewVisibility;
        if (centerCombinedDirty != 0L) {
            // Second step: center or secondary being true forces tertiary true. For example,
            // center false, secondary true and tertiary false give 0 (VISIBLE); all three false
            // give 8.
            if (centerSecondaryVisible) {
                centerTertiaryVisible = true;
            }
            if (centerCombinedDirty != 0L) {
                dirtyFlags |= centerTertiaryVisible ? 4194304L : 2097152L;
            }
            centerViewVisibility = centerTertiaryVisible ? 0 : 8;
        } else {
            centerViewVisibility = 0;
        }
        // An uninflated stub gets the visibility directly, and making a ViewStub visible inflates
        // it. The second check is not an else: if the first call inflated the stub, its new child
        // binding also receives the value, as variable 89, in this pass.
        if ((dirtyFlags & 0x1412L) != 0L) {
            if (!leftView.isInflated()) {
                leftView.getViewStub().setVisibility(leftViewVisibility);
            }
            if (this.leftView.isInflated()) {
                this.leftView.getBinding().setVariable(89, Integer.valueOf(leftViewVisibility));
            }
        }
        // With 1024 or 4096, the current view model goes to each already inflated child as
        // variable 43.
        if ((dirtyFlags & 0x1400L) != 0L) {
            if (this.leftView.isInflated()) {
                this.leftView.getBinding().setVariable(43, itemViewModel);
            }
            if (this.rightView.isInflated()) {
                this.rightView.getBinding().setVariable(43, itemViewModel);
            }
            if (this.centerView.isInflated()) {
                this.centerView.getBinding().setVariable(43, itemViewModel);
            }
            if (this.bottomView.isInflated()) {
                this.bottomView.getBinding().setVariable(43, itemViewModel);
            }
            if (this.topView.isInflated()) {
                this.topView.getBinding().setVariable(43, itemViewModel);
            }
            if (this.extraView.isInflated()) {
                this.extraView.getBinding().setVariable(43, itemViewModel);
            }
        }
        // With 2048 or 4096, the long-click listener goes to each already inflated child as
        // variable 101.
        if ((dirtyFlags & 0x1800L) != 0L) {
            if (this.leftView.isInflated()) {
                this.leftView.getBinding().setVariable(101, onLongClickListener);
            }
            if (this.rightView.isInflated()) {
                this.rightView.getBinding().setVariable(101, onLongClickListener);
            }
            if (this.centerView.isInflated()) {
                this.centerView.getBinding().setVariable(101, onLongClickListener);
            }
            if (this.bottomView.isInflated()) {
                this.bottomView.getBinding().setVariable(101, onLongClickListener);
            }
            if (this.topView.isInflated()) {
                this.topView.getBinding().setVariable(101, onLongClickListener);
            }
            if (this.extraView.isInflated()) {
                this.extraView.getBinding().setVariable(101, onLongClickListener);
            }
        }
        if ((dirtyFlags & 0x1402L) != 0L) {
            if (!rightView.isInflated()) {
                rightView.getViewStub().setVisibility(rightViewVisibility);
            }
            if (this.rightView.isInflated()) {
                this.rightView.getBinding().setVariable(89, Integer.valueOf(rightViewVisibility));
            }
        }
        if ((dirtyFlags & 0x1609L) != 0L) {
            if (!centerView.isInflated()) {
                centerView.getViewStub().setVisibility(centerViewVisibility);
            }
            if (this.centerView.isInflated()) {
                this.centerView.getBinding().setVariable(89, Integer.valueOf(centerViewVisibility));
            }
        }
        if ((dirtyFlags & 0x1442L) != 0L) {
            if (!bottomView.isInflated()) {
                bottomView.getViewStub().setVisibility(bottomViewVisibility);
            }
            if (this.bottomView.isInflated()) {
                this.bottomView.getBinding().setVariable(89, Integer.valueOf(bottomViewVisibility));
            }
        }
        if ((dirtyFlags & 0x1500L) != 0L) {
            // The indicator and the percent text always share one visibility.
            this.progressIndicator.setVisibility(progressVisibility);
            this.percentText.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1420L) != 0L) {
            this.progressIndicator.setProgress(progress);
            TextBindingAdapter.setText(this.percentText, progressText);
        }
        if ((dirtyFlags & 0x1406L) != 0L) {
            if (!topView.isInflated()) {
                topView.getViewStub().setVisibility(topViewVisibility);
            }
            if (this.topView.isInflated()) {
                this.topView.getBinding().setVariable(89, Integer.valueOf(topViewVisibility));
            }
        }
        if ((dirtyFlags & 0x1482L) != 0L) {
            if (!extraView.isInflated()) {
                extraView.getViewStub().setVisibility(extraViewVisibility);
            }
            if (this.extraView.isInflated()) {
                this.extraView.getBinding().setVariable(89, Integer.valueOf(extraViewVisibility));
            }
        }
        // Runs each child binding's pending work now, so the values set above take effect within
        // this pass; a stub that was never inflated has no binding and is skipped.
        if (leftView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(leftView.getBinding());
        }
        if (rightView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(rightView.getBinding());
        }
        if (centerView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(centerView.getBinding());
        }
        if (bottomView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(bottomView.getBinding());
        }
        if (topView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(topView.getBinding());
        }
        if (extraView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(extraView.getBinding());
        }
    }

    private CallProgressBinding(DataBindingComponent component, View view, Object[] objs) {
        // 10 is the number of local observable fields (0–9). The stubs are wrapped in
        // ViewStubProxy and passed in the order left, right, center, bottom, top, extra, using the
        // slots assigned by sViewsWithIds.
        super(component, view, 10, new ViewStubProxy((ViewStub) objs[4]),
                new ViewStubProxy((ViewStub) objs[6]), new ViewStubProxy((ViewStub) objs[5]),
                new ViewStubProxy((ViewStub) objs[1]), new ViewStubProxy((ViewStub) objs[2]),
                new ViewStubProxy((ViewStub) objs[3]));
        // -1 marks every bit until invalidateAll below narrows it to 4096.
        this.mDirtyFlags = -1L;
        // Lets each proxy create its child binding with this binding as parent when its stub
        // inflates.
        this.leftView.setContainingBinding(this);
        this.rightView.setContainingBinding(this);
        this.centerView.setContainingBinding(this);
        this.bottomView.setContainingBinding(this);
        RelativeLayout relativeLayout = (RelativeLayout) objs[0];
        this.rootLayout = relativeLayout;
        // Each view's tag is cleared once mapBindings has located the view.
        relativeLayout.setTag(null);
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) objs[7];
        this.progressIndicator = circularProgressIndicator;
        circularProgressIndicator.setTag(null);
        TextView textView = (TextView) objs[8];
        this.percentText = textView;
        textView.setTag(null);
        this.topView.setContainingBinding(this);
        this.extraView.setContainingBinding(this);
        // setRootTag links the root view to this binding, and invalidateAll then requests the
        // first full pass.
        setRootTag(view);
        invalidateAll();
    }
}
