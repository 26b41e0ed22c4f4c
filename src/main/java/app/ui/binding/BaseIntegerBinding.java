package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding three integer resource variables.
 */
public abstract class BaseIntegerBinding extends ViewDataBinding {

    // color resource of the text
    protected Integer secondaryValue;

    // string resource of the text
    protected Integer primaryValue;

    // image resource of the icon
    protected Integer tertiaryValue;

    /**
     * localFieldCount is the number of observable fields the subclass registers, passed straight
     * to the base binding.
     */
    protected BaseIntegerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Each setter only stores its value; subclasses decide when and how the view is refreshed.
     */
    public abstract void setTertiaryValue(Integer value);

    public abstract void setSecondaryValue(Integer value);

    public abstract void setPrimaryValue(Integer value);
}
