/*
 * Abstract binding that exposes a single RelativeLayout and keeps a protected ContactStatus slot.
 * It declares no setter, so a subclass assigns that field itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.contact.ContactStatus;

public abstract class RelativeLayoutBinding extends ViewDataBinding {

    public final RelativeLayout layout;
    protected ContactStatus statusModel;

    protected RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = root;
    }

}
