package app.item

import androidx.lifecycle.ViewModel

/** The model a BaseModelBinding holds; its bindings read nothing of it. */
class ItemViewModel : ViewModel()
