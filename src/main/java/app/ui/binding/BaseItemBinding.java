/*
 * Abstract binding base that only declares state for subclasses to fill and bind: a badge count,
 * an ItemViewModel handler and an optional long-click listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.items.ItemViewModel;

public abstract class BaseItemBinding extends ViewDataBinding {
    protected Integer mBadgeCount;
    protected ItemViewModel mEventHandler;
    protected  @Nullable View.OnLongClickListener mLongClickListener;

    protected BaseItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
