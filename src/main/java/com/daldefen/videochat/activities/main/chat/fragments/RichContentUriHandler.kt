/*
 * Turns a rich content URI into a local file path and passes it to the sending view model.
 * sendingState is set true while the path is resolved and false afterwards.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.adapters.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.linphone.core.tools.Log

class RichContentUriHandler(
    private val fragment: DetailChatRoomFragment
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        Log.i("[Chat Room] Found rich content URI: $uri")
        fragment.lifecycleScope.launch {
            // This block runs on the main dispatcher, so getPathFromUri executes on the UI thread.
            // A null path leaves the shared path unchanged but still clears sendingState.
            withContext(Dispatchers.Main) {
                fragment.chatSendingViewModel.sendingState().postValue(true)
                val path = FileUtils.getPathFromUri(fragment.requireContext(), uri)
                Log.i("[Chat Room] Rich content URI [$uri] matching path is [$path]")
                if (path != null) {
                    fragment.chatSendingViewModel.setSharedPath(path)
                }
                fragment.chatSendingViewModel.sendingState().postValue(false)
            }
        }
    }

}
