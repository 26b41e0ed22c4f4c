/*
 * Lists users as conversation cards with name, sex label, age, call price, avatar and, when both
 * sides have a location, a place-and-distance line. ListAdapter diffs submitted lists by userId.
 * onCreateViewHolder inflates conversation_card, and onBindViewHolder hands each item to
 * UserInfoViewHolder.bind. Tapping a row opens a UserInfoBottomSheetFragment that carries the user
 * in its arguments, shown on MainActivity's fragment manager.
 */
package app.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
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
import app.ui.binding.ConversationCardBinding
import com.bumptech.glide.Glide
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.activities.main.dialog.fragments.UserInfoBottomSheetFragment
import java.text.DecimalFormat
import java.text.Format

class UserInfoAdapter : ListAdapter<UserInfo, RecyclerView.ViewHolder>(diffCallback) {
    private val tag: String = UserInfoAdapter::class.java.simpleName

    companion object {
        /**
         * Rows match on userId and are rebound when UserInfo's equals reports a change.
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
        // Uses the position given for this bind.
        val userInfo = getItem(position)
        val viewHolder = holder as UserInfoViewHolder
        viewHolder.bind(userInfo)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ConversationCardBinding>(
            inflater,
            ResourceIdsMain.conversation_card,
            parent,
            false,
        )
        return UserInfoViewHolder(binding)
    }

    /**
     * Follows baseContext through ContextWrapper layers to the first Activity, or returns null if
     * there is none.
     */
    private fun findActivity(context: Context?): Activity? =
        when (context) {
            null -> null
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }

    inner class UserInfoViewHolder(
        private val binding: ConversationCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(userInfo: UserInfo) {
            val app = itemView.context.applicationContext as AppApplication
            // The #,### pattern groups thousands and drops decimals, so 2500 shows as 2,500.
            val formatter: Format = DecimalFormat("#,###")

            // 客户端聊天中
            binding.containerLayout.visibility = View.GONE
            // Both optional blocks start hidden on each bind because holders are reused. The
            // chatStatus and sex checks below only ever turn them on.
            binding.actionsLayout.visibility = View.GONE

            if (userInfo.chatStatus == 2) {
                binding.containerLayout.visibility = View.VISIBLE
                AppUtils.setupOnAirView(binding.userIcon)
            }

            binding.nameView.text = userInfo.nickName

            // Only sex 0 takes the female text and colour. Any other value gets the male ones, and
            // the age view follows the same colour.
            if (userInfo.sex == 0) {
                binding.labelView.setText(itemView.context.getString(StringIds.strFemale))
                binding.labelView.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.post_text_fm))
                binding.subtitleView.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.post_text_fm))
            } else {
                binding.labelView.setText(itemView.context.getString(StringIds.strMale))
                binding.labelView.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.post_text_ml))
                binding.subtitleView.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.post_text_ml))
            }

            // Expects year-month-day. A null birth or a malformed value leaves the age blank.
            val extractBrith: List<String>? = userInfo.birth?.split("-")
            // Non-numeric parts are dropped rather than kept as null, so 1990-xx-17 leaves two
            // numbers and no age. Parts are not trimmed, so a space beside a number also drops
            // that part.
            val birthParts: List<Int>? = extractBrith?.take(3)?.mapNotNull { it.toIntOrNull() }
            val modifyAge: Int? = if (birthParts?.size == 3) {
                AppUtils.calculateAge(
                    birthParts[0],
                    birthParts[1],
                    birthParts[2],
                )
            } else {
                null
            }
            binding.subtitleView.text = modifyAge?.toString() ?: ""
            // Shows callPoint scaled by the signed-in user's pointMultiplication. For example, 25
            // times 100 prints 2,500.
            binding.timeView.text = formatter.format(userInfo.callPoint * app.userInfo.pointMultiplication)

            Glide
                .with(itemView.context)
                .load(userInfo.extra1)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.userAvatar)

            // Shown for exactly sex 1. The male label above also covers other non-zero values,
            // which keep this layout hidden.
            if (userInfo.sex == 1) {
                binding.actionsLayout.visibility = View.VISIBLE
            }

            // 當經度緯度都取得時
            if (app.userInfo.latitude != 0f &&
                app.userInfo.longitude != 0f &&
                userInfo.latitude != 0f &&
                userInfo.longitude != 0f
            ) {
                // A zero coordinate on either user counts as no location, and the detail line
                // stays hidden. geoName keeps a trailing space so the country code can be
                // appended: Paris and FR give Paris FR.
                val geoName = if (userInfo.cityName.isNotEmpty()) {
                    "${userInfo.cityName} "
                } else {
                    ""
                }

                val country = if (userInfo.countryCode.isNotEmpty()) {
                    "$geoName${userInfo.countryCode}"
                } else {
                    geoName
                }

                // country already contains geoName, so this is false only when both city and
                // country code are empty. A city alone reaches the format with its space trimmed.
                if (geoName.isNotEmpty() || country.isNotEmpty()) {
                    // The address string takes the place text (a city alone without its
                    // trailing space) and the distance as its two format arguments, in that order.
                    binding.detailView.text =
                        String.format(
                            itemView.context.getString(StringIds.address),
                            country.trim(),
                            userInfo.distance,
                        )
                    binding.detailView.visibility = View.VISIBLE
                } else {
                    binding.detailView.visibility = View.GONE
                }
            } else {
                binding.detailView.visibility = View.GONE
            }

            // Replaced on each bind so it uses the current user. Taps on the signed-in user, or on
            // a user with the app's unavailable chat status, only log the first message.
            itemView.setOnClickListener {
                Log.e(tag, "setOnClickListener 1")
                if (app.userInfo.userId != userInfo.userId && userInfo.chatStatus != app.getUnavailableChatStatus()
                ) {
                    Log.e(tag, "setOnClickListener 2")
                    val bottomSheetFragment = UserInfoBottomSheetFragment()
                    val bundle = Bundle()
                    // putSerializable requires UserInfo to be Serializable. The sheet is then
                    // shown with the tag profile.
                    bundle.putSerializable("userInfo", userInfo)
                    bottomSheetFragment.arguments = bundle
                    val activity = findActivity(itemView.context) as MainActivity
                    bottomSheetFragment.show(activity.supportFragmentManager, "profile")
                }
            }
        }
    }
}
