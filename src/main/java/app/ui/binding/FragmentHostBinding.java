/*
 * Base binding for a layout that hosts a fragment. It stores a RelativeLayout container and a
 * FragmentContainerView passed in by a subclass, plus a bindable FragmentModel field that the
 * subclass setter fills. The constructor only forwards to ViewDataBinding and saves the two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.host.FragmentModel;

public abstract class FragmentHostBinding extends ViewDataBinding {

    @Bindable
    protected FragmentModel mFragmentModel;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setFragmentModel(@Nullable FragmentModel fragmentModel);
}
