/*
 * Keeps a nullable title string as its only binding variable, with the setter left abstract for
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 标题绑定
 */
public abstract class TitleBinding3 extends ViewDataBinding {
    @Nullable
    protected String title;

    protected TitleBinding3(Object component, View root, int flags) {
        super(component, root, flags);
    }

    public abstract void setTitle(@Nullable String title);
}
