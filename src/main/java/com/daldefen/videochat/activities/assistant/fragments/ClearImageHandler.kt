package com.daldefen.videochat.activities.assistant.fragments

import android.net.Uri

/**
 * Empties the current slot in both lists and posts the same lists again so observers are told
 * about the change made in place.
 */
class ClearImageHandler(private val fragment: SignUpFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.viewModel.imageUrl.value!![fragment.viewModel.imageIndex.value!!] = ""
        fragment.viewModel.imageUrl.postValue(fragment.viewModel.imageUrl.value)
        fragment.viewModel.imageUri.value!![fragment.viewModel.imageIndex.value!!] =
            Uri.parse("")
        fragment.viewModel.imageUri.postValue(fragment.viewModel.imageUri.value)
    }
}
