/*
 * Shows the user's conference rooms in a RecyclerView, one call_card row per ChatRoom2, and runs
 * the actions each row offers. ListAdapter diffs every submitted list through diffCallback,
 * matching rows by room id. onCreateViewHolder stores the application object, which the row and
 * action methods then read for the API client, the user id, the local database and the open
 * activities. Binding a row sets its avatar, time and member count and wires its clicks: the
 * room's admin gets a popup to open, delete or edit the room, while other users open the linked
 * chat or get a confirm dialog. Server calls answer through ApiClient callbacks, which update
 * local rooms, the list and the call screen's SharedViewModel, or show the server's error in an
 * alert.
 */
package app.conference.list

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.messaging.messaging
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.activities.main.dialog.fragments.CreateGroupChatFragment
import com.daldefen.videochat.activities.main.dialog.fragments.UserInfoBottomSheetFragment

import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.adapters.AddressFormatter
import a8.ApiClient
import app.adapters.AppUtils
import app.adapters.DialogHelper
import app.adapters.Event
import app.adapters.CurrencyFormatterHolder
import app.data.ChatRoom2
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel
import app.ui.binding.CallCardBinding

import com.google.firebase.Firebase

import org.linphone.core.ChatRoom

class ConferenceListAdapter : ListAdapter<ChatRoom2, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Set in onCreateViewHolder, so a view holder must have been created before any method that
     * reads it runs; every action here starts from a bound row, which keeps that order.
     */
    private lateinit var app: AppApplication

    /**
     * Asks the server to delete the room first; only on success does it tear down the local
     * linphone room and drop the row, so a failed request leaves both the list and the local room
     * as they were.
     */
    private fun deleteChatRoom(context: Context, chatRoom: ChatRoom2, position: Int) {
        app.apiClient.requestDeleteConferenceRoom(context, app.userInfo.userId, chatRoom.id.toString(), false,  object :
            ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                // Taken before the next line shadows chatRoom with the linphone room, because the
                // row removal further down needs the ChatRoom2 id.
                val deletedId = chatRoom.id
                val chatRoom = AddressFormatter.toChatRoom(chatRoom.roomAddress)
                if(chatRoom != null){
                    val me = chatRoom.me
                    // Only an admin clears the participants before the room is deleted locally;
                    // for anyone else the room is deleted with its participants left as they are.
                    if(me != null && me.isAdmin){
                        chatRoom.removeParticipants(chatRoom.participants)
                    }
                    AddressFormatter.deleteChatRoom(chatRoom)
                    if(chatRoom.currentParams.isGroupEnabled) {
                        val room = chatRoom.peerAddress.asStringUriOnly()
                        val roomId = room.split(";").firstOrNull()
                        if (roomId != null) {
                            // The topic id is the part of the address between "sip:chatroom-" and "@"
                            val topicId = roomId.split(";").firstOrNull().toString().split("@").firstOrNull().toString().split("sip:chatroom-").lastOrNull().toString()

                            Firebase.messaging.unsubscribeFromTopic("android_" + topicId)

                            // delete room from db
                            app.chatDatabase.deleteConferenceRoom(
                                Base64.encodeToString(
                                    roomId.toByteArray(
                                        Charsets.UTF_8),
                                    Base64.DEFAULT))
                        }
                    }
                }
                val rooms = currentList.toMutableList()
                // Removes by the room's id, so changes to the list while the request was in
                // flight do not affect which row is removed.
                rooms.removeAll { it.id == deletedId }
                // A new list is submitted rather than the old one changed, so ListAdapter can diff
                // the two and animate only the removed row.
                submitList(rooms)

                // The call screen's rooms are told only while it is up, as in leaveChatRoom.
                app.callActivity?.let {
                    // The view model is scoped to the call activity, so these events reach that
                    // screen's observers, not this adapter's host. roomChanges is posted and
                    // delivered later on the main thread, while roomUpdates is set at once, which
                    // LiveData only allows on the main thread.
                    val sharedViewModel = ViewModelProvider(it).get(SharedViewModel::class.java)
                    sharedViewModel.roomChanges.postValue(Event(true))
                    sharedViewModel.roomUpdates.value = Event(true)
                }
            }

            override fun onError(code: Int, message: String?) {
                // The server message is looked up as a string resource name; an unknown name gives
                // id 0, and the message is then shown as is.
                val resourceId = context.getResources().getIdentifier(message, "string", context.getPackageName())
                val dialogModel = AlertViewModel(if (resourceId != 0) AppUtils.getString(resourceId) else message.orEmpty())
                dialogModel.setVisible(false)
                val dialog = DialogHelper.createDialog(context, dialogModel)
                // The OK action is set after the dialog exists because it closes over that dialog;
                // the cancel button is turned off, so OK is the only way out.
                dialogModel.setOkAction { dialog.dismiss() }
                dialogModel.setCancelEnabled(false)
                dialog.show()
            }
        })
    }


    /**
     * Loads the profile of the room's admin and shows it in a bottom sheet under the "userInfo"
     * argument.
     */
    private fun showUserInfo(context: Context, chatRoom: ChatRoom2) {
        app.apiClient.requestUserInfo(context, chatRoom.adminId, object :
            ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val user = (result as ApiClient.UserDetailResult).user
                val bottomSheetFragment = UserInfoBottomSheetFragment()
                val args = Bundle()
                args.putSerializable("userInfo", user)
                bottomSheetFragment.setArguments(args)
                // The context may be a wrapper, so the activity is looked up; the cast then
                // requires the list to be shown inside MainActivity.
                val activity = findActivity(context)
                bottomSheetFragment.show(
                    (activity as MainActivity).getSupportFragmentManager(),
                    "profile"
                )
            }

            override fun onError(code: Int, message: String?) {
                val resourceId = context.getResources().getIdentifier(message, "string", context.getPackageName())
                val dialogModel = AlertViewModel(if (resourceId != 0) AppUtils.getString(resourceId) else message.orEmpty())
                dialogModel.setVisible(false)
                val dialog = DialogHelper.createDialog(context, dialogModel)
                dialogModel.setOkAction { dialog.dismiss() }
                dialogModel.setCancelEnabled(false)
                dialog.show()
            }
        })
    }

    /**
     * Walks the chain of base contexts until it meets an Activity, for example a
     * ContextThemeWrapper around MainActivity yields MainActivity; it returns null if the chain
     * ends without one.
     */
    private fun findActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        } else if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return findActivity(context.baseContext)
        }
        return null
    }

    /**
     * The cast holds because onCreateViewHolder only ever makes ConferenceViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the bound position argument.
        val chatRoom = getItem(position)
        (holder as ConferenceViewHolder).bind(chatRoom)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Refreshed on every created holder; the application object is the same each time, so this
        // only makes sure the field is set before the first bind.
        app = context.applicationContext as AppApplication
        // Not attached to the parent here, because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.call_card,
            parent,
            false
        ) as CallCardBinding
        return ConferenceViewHolder(binding)
    }

    /**
     * Sends requestInviteMe for the current user and this room; on success the room is stored in
     * the local database and the main activity is sent back home.
     */
    private fun leaveChatRoom(context: Context, chatRoom: ChatRoom2) {
        app.apiClient.requestInviteMe(context, app.userInfo.userId, chatRoom.id, object :
            ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                app.chatDatabase.saveConferenceRoom(chatRoom)
                app.mainActivity?.let { ActivityNavigator.showHome(it) }
            }

            override fun onError(code: Int, message: String?) {
                val resourceId = context.resources.getIdentifier(message, "string", context.packageName)
                val dialogModel = AlertViewModel(if (resourceId != 0) AppUtils.getString(resourceId) else message.orEmpty())
                dialogModel.setVisible(false)
                val dialog = DialogHelper.createDialog(context, dialogModel)
                // On an error the OK button also signals the call screen, if it is open, to reload
                // its rooms, in the same way a successful delete does.
                dialogModel.setOkAction {
                    if(app.callActivity != null) {
                        val sharedViewModel = ViewModelProvider(app.callActivity!!).get(SharedViewModel::class.java)
                        sharedViewModel.roomChanges.postValue(Event(true))
                        sharedViewModel.roomUpdates.value = Event(true)
                    }
                    dialog.dismiss()
                }
                dialogModel.setCancelEnabled(false)
                dialog.show()
            }
        })
    }

    /**
     * Asks for confirmation, with the room subject inserted into the message; only OK sends the
     * request, and the dialog closes right away without waiting for the reply.
     */
    private fun showLeaveDialog(context: Context, chatRoom: ChatRoom2) {
        val message = String.format(context.getString(R.string.ask_leave_message), chatRoom.subject)
        val dialogModel = AlertViewModel(message)
        dialogModel.setVisible(false)
        val dialog = DialogHelper.createDialog(context, dialogModel)
        dialogModel.setOkAction {
            leaveChatRoom(context, chatRoom)
            dialog.dismiss()
        }
        dialogModel.setCancelAction { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Each bind builds a fresh popup and fresh listeners, so a recycled row never keeps the
     * closures of the room it showed before.
     */
    inner class ConferenceViewHolder(private val binding: CallCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(chatRoom: ChatRoom2) {
            // The popup is themed and anchored to the row's end edge with the subtitle style.
            val wrapper = ContextThemeWrapper(itemView.context, R.style.subtitle)
            val popup = PopupMenu(wrapper, itemView, Gravity.END, 0, R.style.subtitle)
            popup.menuInflater.inflate(R.menu.menu_conference_item, popup.menu)
            // Stays null when the room has no address or the address gives no linphone room; the
            // click paths below branch on that.
            var room: ChatRoom? = null
            // A room with no address has nothing to open, so its Open chat item is hidden.
            if(TextUtils.isEmpty(chatRoom.roomAddress)) {
                popup.menu.findItem(R.id.menuOpenChat)
                    .setVisible(false)
            }

            // The owner's own rooms prefer the https avatar when there is one
            val url = if (chatRoom.adminId.equals(app.userInfo.userId)) {
                if(chatRoom.newChatImage.startsWith("https")) {
                    chatRoom.newChatImage
                } else {
                    chatRoom.avatarUrl
                }
            } else {
                chatRoom.avatarUrl
            }

            // The person drawable shows while loading, and DiskCacheStrategy.ALL caches both the
            // fetched image and its resized form.
            Glide.with(itemView.context).load(url)
                    .placeholder(R.drawable.person)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.statusIcon)

            binding.timeText.text = chatRoom.subject
            if(!TextUtils.isEmpty(chatRoom.roomAddress)) {
                room = AddressFormatter.toChatRoom(chatRoom.roomAddress)
            }

            // Starts from the earlier of regDate and updatedTime, e.g. regDate 1000 and
            // updatedTime 900 give 900; a stored conference room with its own updatedTime then
            // replaces that value.
            var updatedTime = if(chatRoom.regDate > chatRoom.updatedTime) chatRoom.updatedTime else chatRoom.regDate
            if (room != null) {
                val conferenceRoom = app.chatDatabase.getConferenceRoom(room)
                updatedTime = conferenceRoom?.updatedTime ?: updatedTime
            }
            binding.numberText.text = CurrencyFormatterHolder.format(
                itemView.context,
                updatedTime
            )

            // Fills the member string with participantCount and maxCount, in that order.
            binding.nameText.text = String.format(itemView.context.getString(R.string.member), chatRoom.participantCount, chatRoom.maxCount)
            // The admin sees the action row and no avatar; other users see the admin's avatar,
            // which opens the admin's profile.
            if(chatRoom.adminId.equals(app.userInfo.userId)) {
                binding.statusIcon.setVisibility(View.GONE)
                binding.actionRow.setVisibility(View.VISIBLE)
            } else {
                binding.statusIcon.setVisibility(View.VISIBLE)
                binding.actionRow.setVisibility(View.GONE)
            }
            binding.statusIcon.setOnClickListener{
                showUserInfo(itemView.context, chatRoom)
            }

            // The admin gets the popup; other users open the chat when a linphone room exists, and
            // otherwise are asked through the leave dialog.
            itemView.setOnClickListener {
                if (chatRoom.adminId.equals(app.userInfo.userId)) {
                    popup.show()
                } else {
                    if(room != null) {
                        app.mainActivity?.openChatRoom(
                            room.localAddress.asStringUriOnly(),
                            room.peerAddress.asStringUriOnly()
                        )
                    } else {
                        showLeaveDialog(itemView.context, chatRoom)
                    }
                }
            }

            popup.setOnMenuItemClickListener { item: MenuItem ->
                if (item.itemId == R.id.menuOpenChat) {
                    if(room != null) {
                        app.mainActivity?.openChatRoom(
                            room.localAddress.asStringUriOnly(),
                            room.peerAddress.asStringUriOnly()
                        )
                    }
                }
                else if (item.itemId == R.id.menuDelete) {
                    // Rooms younger than the limit (in hours) can't be deleted yet
                    if(((System.currentTimeMillis() / 1000L  - updatedTime) / 3600) < app.getDeleteLimitHours()){
                        Toast.makeText(itemView.context, itemView.context.getString(R.string.limit_delete_message, app.getDeleteLimitHours()), Toast.LENGTH_LONG).show()
                    } else{
                        deleteChatRoom(itemView.context, chatRoom, absoluteAdapterPosition)
                    }
                } else if(item.itemId == R.id.menuEdit) {
                    // The edit dialog gets the linphone room built from the stored address and is
                    // shown through MainActivity's fragment manager, as with the profile sheet.
                    val newFragment: DialogFragment = CreateGroupChatFragment(AddressFormatter.toChatRoom(chatRoom.roomAddress))
                    val activity = findActivity(itemView.context)
                    newFragment.show((activity as MainActivity).supportFragmentManager, "edit_conference")
                }
                false
            }
        }
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<ChatRoom2> = object : DiffUtil.ItemCallback<ChatRoom2>() {
            override fun areItemsTheSame(oldItem: ChatRoom2, newItem: ChatRoom2): Boolean {
                // Rows are matched by room id, so a room whose fields changed keeps its row and is
                // only rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ChatRoom2, newItem: ChatRoom2): Boolean {
                // Relies on ChatRoom2's equals: a row is rebound only when that reports a
                // difference.
                return oldItem == newItem
            }
        }
    }
}
