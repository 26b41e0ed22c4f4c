/*
 * Shows the image-source picker dialog as a child of the fragment and makes the fragment's view
 * model the listener for the chosen source.
 */
package com.daldefen.videochat.activities.assistant.fragments

import com.daldefen.videochat.activities.main.dialog.fragments.ImagePickerFragment

class ImagePickerOpener(private val fragment: SignUpFragment) : (Boolean) -> Unit {
    override fun invoke(trigger: Boolean) {
        val pickerFragment = ImagePickerFragment()
        pickerFragment.show(fragment.childFragmentManager, "ImagePicker")
        pickerFragment.setListener(fragment.viewModel)
    }
}
