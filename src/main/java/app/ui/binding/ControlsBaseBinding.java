/*
 * Abstract base for a layout with six view stubs, exposed as ViewStubProxy fields for left, right,
 * center, bottom, top and extra content. It also holds a protected item view model and long-click
 * listener for subclasses to set and bind. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores the six proxies in the order given.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewStubProxy;

import items.ItemViewModel;

public abstract class ControlsBaseBinding extends androidx.databinding.ViewDataBinding {

    protected ItemViewModel viewModel;
    protected android.view.View.OnLongClickListener longClickListener;
    public final ViewStubProxy leftView;
    public final ViewStubProxy rightView;
    public final ViewStubProxy centerView;
    public final ViewStubProxy bottomView;
    public final ViewStubProxy topView;
    public final ViewStubProxy extraView;

    protected ControlsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewStubProxy _oldLeftView, ViewStubProxy _oldRightView, ViewStubProxy _oldCenterView, ViewStubProxy _oldBottomView, ViewStubProxy _oldTopView, ViewStubProxy _oldExtraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftView = _oldLeftView;
        this.rightView = _oldRightView;
        this.centerView = _oldCenterView;
        this.bottomView = _oldBottomView;
        this.topView = _oldTopView;
        this.extraView = _oldExtraView;
    }

}
