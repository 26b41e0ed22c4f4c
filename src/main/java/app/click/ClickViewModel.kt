package app.click

import androidx.lifecycle.ViewModel

/** The model a ClickableImagesBinding holds. */
class ClickViewModel : ViewModel()
