/*
 * Shows a list of CallLog entries as data-bound cards in a RecyclerView, and lets ListAdapter work
 * out list updates from the item callback below. onCreateViewHolder inflates one card per row.
 * onBindViewHolder looks up the item and passes it to the holder's bind, which fills the texts,
 * picks a label from the entry type and the signed-in user's sex, and loads a thumbnail with
 * Glide. Tapping a row opens the other user's detail screen through the hosting MainActivity,
 * which it finds by unwrapping the view's context.
 */
package app.chat.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CurrencyFormatterHolder
import app.data.CallLog
import app.resources.DrawableIds
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.StatsCardBinding
import com.bumptech.glide.Glide
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.MainActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class ConversationAdapter  : ListAdapter<CallLog, RecyclerView.ViewHolder>(diffCallback) {

	private val tag = ConversationAdapter::class.java.simpleName

	companion object {
		/**
		 * Items are matched on callTime alone, so two entries with the same callTime count as one
		 * item. Content equality relies on CallLog's equals.
		 */
		private val diffCallback = object : DiffUtil.ItemCallback<CallLog>() {
			override fun areItemsTheSame(oldItem: CallLog, newItem: CallLog): Boolean {
				return oldItem.callTime == newItem.callTime
			}

			override fun areContentsTheSame(oldItem: CallLog, newItem: CallLog): Boolean {
				return oldItem == newItem
			}
		}
	}

	/**
	 * Walks down the ContextWrapper chain until it reaches an Activity. It returns null for a null
	 * context or for a context that is neither an Activity nor a wrapper. For example, a theme
	 * wrapper around MainActivity resolves to MainActivity in one recursive step.
	 */
	private fun findActivity(context: Context?): Activity? {
		return when (context) {
			null -> {
				null
			}
			is Activity -> {
				context
			}
			is ContextWrapper -> {
				findActivity(context.baseContext)
			}
			else -> {
				null
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Uses the bound position argument.
		val element = getItem(position)
		// The cast holds because onCreateViewHolder only ever creates ConversationViewHolder
		// instances.
		val viewHolder = holder as ConversationViewHolder
		viewHolder.bind(element)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

		// attachToRoot is false because RecyclerView attaches each row view itself.
		val binding = DataBindingUtil.inflate<StatsCardBinding>(
			LayoutInflater.from(parent.context),
			ResourceIdsMain.itemCallLog,
			parent,
			false
		)

		return ConversationViewHolder(binding)
	}

	internal inner class ConversationViewHolder(
		private val binding: StatsCardBinding
	) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: CallLog) {

			val mApp = itemView.context.applicationContext as AppApplication

			binding.apply {
				durationText.text = item.callTime
				titleText.text =
					CurrencyFormatterHolder.formatAmount(item.duration)

				// Types 3 and 4 get fixed card labels, and type 2 gets a call label. Every other
				// type, including unknown ones, falls to the video label. For the call and video
				// labels, sex 0 picks the "in" string and any other value picks the "out" string.
				// For example, type 2 with sex 0 shows mlelt_call_in.
				subtitleText.text =
					when {
						item.type == 2 -> {
							if (mApp.userInfo.sex == 0)
								itemView.context.getString(ResourceIds2.mlelt_call_in)
							else
								itemView.context.getString(ResourceIds2.mlelt_call_out)
						}
						item.type == 3 -> {
							itemView.context.getString(ResourceIds2.answer_card)
						}
						item.type == 4 -> {
							itemView.context.getString(ResourceIds2.zero_card)
						}
						else -> {
							if (mApp.userInfo.sex == 0)
								itemView.context.getString(ResourceIds2.mlelt_video_in)
							else
								itemView.context.getString(ResourceIds2.mlelt_video_out)
						}
					}


				// Card entries show their own icon, calls show the other user's avatar
				if (item.type == 3 || item.type == 4) {
					// DiskCacheStrategy.ALL keeps both the original and the resized image on disk,
					// so rebinding a recycled row can reuse them.
					Glide.with(thumbnailView)
						.load(item.roomImage)
						.placeholder(DrawableIds.avatarPlaceholder)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(thumbnailView)
				} else {
					Glide.with(thumbnailView)
						.load(item.user.extra1)
						.placeholder(DrawableIds.avatarPlaceholder)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(thumbnailView)
				}

				// The listener is set again on every bind so that it captures the current item.
				// Taps on rows whose user has the signed-in user's own userId do nothing.
				itemView.setOnClickListener {
					if (mApp.userInfo.userId != item.user.userId) {
						val activity = findActivity(itemView.context)
						(activity as MainActivity).openUserDetail(item.user)
					}

				}
			}
			// Applies the binding changes right away so the row is measured with the new data in
			// the same layout pass.
			binding.executePendingBindings()
		}
	}
}
