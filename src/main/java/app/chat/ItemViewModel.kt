package app.chat

import androidx.lifecycle.ViewModel

/** The model an ItemTitleBinding holds; the binding reads nothing of it. */
class ItemViewModel : ViewModel()
