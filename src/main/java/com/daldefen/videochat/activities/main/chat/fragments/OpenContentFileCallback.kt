/*
 * After closing the dialog, this exports a plain copy of the chat content within the fragment's
 * lifecycle scope and tries to open it. If no app opens the file, the fragment offers to show it
 * as text.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import android.app.Dialog
import app.adapters.FileUtils
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.linphone.core.Content
import org.linphone.core.tools.Log

internal class OpenContentFileCallback(private val dialog: Dialog,
                                       private val fragment: DetailChatRoomFragment, private val content: Content) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        dialog.dismiss()
        fragment.lifecycleScope.launch {
            Log.i("[Chat Room] [VFS] Content is encrypted, requesting plain file path for file [${content.filePath}]")
            // The export runs whatever the user answered in the dialog.
            val path = content.exportPlainFile()
            if (!FileUtils.openFile(fragment.requireActivity(), path)
            ) {
                fragment.showDialogToSuggestOpeningFileAsText()
            }
        }
    }
}
