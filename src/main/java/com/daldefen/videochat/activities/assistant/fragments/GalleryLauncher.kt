/*
 * Opens the system content picker, filtered to any image MIME type.
 */
package com.daldefen.videochat.activities.assistant.fragments

class GalleryLauncher(private val fragment: SignUpFragment) : (Boolean) -> Unit {
    override fun invoke(trigger: Boolean) {
        fragment.pickImages.launch("image/*")
    }
}
