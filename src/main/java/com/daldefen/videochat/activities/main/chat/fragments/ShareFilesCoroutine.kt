/*
 * Resolves each given file name to a path and passes every path it finds to the sending view
 * model. sendingState is set true before the loop and false after it.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import app.adapters.FileUtils
import kotlinx.coroutines.CoroutineScope
import org.linphone.core.tools.Log

class ShareFilesCoroutine(
    private val fragment: DetailChatRoomFragment,
    private val files: ArrayList<String>
) {
    /**
     * Each path found goes to setSharedPath in list order; names with no matching path are only
     * logged.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.chatSendingViewModel.sendingState().postValue(true)
        files.forEach { file ->
            val path = FileUtils.findFilePath(file)
            Log.i("[Chat Room] Found [$file] file to share, matching path is [$path]")
            if (path != null) {
                fragment.chatSendingViewModel.setSharedPath(path)
            }
        }
        fragment.chatSendingViewModel.sendingState().postValue(false)
    }
}
