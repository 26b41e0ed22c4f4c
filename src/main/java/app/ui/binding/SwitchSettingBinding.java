/*
 * Abstract binding for a settings row with a title text, a subtitle text and a SwitchMaterial. It
 * keeps protected slots for a CallPresenter, nullable Boolean checked and enabled states, and the
 * title and subtitle strings. Subclasses implement every setter, while getChecked returns the
 * stored value, which is null until a subclass assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.presenter.CallPresenter;

public abstract class SwitchSettingBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final SwitchMaterial switchView;
    protected CallPresenter viewModel;
    protected Boolean checked;
    protected String title;
    protected String subtitle;
    protected Boolean enabled;

    protected SwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial switchMaterial, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchMaterial;
        this.titleView = title;
        this.subtitleView = subtitle;
    }

    public abstract void setViewModel(CallPresenter viewModel);

    public Boolean getChecked() {
        return checked;
    }

    public abstract void setChecked(Boolean checked);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setEnabled(Boolean enabled);

}
