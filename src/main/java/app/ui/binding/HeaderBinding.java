/*
 * Abstract base for a header layout binding. It exposes the RelativeLayout header and its title
 * TextView as public final fields and forwards the observer slot count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    public final RelativeLayout header;

    public final TextView title;

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout header
            , TextView title
        )
    {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.title = title;
    }
}
