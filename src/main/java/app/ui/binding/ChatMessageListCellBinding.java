/*
 * Abstract cell binding that keeps the cell's view model in a protected field for a subclass to
 * bind. It declares no views of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.ChatMessageViewModel;

/**
 * Base for the chat list's cell binding (layout chat_message_list_cell, included by
 * ChatListBindingImpl): it holds the cell's ChatMessageViewModel.
 */
public abstract class ChatMessageListCellBinding extends ViewDataBinding {
    /**
     * Null until setViewModel stores a model.
     */
    protected ChatMessageViewModel viewModel;

    protected ChatMessageListCellBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChatMessageViewModel viewModel);
}
