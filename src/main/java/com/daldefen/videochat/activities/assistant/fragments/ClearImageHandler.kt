/*
 * Clears the slot chosen by pickerIndex in both the codes and imageUris lists.
 */
package com.daldefen.videochat.activities.assistant.fragments

import android.net.Uri

class ClearImageHandler(private val fragment: SignUpFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.viewModel.codes.value!![fragment.viewModel.pickerIndex.value!!] = ""
        // Changing the list in place notifies no observer, so the same list is posted again.
        fragment.viewModel.codes.postValue(fragment.viewModel.codes.value)
        fragment.viewModel.imageUris.value!![fragment.viewModel.pickerIndex.value!!] =
            Uri.parse("")
        fragment.viewModel.imageUris.postValue(fragment.viewModel.imageUris.value)
    }
}
