/*
 * Abstract data-binding base whose protected mItem holds the MessageItem that ClickHandlerBinding
 * sets and reads when binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import chat.MessageItem;

public abstract class ActionBinding extends ViewDataBinding {
    
    protected MessageItem mItem;
    
    protected ActionBinding(Object component, View root, int id) {
        super(component, root, id);
    }
}
