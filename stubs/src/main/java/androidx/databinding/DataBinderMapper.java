// Stands in for androidx.databinding.DataBinderMapper (databinding-runtime, not served here).
package androidx.databinding;

import android.view.View;

/**
 * Maps an inflated layout to its binding class. The project supplies the one implementation,
 * androidx.databinding.DataBinderMapperImpl, as the data-binding compiler would generate it.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
