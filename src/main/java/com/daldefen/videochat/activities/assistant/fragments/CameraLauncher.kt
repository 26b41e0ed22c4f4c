/*
 * Handles a camera trigger by creating a photo file and launching the fragment's take-picture
 * launcher with its URI.
 */
package com.daldefen.videochat.activities.assistant.fragments

class CameraLauncher(private val fragment: SignUpFragment) : (Boolean) -> Unit {
    override fun invoke(trigger: Boolean) {
        fragment.mPhotoPath.let {
            fragment.getCameraImage.launch(
                fragment.createImageFile()
            )
        }
    }
}
