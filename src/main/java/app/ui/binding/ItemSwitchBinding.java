/*
 * Binds a settings row made of a switch and two text views to title, subtitle, checked and enabled
 * values, plus a presenter that hears toggles. Each setter stores its value, sets its own dirty
 * bit and requests a rebind. executeBindings snapshots the bits and updates only the views whose
 * bit, or the full-refresh bit 0x20, is set. The switch state flows back two ways: checkedListener
 * writes it into the checked value, and the CheckedChangeHandler hands each change to
 * onCheckedChanged and on to the presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.adapters.BindingAdapters;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import app.presenter.CallPresenter;
import app.resources.ResourceIds;
import callback.CheckedChangeHandler;

public class ItemSwitchBinding extends SwitchSettingBinding implements CheckedChangeHandler.CheckedCallback  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final RelativeLayout rootLayout;
    /**
     * Built in the constructor with this binding as its callback and id 1. It is attached to the
     * switch together with checkedListener on a full refresh.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChange;
    // Writes the switch state back into the checked variable (two-way binding).
    private InverseBindingListener checkedListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // The captured binding is never null, so every change calls setChecked with
                    // the switch's current state, which sets bit 0x4 and requests another rebind.
                    boolean result = switchView.isChecked();
                    Boolean originalValue = checked;
                    ItemSwitchBinding viewModel = ItemSwitchBinding.this;
                    if (viewModel != null) {
                        viewModel.setChecked(result);
                    }
                }
            };

    /**
     * Bits: 0x1 presenter, 0x2 setTitle, 0x4 checked, 0x8 setSubtitle, 0x10 enabled, and 0x20 for
     * the full refresh set by invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemSwitchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ItemSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SwitchMaterial) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.onCheckedChange = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (98 == variableId) {
            setViewModel((CallPresenter) variable);
        }
        else if (171 == variableId) {
            setTitle((String) variable);
        }
        else if (28 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (180 == variableId) {
            setSubtitle((String) variable);
        }
        else if (59 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CallPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings tests no mask that contains 0x1; the presenter is read only when the
            // switch toggles, in onCheckedChanged.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // The value passed here is kept in the subtitle field under bit 0x2, and executeBindings
        // shows that field in titleView.
        this.subtitle = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Mirror of setTitle: the value goes into the title field under bit 0x8 and ends up in
        // subtitleView.
        this.title = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int flag, CompoundButton b, boolean value) {
        // The flag is ignored, and with no presenter the toggle is dropped, although the switch
        // itself has already changed state.
        CallPresenter vm = this.viewModel;
        if (vm != null) {
            vm.onToggled(value);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        Boolean checked = this.checked;
        String title = this.title;
        Boolean enabled = this.enabled;
        int hasSubtitle = 0;
        int subtitleVisibility;
        boolean langBooleancheckedBoolean = false;
        int titleVisibility;
        boolean javaLangBooleanenabled = false;
        boolean enabledIsNull;
        int hasTitle = 0;
        // Mask 0x22 means setTitle ran or a full refresh is due. A null or empty string gives
        // length 0 and hides titleView (GONE), so setTitle("") collapses the title line, while
        // "Sound" gives length 5 and VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {
            hasSubtitle = ((subtitle) != null) ? subtitle.length() : 0;
            if ((dirtyFlags & 0x22L) != 0) {
                if (hasSubtitle != 0) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            subtitleVisibility = hasSubtitle != 0 ? View.VISIBLE : View.GONE;
        }
        else {
            subtitleVisibility = 0;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null checked value into false, so a cleared value shows the switch
            // off.
            langBooleancheckedBoolean = ViewDataBinding.safeUnbox(checked);
        }
        // The same rule applies to the setSubtitle value and subtitleView under mask 0x28.
        if ((dirtyFlags & 0x28L) != 0) {
            hasTitle = ((title) != null) ? title.length() : 0;
            if ((dirtyFlags & 0x28L) != 0) {
                if (hasTitle != 0) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            titleVisibility = hasTitle != 0 ? View.VISIBLE : View.GONE;
        }
        else {
            titleVisibility = 0;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            enabledIsNull = enabled == null;
            if ((dirtyFlags & 0x30L) != 0) {
                if (enabledIsNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            enabledIsNull = false;
        }
        // An unset enabled value counts as enabled.
        if ((dirtyFlags & 0x30L) != 0) {
            javaLangBooleanenabled = enabledIsNull ? true : enabled.booleanValue();
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The root row, the switch and both labels take one shared enabled state, so all four
            // are enabled or disabled together.
            this.rootLayout.setEnabled(javaLangBooleanenabled);
            this.switchView.setEnabled(javaLangBooleanenabled);
            this.titleView.setEnabled(javaLangBooleanenabled);
            this.subtitleView.setEnabled(javaLangBooleanenabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The background and both switch listeners are set only on a full refresh (0x20), such
            // as the one from the constructor's invalidateAll; later setters never reattach them.
            BindingAdapters.setBackgroundResource(this.rootLayout, ResourceIds.settingRowBackground);
            CheckedBindingAdapter.setListeners(this.switchView, onCheckedChange, checkedListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // This runs on mask 0x24, so the switch follows any checked change, including the one
            // checkedListener itself makes.
            CheckedBindingAdapter.setChecked(this.switchView, langBooleancheckedBoolean);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextBindingAdapter.setText(this.titleView, subtitle);
            this.titleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextBindingAdapter.setText(this.subtitleView, title);
            this.subtitleView.setVisibility(titleVisibility);
        }
    }

}
