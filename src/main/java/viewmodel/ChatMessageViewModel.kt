package viewmodel

import androidx.lifecycle.ViewModel

/** The model of the chat list's cell (ChatMessageListCellBinding); the bindings read nothing of it. */
class ChatMessageViewModel : ViewModel()
