/*
 * Holds only the conversation model of a row binding; the views, and any setter for the model,
 * belong to the subclass, since no abstract setter is declared here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.conversation.ConversationViewModel;

/**
 * Base for a conversation row binding (ContactItemBinding7): it holds the row's
 * ConversationViewModel; the subclass supplies the views.
 */
public abstract class BaseContactItemBinding extends ViewDataBinding {
    protected ConversationViewModel viewModel;

    protected BaseContactItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
