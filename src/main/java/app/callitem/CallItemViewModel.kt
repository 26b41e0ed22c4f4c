package app.callitem

import androidx.lifecycle.ViewModel

/** The call row a LoadingItemBinding holds; the binding reads nothing of it. */
class CallItemViewModel : ViewModel()
