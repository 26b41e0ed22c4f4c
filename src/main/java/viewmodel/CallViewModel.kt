package viewmodel

import androidx.lifecycle.ViewModel

/** The model a VoipControlsBinding holds; the binding reads nothing of it. */
class CallViewModel : ViewModel()
