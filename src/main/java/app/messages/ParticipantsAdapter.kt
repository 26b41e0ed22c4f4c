package app.messages

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseSelectionAdapter
import app.adapters.Event
import app.item.viewmodel.SelectionViewModel
import org.linphone.core.ChatMessage
import org.linphone.core.Content

/** The messages of a chat room (bubble or chat screen), one row each; a tap on a file message opens its file. */
class ParticipantsAdapter(
    selectionViewModel: SelectionViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseSelectionAdapter<ChatMessage>(selectionViewModel, object : DiffUtil.ItemCallback<ChatMessage>() {
    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem === newItem
    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.state == newItem.state
}) {
    val openFileEvent = MutableLiveData<Event<Content>>()

    /** A message that failed to go out, tapped (the chat room offers to send it again). */
    val resendEvent = MutableLiveData<Event<ChatMessage>>()

    /** The position of a row held down (the chat room offers to delete it). */
    val longClickEvent = MutableLiveData<Event<Int>>()

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        val file = message.contents.firstOrNull { it.isFile || it.isFileTransfer }
        (holder.itemView as TextView).text = message.utf8Text ?: file?.name
        holder.itemView.setOnClickListener {
            if (message.state == ChatMessage.State.NotDelivered) resendEvent.value = Event(message)
            else if (file != null && selectionViewModel.selectionMode.value != true) openFileEvent.value = Event(file)
        }
        holder.itemView.setOnLongClickListener {
            longClickEvent.value = Event(holder.bindingAdapterPosition)
            true
        }
    }
}
