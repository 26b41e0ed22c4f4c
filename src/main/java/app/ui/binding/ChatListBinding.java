/*
 * Holds the chat list screen's views as public final fields, filled once by the constructor, and a
 * protected list model that the subclass's setListModel stores for binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import contacts.ContactListModel;

/**
 * Base for the chat list screen's binding (ChatListBindingImpl): the section image, the included
 * cell (emptyView), the list and the headers, and the ContactListModel that the subclass's setter
 * stores.
 */
public abstract class ChatListBinding extends ViewDataBinding {
    public final ImageView section;
    /**
     * This is a nested binding for the included cell layout, not a plain view, so the cell's own
     * variables are set through it.
     */
    public final ChatMessageListCellBinding emptyView;
    public final RecyclerView scrollToBottom;
    public final LinearLayout headers;
    /**
     * Stays null until setListModel runs.
     */
    protected ContactListModel mListModel;

    protected ChatListBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView section, ChatMessageListCellBinding emptyView, RecyclerView scrollToBottom, LinearLayout headers) {
        super(bindingComponent, root, localFieldCount);
        this.section = section;
        this.emptyView = emptyView;
        this.scrollToBottom = scrollToBottom;
        this.headers = headers;
    }

    public abstract void setListModel(ContactListModel listModel);
}
