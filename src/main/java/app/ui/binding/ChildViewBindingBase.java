/*
 * Abstract base that holds one image view, fixed at construction, and the state a permission item
 * binds to: four click listeners and one CombinedPermissionViewModel. Each of these is written
 * only through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.presentation.CombinedPermissionViewModel;

/**
 * Base for the permission-settings item binding (SettingsItemBinding2): its image view, and the four
 * click listeners and the CombinedPermissionViewModel that the subclass's setters store.
 */
public abstract class ChildViewBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * The four listeners and the model start null and keep that value until their setters run.
     */
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;
    protected View.OnClickListener thirdClickListener;
    protected View.OnClickListener fourthClickListener;
    protected CombinedPermissionViewModel itemViewModel;

    protected ChildViewBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        // The image view is the only view this base keeps.
        this.imageView = imageView;
    }

    public abstract void setFirstClickListener(View.OnClickListener listener);

    public abstract void setSecondClickListener(View.OnClickListener listener);

    public abstract void setThirdClickListener(View.OnClickListener listener);

    public abstract void setFourthClickListener(View.OnClickListener listener);

    public abstract void setItemViewModel(CombinedPermissionViewModel itemViewModel);
}
