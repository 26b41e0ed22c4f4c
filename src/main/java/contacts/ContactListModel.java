/*
 * An immutable holder: the view model given to the constructor is kept and returned as the same
 * instance, with no way to replace it.
 */
package contacts;

import viewmodel.ChatMessageViewModel;

/** The chat list screen's model (ChatListBindingImpl): the view model its included cell shows. */
public final class ContactListModel {
    private final ChatMessageViewModel itemViewModel;

    public ContactListModel(ChatMessageViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
    }

    public final ChatMessageViewModel getItemViewModel() {
        return itemViewModel;
    }
}
