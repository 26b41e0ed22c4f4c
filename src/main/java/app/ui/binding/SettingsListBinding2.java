/*
 * Binds an input bar layout whose included child binding is fed from a SharedViewModel and a
 * SettingsPresenter. The shared model's icon-visibility LiveData drives the icon and the divider.
 * The presenter supplies a sender object, an options list and a selected position, which are
 * pushed into the child binding, and the child is then run in the same pass. Invalidation, the
 * pending check and the lifecycle owner are all passed on to the child so that both bindings stay
 * in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.presenter.CallPresenter;
import presenter.SettingsPresenter;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.resources.ResourceIdsMain;
import app.item.viewmodel.SharedViewModel;

import java.util.ArrayList;

/**
 * Binds the input bar layout and forwards the presenter's data into an included
 * SpinnerFormBinding (settings_widget_list). Dirty bits are 0x1 options, 0x2 icon visibility, 0x4
 * selected position, 0x8 shared view model, 0x10 presenter, and 0x20 full rebind.
 */
public class SettingsListBinding2 extends InputBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the total number of mapped views. The include sits inside the view at slot 3, and
        // its binding is stored at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, new String[] {"settings_widget_list"}
                , new int[] {4}, new int[] {ResourceIdsMain.settingsWidgetList});
        sViewsWithIds = new SparseIntArray();
        // The header bar is found by id at slot 5 and handed to the superclass.
        sViewsWithIds.put(ResourceIds.headerBar, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout containerLayout;
    private final View dividerView;
    private final LinearLayout listLayout;
    private final SpinnerFormBinding settingsWidgetBinding;

    public SettingsListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsListBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // There are 3 local fields: options at 0, icon visibility at 1 and selected position at 2,
        // as registered in executeBindings.
        super(bindingComponent, root, 3
                , (ImageView) objects[1], (LinearLayout) objects[5]);
        this.iconView.setTag(null);
        this.containerLayout = (RelativeLayout) objects[0];
        this.containerLayout.setTag(null);
        this.dividerView = (View) objects[2];
        this.dividerView.setTag(null);
        this.listLayout = (LinearLayout) objects[3];
        this.listLayout.setTag(null);
        this.settingsWidgetBinding = (SpinnerFormBinding) objects[4];
        setContainedBinding(this.settingsWidgetBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, because the child's values are applied only when
        // this binding calls executeBindingsOn.
        if (this.settingsWidgetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so a full rebind reapplies its own views and not only the
        // values pushed in from here.
        this.settingsWidgetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId follows the updateRegistration indices: 0 options, 1 icon
                // visibility, 2 selected position, whatever the handler names say.
                return onEnabledChanged((MutableLiveData) object, fieldId);
            case 1:
                return onDescriptionChanged((MutableLiveData) object, fieldId);
            case 2:
                return onStateChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(MutableLiveData liveData, int fieldId) {
        // Only whole-value changes (field id 0) set the bit and schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so it can observe its own LiveData.
        this.settingsWidgetBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 163 and 193 are the ids each setter passes to notifyPropertyChanged; other ids return
        // false.
        if (163 == variableId) {
            setSecondViewModel((SharedViewModel) variable);
        }
        else if (193 == variableId) {
            setFirstViewModel((SettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondViewModel(@Nullable SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        requestRebind();
    }

    @Override
    public void setFirstViewModel(@Nullable SettingsPresenter settingsPresenter) {
        this.settingsPresenter = settingsPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(193);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so changes during this pass set fresh
            // bits for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int boolToVisible;
        int boolToGone;
        SharedViewModel sharedViewModel = this.sharedViewModel;
        SettingsPresenter settingsPresenter = this.settingsPresenter;
        ArrayList arrayList = null;
        CallPresenter chatSender = null;
        Integer num = null;
        // 0x2a is the icon-visibility bit, the shared-model bit or the full-rebind bit.
        if ((dirtyFlags & 0x2a) != 0) {
            LiveData<Boolean> iconVisible = sharedViewModel != null ? sharedViewModel.getIconVisible() : null;
            updateRegistration(1, iconVisible);
            boolean safeUnbox = ViewDataBinding.safeUnbox(iconVisible != null ? iconVisible.getValue() : null);
            if ((dirtyFlags & 0x2a) != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 640;
                }
                else {
                    dirtyFlags |= 320;
                }
            }
            boolToVisible = safeUnbox ? 0 : 8;
            // For example, true gives the icon 0 (View.VISIBLE) and the divider 4
            // (View.INVISIBLE), while false or null gives 8 (View.GONE) to both. The zeros in the
            // else branch are never applied, because the same mask guards the setVisibility calls.
            boolToGone = safeUnbox ? 4 : 8;
        }
        else {
            boolToVisible = 0;
            boolToGone = 0;
        }
        if ((dirtyFlags & 0x35) != 0) {
            // The sender is re-read only on presenter or full-rebind changes. With a null
            // presenter it stays null, and null is pushed to the child.
            if ((dirtyFlags & 0x30) != 0 && settingsPresenter != null) {
                chatSender = settingsPresenter.getChatSender();
            }
            if ((dirtyFlags & 0x31) != 0) {
                // A null presenter registers null, which drops any earlier observer and leaves the
                // options null.
                LiveData options = settingsPresenter != null ? settingsPresenter.getOptions() : null;
                updateRegistration(0, options);
                if (options != null) {
                    arrayList = (ArrayList) options.getValue();
                }
            }
            if ((dirtyFlags & 0x34) != 0) {
                LiveData selected = settingsPresenter != null ? settingsPresenter.getSelectedPosition() : null;
                updateRegistration(2, selected);
                if (selected != null) {
                    num = (Integer) selected.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x2a) != 0) {
            this.iconView.setVisibility(boolToVisible);
            this.dividerView.setVisibility(boolToGone);
        }
        if ((dirtyFlags & 0x20) != 0) {
            // The hint string is read from resources and set only on a full rebind.
            this.settingsWidgetBinding.setHint(getRoot().getResources().getString(ResourceIds2.widgetHint));
        }
        if ((dirtyFlags & 0x30) != 0) {
            this.settingsWidgetBinding.setModel(chatSender);
        }
        if ((dirtyFlags & 0x34) != 0) {
            this.settingsWidgetBinding.setSelectedPosition(num);
        }
        if ((dirtyFlags & 0x31) != 0) {
            this.settingsWidgetBinding.setOptions(arrayList);
        }
        // Runs the child's pending bindings now, so the values set above appear in this pass
        // rather than in a later one.
        ViewDataBinding.executeBindingsOn(this.settingsWidgetBinding);
    }
}
