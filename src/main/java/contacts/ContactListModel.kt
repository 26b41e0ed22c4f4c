package contacts

import viewmodel.ChatMessageViewModel

/** The chat list screen's model (ChatListBindingImpl): the view model its included cell shows. */
class ContactListModel(val itemViewModel: ChatMessageViewModel?)
