/*
 * Shows a list of users as avatar cards, either as plain squares or in a smaller round form.
 * ListAdapter diffs each submitted list with diffCallback. onCreateViewHolder inflates an
 * item_card binding, and onBindViewHolder hands the item at that position to
 * AvatarViewHolder.bind. bind sets the on-air marker, loads the picture with Glide and sizes the
 * card. Tapping a card walks the context chain to MainActivity and opens that user's profile.
 */
package app.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AppUtils
import app.data.UserInfo
import app.resources.DrawableIds
import app.resources.ResourceIdsMain
import app.ui.binding.ItemCardBinding
import com.bumptech.glide.Glide
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.MainActivity

/**
 * bigAvatar is fixed for the adapter's life. It switches every card between the default 100 dp
 * square and an 80 dp circle.
 */
class AvatarAdapter(
    private val bigAvatar: Boolean = false,
) : ListAdapter<UserInfo, RecyclerView.ViewHolder>(diffCallback) {
    private val tag: String = AvatarAdapter::class.java.simpleName

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<UserInfo>() {
            // Rows are matched by userId, so an edited user keeps the same row and is only
            // rebound. Contents are compared with UserInfo's equals.
            override fun areItemsTheSame(
                oldItem: UserInfo,
                newItem: UserInfo,
            ): Boolean = oldItem.userId == newItem.userId

            override fun areContentsTheSame(
                oldItem: UserInfo,
                newItem: UserInfo,
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Uses the bound position argument.
        val userInfo = getItem(position)
        val viewHolder = holder as AvatarViewHolder
        viewHolder.bind(userInfo)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemCardBinding>(
            inflater,
            ResourceIdsMain.item_card,
            parent,
            false,
        )
        return AvatarViewHolder(binding)
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until an Activity turns up, and returns
     * null when the chain ends without one.
     */
    private fun findActivity(context: Context?): Activity? {
        return when (context) {
            null -> null
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    inner class AvatarViewHolder(
        private val binding: ItemCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(userInfo: UserInfo) {
            val app = itemView.context.applicationContext as AppApplication

            // 客户端聊天中
            binding.layout.visibility = View.GONE
            // The layout is hidden first because holders are recycled. Without the reset, a row
            // last bound to a chatStatus 2 user would keep showing it.
            if (userInfo.chatStatus == 2) {
                binding.layout.visibility = View.VISIBLE
                AppUtils.setupOnAirView(binding.imageIcon)
            }

            var size: Int = 100
            if (bigAvatar) {
                size = 80
            }

            Glide.with(itemView.context)
                .load(userInfo.extra1)
                .placeholder(DrawableIds.defaultAvatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageAction)

            // Size is in dp and is converted to pixels. At density 2.0 the big form gives 80 * 2 =
            // 160 px, and a radius of 40 * 2 = 80 px rounds the card into a circle.
            binding.card.layoutParams.width = (size * itemView.context.resources.displayMetrics.density).toInt()
            binding.card.layoutParams.height = (size * itemView.context.resources.displayMetrics.density).toInt()
            if (bigAvatar) {
                binding.card.radius = ((size / 2) * itemView.context.resources.displayMetrics.density)
            }

            // The listener is replaced on every bind so it captures the current item. Taps on the
            // signed-in user, or on a user whose chatStatus equals the app's unavailable status,
            // do nothing.
            itemView.setOnClickListener {
                if (app.userInfo.userId != userInfo.userId && userInfo.chatStatus != app.getUnavailableChatStatus()) {
                    (findActivity(itemView.context) as MainActivity).showUserProfile(userInfo)
                }
            }

            binding.executePendingBindings()
        }
    }
}
