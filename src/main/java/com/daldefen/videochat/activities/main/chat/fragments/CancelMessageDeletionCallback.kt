/*
 * Callback that aborts a pending message or event deletion by cancelling its job after redrawing
 * the affected rows.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import kotlinx.coroutines.Job
import org.linphone.core.tools.Log

internal class CancelMessageDeletionCallback(
    private val deletionJob: Job,
    private val position: Int,
    private val fragment: DetailChatRoomFragment
) : () -> Unit {
    override fun invoke() {
        Log.i("[Chat Room] Canceled message/event deletion task: $deletionJob for message/event at position $position")
        // Redraws every row from position to the end of the list; for example, position 3 of 10
        // items refreshes 7 rows.
        fragment.adapter.notifyItemRangeChanged(position, fragment.adapter.itemCount - position)
        deletionJob.cancel()
    }
}
