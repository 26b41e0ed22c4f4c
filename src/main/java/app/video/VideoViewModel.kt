package app.video

import androidx.lifecycle.ViewModel

/** The model a VideoListBinding holds; the binding reads nothing of it. */
class VideoViewModel : ViewModel()
