package app.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseSelectionAdapter
import app.adapters.Event
import app.item.viewmodel.SelectionViewModel
import app.ui.binding.ChatMessageItemBinding
import chatroom.ChatItemViewModel
import com.daldefen.videochat.R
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

    private class Holder(val binding: ChatMessageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.chat_message_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        val file = message.contents.firstOrNull { it.isFile || it.isFileTransfer }
        val binding = (holder as Holder).binding
        binding.presenter?.destroy()
        binding.lifecycleOwner = lifecycleOwner
        binding.setPresenter(ChatItemViewModel(message))
        binding.setModel(selectionViewModel)
        binding.setTintResId(position)
        binding.setClickListener(View.OnClickListener {
            if (message.state == ChatMessage.State.NotDelivered) resendEvent.value = Event(message)
            else if (file != null && selectionViewModel.selectionMode.value != true) openFileEvent.value = Event(file)
        })
        binding.setLongClickListener(View.OnLongClickListener {
            longClickEvent.value = Event(holder.bindingAdapterPosition)
            true
        })
        binding.executePendingBindings()
    }
}
