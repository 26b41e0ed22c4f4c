/*
 * Shows conference chat entries in a RecyclerView, one row per entry, with a message line built
 * from the user name and last message and coloured from a resource palette. A row whose position
 * field differs from the stored user id shows a circle-cropped avatar loaded with Coil and hides
 * the title text. The row that matches the user id hides the avatar and shows the title instead.
 * The diff callback matches rows by conferenceType and compares their contents by equality. The
 * palette is read from AppApplication.coreContext when the adapter is built, so that context must
 * be ready first.
 */
package app.conference.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daldefen.videochat.R
import app.ui.binding.OutlineLabelBinding
import coil.load
import coil.transform.CircleCropTransformation
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.data.ConferenceChatInfo

class ConferenceChatAdapter : ListAdapter<ConferenceChatInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList. The cast is valid because
        // onCreateViewHolder only ever creates ChatViewHolder.
        val conferenceChatInfo: ConferenceChatInfo = getItem(position)
        (holder as ChatViewHolder).bind(conferenceChatInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToParent false because RecyclerView attaches item views
        // itself.
        val binding = DataBindingUtil.inflate<OutlineLabelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.outline_label,
            parent,
            false
        )
        return ChatViewHolder(binding)
    }

    /**
     * Filled once per adapter instance in init and indexed in bind by position modulo size. For
     * example, position 7 with 5 colours picks index 2.
     */
    private var chatColors: List<Int> = ArrayList<Int>()

    init {
        val context = AppApplication.coreContext.context
        chatColors = context.resources.getIntArray(R.array.chat_colors).toList()
    }

    inner class ChatViewHolder(private val binding: OutlineLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(conferenceChatInfo: ConferenceChatInfo) {

            // The user id comes from the application's userInfo and is compared with the item's
            // position field, not with its adapter index.
            val preferenceHelper = (itemView.context.applicationContext as AppApplication).userInfo
            val personalId = preferenceHelper.userId
            if (personalId != conferenceChatInfo.position) {
                binding.imageView.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                val url = conferenceChatInfo.avatarUrl
                // Only https URLs are requested, with a circle crop.
                if (url != null && url.startsWith("https://")) {
                    binding.imageView.load(url) {
                        transformations(CircleCropTransformation())
                    }
                } else {
                    // Loading null replaces the image, so a recycled row does not keep an earlier
                    // row's avatar.
                    binding.imageView.load(null as String?)
                }
            } else {
                binding.imageView.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
            }
            binding.outlineText.text = itemView.context.getString(
                R.string.conference_chat_message,
                conferenceChatInfo.userName,
                conferenceChatInfo.lastMessage
            )
            binding.outlineText.setTextColor(
                chatColors[conferenceChatInfo.position % chatColors.size]
            )
            // Applies the pending binding changes now, so the row is laid out with its new content
            // in this pass.
            binding.executePendingBindings()
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ConferenceChatInfo> =
            object : DiffUtil.ItemCallback<ConferenceChatInfo>() {
                override fun areItemsTheSame(
                    oldItem: ConferenceChatInfo, newItem: ConferenceChatInfo
                ): Boolean {
                    return isSameItem(oldItem, newItem)
                }

                override fun areContentsTheSame(
                    oldItem: ConferenceChatInfo, newItem: ConferenceChatInfo
                ): Boolean {
                    return isSameContent(oldItem, newItem)
                }

                private fun isSameItem(
                    oldItem: ConferenceChatInfo, newItem: ConferenceChatInfo
                ): Boolean {
                    // Entries with the same conferenceType count as the same row. A change to any
                    // other field is then reported as a content change, not as a new item.
                    return oldItem.conferenceType == newItem.conferenceType
                }

                private fun isSameContent(
                    oldItem: ConferenceChatInfo, newItem: ConferenceChatInfo
                ): Boolean {
                    // Relies on ConferenceChatInfo's equals.
                    return oldItem == newItem
                }
            }
    }
}
