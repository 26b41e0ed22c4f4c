/*
 * Renders users as full cards with name, sex label, age, call price, motto, like count and two
 * pictures. ListAdapter diffs submitted lists by userId and content. onCreateViewHolder inflates
 * card_item, and onBindViewHolder passes each item to UserViewHolder.bind. bind resets and refills
 * every view of the recycled row. A tap opens the profile through MainActivity, which is found by
 * unwrapping the view's context.
 */
package app.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AppUtils
import app.data.UserInfo
import app.resources.ColorIds
import app.resources.ResourceIdsMain
import app.resources.StringIds
import app.ui.binding.CardItemBinding
import com.bumptech.glide.Glide
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.MainActivity
import java.text.DecimalFormat
import java.text.Format

class MainUserAdapter : ListAdapter<UserInfo, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * Rows count as the same when userId matches, so a changed field rebinds the row in place
         * instead of moving it.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<UserInfo>() {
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
        // Reads the position from the position argument, which is always valid during bind.
        val imageInfo = getItem(position)
        val viewHolder = holder as UserViewHolder
        viewHolder.bind(imageInfo)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CardItemBinding>(
            inflater,
            ResourceIdsMain.card_item,
            parent,
            false,
        )
        return UserViewHolder(binding)
    }

    /**
     * Recurses through ContextWrapper.baseContext until an Activity appears. A context that is
     * neither gives null.
     */
    private fun findActivity(context: Context?): Activity? =
        when (context) {
            null -> null
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }

    inner class UserViewHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: UserInfo) {
            val app = itemView.context.applicationContext as AppApplication
            // A grouping pattern with no decimals, using the default locale's separator. For
            // example, 12345 formats as 12,345 and 3000.4 as 3,000.
            val formatter: Format = DecimalFormat("#,###")

            // 客户端聊天中
            binding.layout.visibility = View.GONE
            // The layout is hidden first because the holder may have shown the marker for a
            // previous user. Only chatStatus 2 turns it back on.
            if (user.chatStatus == 2) {
                binding.layout.visibility = View.VISIBLE
                AppUtils.setupOnAirView(binding.onAir)
            }

            binding.textName.text = user.nickName

            // A sex of 0 gets the female label and colour. Every other value, not only 1, falls to
            // the male branch, and the age text shares that colour.
            if (user.sex == 0) {
                binding.textSex.setText(itemView.context.getString(StringIds.strFemale))
                binding.textSex.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.post_text_fm))
                binding.textAge.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.post_text_fm))
            } else {
                binding.textSex.setText(itemView.context.getString(StringIds.strMale))
                binding.textSex.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.post_text_ml))
                binding.textAge.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.post_text_ml))
            }

            // Expects birth as year-month-day. A null birth, fewer than three parts or non-numeric
            // parts leave the age blank.
            val argsAge = user.birth?.split("-")
            // For 1990-05-17 this yields 1990, 5 and 17. Parts are trimmed, so 1990 - 05 - 17 also
            // works, and any parts past the third are ignored.
            val year = argsAge?.getOrNull(0)?.trim()?.toIntOrNull()
            val month = argsAge?.getOrNull(1)?.trim()?.toIntOrNull()
            val day = argsAge?.getOrNull(2)?.trim()?.toIntOrNull()
            val age: Int? =
                if (year != null && month != null && day != null) {
                    AppUtils.calculateAge(
                        year,
                        month,
                        day,
                    )
                } else {
                    null
                }

            // The view is set to an empty string rather than left alone, so a recycled row never
            // shows the previous user's age.
            binding.textAge.text = age?.toString() ?: ""
            // The price shown is callPoint scaled by the signed-in user's pointMultiplication. For
            // example, 30 times 100 prints as 3,000.
            binding.textPrice.text = formatter.format(user.callPoint * app.userInfo.pointMultiplication)
            binding.textMotto.text = user.motto
            binding.textLike.text = formatter.format(user.like)

            // Both images load the same extra1 source with DiskCacheStrategy.ALL, which keeps both
            // the original data and the decoded resource in Glide's disk cache.
            Glide
                .with(itemView.context)
                .load(user.extra1)
                .diskCacheStrategy(
                    DiskCacheStrategy
                        .ALL,
                ).into(binding.imageAction)

            Glide
                .with(itemView.context)
                .load(user.extra1)
                .diskCacheStrategy(
                    DiskCacheStrategy
                        .ALL,
                ).into(binding.imageMain)

            // Unlike the sex label, this checks for exactly 1. A value other than 0 or 1 therefore
            // shows the male label with this layout hidden.
            if (user.sex == 1) {
                binding.updownLayout.visibility = View.VISIBLE
            } else {
                binding.updownLayout.visibility = View.GONE
            }

            // The listener is reset on each bind to capture this user. The signed-in user and
            // users in the app's unavailable chat status are not opened.
            itemView.setOnClickListener {
                if (app.userInfo.userId != user.userId && user.chatStatus != app.getUnavailableChatStatus()
                ) {
                    (findActivity(itemView.context) as MainActivity).showUserProfile(user)
                }
            }

            // Applies pending data binding changes now, so the row is complete before RecyclerView
            // lays it out.
            binding.executePendingBindings()
        }
    }
}
