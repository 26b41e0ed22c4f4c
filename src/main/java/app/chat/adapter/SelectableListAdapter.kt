/*
 * Shows AlarmMessage rows with selection support built on BaseSelectionAdapter and a
 * SelectionViewModel. onCreateViewHolder stores the application and inflates a data-bound row.
 * bind wires the lifecycle owner, position, view model and a selection toggle into the layout. It
 * then shows either a fixed icon and labels for system senders or the sender's avatar and title,
 * plus an unread marker. A plain tap passes the item and its position to OnItemClickListener.
 */
package app.chat.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseSelectionAdapter
import app.adapters.CurrencyFormatterHolder
import app.data.AlarmMessage
import app.item.viewmodel.SelectionViewModel
import app.resources.DrawableIds
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.ContactCardBinding
import com.bumptech.glide.Glide
import com.daldefen.videochat.AppApplication
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Implementation of [BaseSelectionAdapter]. The selection view model is bound to the item layout's variable.
 *
 * @see BaseSelectionAdapter
 * @see SelectionViewModel
 */
class SelectableListAdapter(
	selectionVM: SelectionViewModel,
	viewLifecycleOwner: LifecycleOwner,
	listener: OnItemClickListener
) :
	BaseSelectionAdapter<AlarmMessage>(selectionVM, DiffCallback()) {
	private val tag = SelectableListAdapter::class.java.simpleName
	
	/**
	 * Set in onCreateViewHolder and read in bind. This ordering holds because every holder comes
	 * from onCreateViewHolder before it is bound.
	 */
	private lateinit var mApp: AppApplication
	private val lifecycleOwner = viewLifecycleOwner
	/**
	 * Other classes can read the listener but only this adapter can replace it.
	 */
	var listener = listener
		private set

	companion object {
		private val diffCallback = object : DiffUtil.ItemCallback<AlarmMessage>() {
			override fun areItemsTheSame(oldItem: AlarmMessage, newItem: AlarmMessage): Boolean {
				return oldItem.id == newItem.id
			}

			override fun areContentsTheSame(oldItem: AlarmMessage, newItem: AlarmMessage): Boolean {
				return oldItem == newItem
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val element = getItem(position)
		// The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
		val viewHolder = holder as ItemViewHolder
		viewHolder.bind(element)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

		mApp = parent.context.applicationContext as AppApplication

		val binding = DataBindingUtil.inflate<ContactCardBinding>(
			LayoutInflater.from(parent.context),
			ResourceIdsMain.itemMessage,
			parent,
			false
		)

		return ItemViewHolder(binding)
	}

	/**
	 * This is the callback passed to the base adapter. Rows are matched by message id, and a row
	 * is redrawn when its equals result differs.
	 */
	private class DiffCallback : DiffUtil.ItemCallback<AlarmMessage>() {


		override fun areItemsTheSame(oldItem: AlarmMessage, newItem: AlarmMessage): Boolean {
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(oldItem: AlarmMessage, newItem: AlarmMessage): Boolean {
			return oldItem == newItem
		}
	}

	inner class ItemViewHolder(
		private val binding: ContactCardBinding
	) : RecyclerView.ViewHolder(binding.root) {

		fun bind(item: AlarmMessage) {
			binding.apply {
				lifecycleOwner = this@SelectableListAdapter.lifecycleOwner
				// Gives the layout the row's current position so it can show whether that position
				// is selected (the adapter position is not known yet while a fresh row is bound).
				setBadgeCount(layoutPosition)
				setContactModel(selectionViewModel)
				// The toggle only runs while selectionMode is true. bindingAdapterPosition is read
				// at click time, so it reflects any moves since the row was bound.
				setClickListener {
					if (selectionViewModel.selectionMode.value == true) {
						selectionViewModel.toggleSelection(bindingAdapterPosition)
					}
				}

				// Messages from the system senders get a fixed label and icon
				if (item.senderId == mApp.fansNoticeId || item.senderId == mApp.officialWebId || item.senderId == mApp.blindDateId || item.senderId == mApp.wantedId || item.senderId == mApp.pickLikeId || item.senderId == mApp.officialThirdId || item.senderId == mApp.officialFourthId || item.senderId == mApp.officialNoticeId || item.senderId == mApp.officialEventId) {


					// The fansNoticeId sender gets the rlt_me_fan label in brackets. The other
					// eight system senders all share the rlt_fans_addup label.
					statusText.text = if (item.senderId == mApp.fansNoticeId) {
						"[" + itemView.context.getString(ResourceIds2.rlt_me_fan) + "]"
					} else {
						"[" + itemView.context.getString(ResourceIds2.rlt_fans_addup) + "]"
					}


					topCard.radius = 5f
					avatarImage.setImageResource(DrawableIds.officialAvatar)
					// officialWebId fills the tips string with the signed-in user's nickName.
					// fansNoticeId, officialNoticeId and officialEventId have no branch here, so
					// they fall to else and show the message content.
					nameText.text = when {
						item.senderId == mApp.officialWebId -> {
							val tips = itemView.context.getString(ResourceIds2.rlt_official_web_tips)
							String.format(tips, mApp.userInfo.nickName)
						}
						item.senderId == mApp.blindDateId -> {
							itemView.context.getString(ResourceIds2.rlt_official_blind_date_tips)
						}
						item.senderId == mApp.wantedId -> {
							itemView.context.getString(ResourceIds2.rlt_official_wanted_tips)
						}
						item.senderId == mApp.pickLikeId -> {
							itemView.context.getString(ResourceIds2.rlt_official_pick_like_tips)
						}
						item.senderId == mApp.officialThirdId -> {
							itemView.context.getString(ResourceIds2.rlt_official_3_tips)
						}
						item.senderId == mApp.officialFourthId -> {
							itemView.context.getString(ResourceIds2.rlt_official_4_tips)
						}
						else -> {
							item.content
						}
					}
				} else {
					// With an empty avatar no load happens, so the placeholder is shown instead.
					if (!TextUtils.isEmpty(item.avatar)) {

						// DiskCacheStrategy.NONE writes nothing to disk, so each new row fetches
						// the avatar again unless Glide's memory cache still holds it.
						Glide.with(avatarImage)
							.load(item.avatar)
							.diskCacheStrategy(DiskCacheStrategy.NONE)
							.placeholder(DrawableIds.avatarPlaceholder)
							.into(avatarImage)

					} else {
						// Clearing cancels any load still pending on a recycled view, so an
						// earlier request cannot overwrite the placeholder.
						Glide.with(avatarImage).clear(avatarImage)
						avatarImage.setImageResource(DrawableIds.avatarPlaceholder)
					}
					statusText.text = item.title
					// Messages from adminSenderId show a fixed tip instead of their content.
					nameText.text =
						if (item.senderId == mApp.adminSenderId)
							itemView.context.getString(ResourceIds2.rlt_admin_tips)
						else
							item.content

				}


				// The message time is turned into display text by formatCount, using the row's
				// context.
				subtitleText.text = CurrencyFormatterHolder.formatCount(
					itemView.context,
					item.time
				)

				// readStatus 0 shows the footer card as the unread marker, and any other value
				// hides it. For example, readStatus 1 sets GONE.
				footerCard.visibility = if (item.readStatus != 0) View.GONE else View.VISIBLE

				// The position is checked against NO_POSITION because the row may already be
				// removed or waiting for layout when tapped. The item passed on is the one
				// captured at bind.
				itemView.setOnClickListener {
					val position = absoluteAdapterPosition
					if (position != RecyclerView.NO_POSITION) {
						listener.onItemClick(item, position)
					}
				}
			}
			binding.executePendingBindings()
		}
	}

  // =============================================================================
  // OnItemClickListener interface
  // =============================================================================
	interface OnItemClickListener {
		/**
		 * Receives the tapped message and its absolute adapter position.
		 */
		fun onItemClick(item: AlarmMessage, position: Int)
	}
}
