package app.participants

import androidx.recyclerview.widget.DiffUtil
import app.chat.ChatRoomViewModel

/** Participant rows are the same member when their addresses match; unchanged while the admin flag is. */
class ParticipantDiffCallback : DiffUtil.ItemCallback<ChatRoomViewModel>() {
    override fun areItemsTheSame(oldItem: ChatRoomViewModel, newItem: ChatRoomViewModel): Boolean =
        oldItem.address().weakEqual(newItem.address())

    override fun areContentsTheSame(oldItem: ChatRoomViewModel, newItem: ChatRoomViewModel): Boolean =
        oldItem.isAdmin() == newItem.isAdmin()
}
