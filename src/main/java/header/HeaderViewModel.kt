package header

import androidx.lifecycle.ViewModel

/** The model an ImageListBinding holds; the binding reads nothing of it. */
class HeaderViewModel : ViewModel()
