/*
 * Binds a list of UserInfo rows in a RecyclerView and runs each row's actions: follow or unfollow,
 * block, report, unfriend and remove. listType is compared against ids held by the AppApplication,
 * and it decides which popup menu entries and labels each row shows; for two of those types, bind
 * also writes the row's user into the local chat database. Menu taps send ApiClient requests.
 * Their callbacks update the local database, post events on sharedViewModel, show dialogs, or
 * submit a copy of currentList without the user. mApp is set in onCreateViewHolder, and the owner
 * must assign sharedViewModel before any success callback runs.
 */
package app.chat.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.data.UserInfo
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.resources.ResourceIdsSmall
import app.resources.StringIds
import app.ui.binding.CardItemBinding5
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.activities.main.dialog.fragments.ReportDialogFragment
import com.daldefen.videochat.activities.main.dialog.fragments.UserInfoBottomSheetFragment
import app.adapters.AppUtils
import app.adapters.CallDetailsBindings
import app.adapters.DialogHelper
import app.adapters.Event
import a8.ApiClient
import java.text.DecimalFormat
import java.text.Format

/**
 * listType selects the set of menu entries and labels for every row. userInfo supplies only
 * memberId, which bind compares with the signed-in user's id to show or hide the avatar.
 */
class UserListAdapter(private val listType: Int, private val userInfo: UserInfo) :
        ListAdapter<UserInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    // the nearby users (LocationFragment), none of FriendFragment's list types
    constructor() : this(0, UserInfo())

    /**
     * Assigned from outside the adapter. The block and follow success callbacks post to it, so
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: SharedViewModel
    /**
     * The application object, taken from the parent's context in onCreateViewHolder. bind and
     * every request method read it, which works because a row is always created before it is
     * bound.
     */
    private lateinit var mApp: AppApplication
    private val className = UserListAdapter::class.java.simpleName

    companion object {
        /**
         * Rows match by userId, so a user whose fields change keeps its row and is rebound rather
         * than removed and reinserted. Contents compare with UserInfo equality.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserInfo>() {
            // same user
            override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                return oldItem.userId == newItem.userId
            }

            // same contents
            override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class UserViewHolder(private val binding: CardItemBinding5) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UserInfo) {
            binding.apply {
                // Reset first because view holders are recycled: a row reused from an unavailable
                // user would otherwise keep the on-air container visible.
                container.visibility=View.GONE
                // "#,###" groups thousands, so a follower count of 12345 shows as "12,345".
                val mFormat: Format = DecimalFormat("#,###")
                val contextThemeWrapper = ContextThemeWrapper(itemView.context, StringIds.subtitleLabel)
                val popupMenu = PopupMenu(contextThemeWrapper, avatar, Gravity.START, 0, StringIds.subtitleLabel)
                popupMenu.menuInflater.inflate(ResourceIdsSmall.userListMenu, popupMenu.menu)
                if (userInfo.memberId==mApp.userInfo.userId) binding.avatar.visibility=View.VISIBLE else binding.avatar.visibility=View.GONE
                // All four action entries start hidden and each list type reveals its own, while
                // Report is never hidden here. For example, with listType equal to mApp.guestId
                // and to none of the other ids, Follow and Block show; with mApp.followerId, only
                // Block shows.
                popupMenu.menu.findItem(ResourceIds.menuFollow).isVisible=false
                popupMenu.menu.findItem(ResourceIds.menuUnfollow).isVisible=false
                popupMenu.menu.findItem(ResourceIds.menuBlock).isVisible=false
                popupMenu.menu.findItem(ResourceIds.menuUnfriend).isVisible=false
                if (listType==mApp.ownerId)  popupMenu.menu.findItem(ResourceIds.menuUnfriend).isVisible=true
                if (listType==mApp.adminId) {
                    popupMenu.menu.findItem(ResourceIds.menuUnfollow).isVisible=true
                    popupMenu.menu.findItem(ResourceIds.menuBlock).isVisible=true
                }
                if (listType==mApp.guestId) {
                    popupMenu.menu.findItem(ResourceIds.menuFollow).isVisible=true
                    popupMenu.menu.findItem(ResourceIds.menuBlock).isVisible=true
                }
                // For the blocked and friend list types the avatar stays hidden, whatever the
                // memberId check above decided.
                when(listType) {
                    mApp.blockedId ->         binding.avatar.visibility=View.GONE
                    mApp.friendId ->          binding.avatar.visibility=View.GONE
                }
                if (listType==mApp.ownerId)  popupMenu.menu.findItem(ResourceIds.menuUnfriend).isVisible=true
                if (listType==mApp.followerId)  popupMenu.menu.findItem(ResourceIds.menuBlock).isVisible=true
                // Binding also records the shown user locally: admin lists add a friend entry with
                // 1, and owner lists add a blocked entry. The isFriend and isUserBlocked checks
                // keep repeated binds of the same user from inserting again.
                if (listType==mApp.adminId) {
                    if (!mApp.chatDatabase.isFriend(item.userId)) mApp.chatDatabase.insertFriend(item.userId, 1)
                }
                else if (listType==mApp.ownerId) {
                    if (!mApp.chatDatabase.isUserBlocked(item.userId))  mApp.chatDatabase.insertBlockedUser(item.userId)
                }
                // Applied after the list-type rules so it overrides them. toggleFollow sets
                // isCallActive true after a successful follow, so a rebind then hides Follow.
                if (item.isCallActive)  popupMenu.menu.findItem(ResourceIds.menuFollow).isVisible=false

                Glide.with(badge).load(item.extra1).placeholder(DrawableIds.defaultProfile).diskCacheStrategy(DiskCacheStrategy.ALL).into(badge)
                timeText.text=item.nickName
                // birth must be "year-month-day" with three numeric parts, for example
                // "1990-05-21" gives 1990, 5 and 21. Any other value leaves the age blank.
                val tokens = item.birth?.split("-")?.mapNotNull { it.toIntOrNull() }
                label1.text= if (tokens?.size == 3) AppUtils.calculateAge(tokens[0], tokens[1], tokens[2]).toString() else ""
                // The subtitle needs nonzero coordinates for both the signed-in user and the row's
                // user, with 0f on either axis counted as unknown, plus a city or a country code.
                // For example, an own latitude of 0f hides the subtitle on every row. The place
                // text and item.distance fill the ResourceIds2.address format.
                if (mApp.userInfo.latitude!=0f && mApp.userInfo.longitude!=0f) {
                    if (item.latitude != 0f && item.longitude != 0f) {
                        if (item.cityName.isNotEmpty() || item.countryCode.isNotEmpty()) {
                            // For example "Seoul" and "KR" give "Seoul KR". Only a city leaves a
                            // trailing space, trimmed before the distance; only a country code
                            // gives the code alone.
                            var buf = ""
                            if (item.cityName.isNotEmpty())     buf += item.cityName + " "
                            if (item.countryCode.isNotEmpty())  buf += item.countryCode
                            subtitle.text = String.format(itemView.context.getString(ResourceIds2.address), buf.trim(), item.distance)
                            subtitle.visibility = View.VISIBLE
                        } else {
                            subtitle.visibility = View.GONE
                        }
                    }
                    else  subtitle.visibility = View.GONE
                }
                else  subtitle.visibility = View.GONE
                CallDetailsBindings.bindStatus(statusText, item)

                // Unavailable users get the on-air view, and the same status also keeps the
                // profile sheet from opening in the click handler below.
                if (item.chatStatus==mApp.getUnavailableChatStatus()) {
                    container.visibility = View.VISIBLE
                    AppUtils.setupOnAirView(icon)
                }
                title.text=mFormat.format(item.followerCount)

                // Opens the profile sheet only for other users who are not unavailable. The cast
                // requires the row's context to lead to a MainActivity.
                setCancelListener { _ ->
                    if (mApp.userInfo.userId != item.userId) {
                        if (item.chatStatus!=mApp.getUnavailableChatStatus()) {
                            val bottomSheetDialogFragment = UserInfoBottomSheetFragment()
                            val args = Bundle().apply { putSerializable("userInfo", item) }

                            bottomSheetDialogFragment.arguments = args
                            val activity = findActivity(itemView.context)

                            bottomSheetDialogFragment.show((activity as MainActivity).supportFragmentManager, "profile")
                        }
                    }
                }

                // The popup is built afresh on each bind, so its entries always match the current
                // listType and item.
                setDeleteListener { _ -> popupMenu.show() }

                // The unblock label's tap unblocks (removeFriendBlock): only the blocked list
                // shows it.
                label2.visibility = if (listType==mApp.ownerId) View.VISIBLE else View.GONE
                // Tapping this label calls removeFriend for the row's user.
                setRetryListener { _ -> removeFriend(itemView.context, item, absoluteAdapterPosition) }

                // Follow and Unfollow share toggleFollow because the server reply, not the entry
                // tapped, decides which way the state goes. Returning false reports the click as
                // not consumed.
                popupMenu.setOnMenuItemClickListener { item2: MenuItem ->
                    when (item2.itemId) {
                        ResourceIds.menuFollow, ResourceIds.menuUnfollow ->          toggleFollow(itemView.context, item,  absoluteAdapterPosition)
                        ResourceIds.menuBlock ->            blockUser(itemView.context, item)
                        ResourceIds.menuReport -> {
                            // The report concerns the user: the arguments carry their id and
                            // mApp.reportType, with postNo -1 and an empty chatContent.
                            val reportFragment = ReportDialogFragment()
                            val args = Bundle().apply {
                                putInt("userId", item.userId)
                                putInt("reportType", mApp.reportType)
                                putInt("postNo", -1)
                                putString("chatContent", "")
                            }
                            reportFragment.arguments = args
                            val activity = findActivity(itemView.context)
                            reportFragment.show((activity as MainActivity).supportFragmentManager, "report")
                        }
                        ResourceIds.menuUnfriend ->         unfriend(itemView.context, item,  absoluteAdapterPosition)
                    }
                    false
                }
                // Applies the binding changes now instead of on the next frame, so a recycled row
                // doesn't briefly show the previous user's data.
                binding.executePendingBindings()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder returns a UserViewHolder for every view type.
        val clickItem = getItem(i)
        (holder as UserViewHolder).bind(clickItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        mApp = parent.context.applicationContext as AppApplication
        val binding = DataBindingUtil.inflate<CardItemBinding5>(LayoutInflater.from(parent.context), ResourceIdsMain.userListItem, parent, false)
        return UserViewHolder(binding)
    }

    /**
     * On success, records the block locally and fires the block, friend, unfriend and userChanged
     * events so that observers refresh, then shows a confirmation dialog. The row itself stays in
     * this list.
     */
    private fun blockUser(context: Context, user: UserInfo) {
        val listener: ApiClient.ResponseCallback =
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(w: ApiClient.ApiResult?) {
                    mApp.chatDatabase.insertBlockedUser(user.userId)
                    sharedViewModel.blockEvent.value = Event(true)
                    sharedViewModel.friendEvent.value = Event(true)
                    sharedViewModel.unfriendEvent.value = Event(true)
                    sharedViewModel.userChangedEvent.value = Event(user.userId)
                    mApp.chatDatabase.insertBlockedUser(user.userId)

                    val title = context.getString(ResourceIds2.blockDescription)
                    val description = context.getString(ResourceIds2.blockSuccess)
                    val okMessage = AlertViewModel(title, description)
                    val dialog = DialogHelper.createDialog(context, okMessage).apply {
                        okMessage.setOkAction { dismiss() }
                    }
                    dialog.show()
                }

                override fun onError(errorCode: Int, msg: String?) {
                    // msg is looked up as a string resource name. getIdentifier returns 0 when no
                    // such resource exists, and showError then displays msg itself.
                    val messageId = context.resources.getIdentifier(msg, "string", context.packageName)
                    showError(context, messageId, msg)
                }
            }

        mApp.apiClient.requestAddFriendBlock(context, mApp.userInfo.userId, user.userId, true, listener)
    }

    /**
     * Asks the server to flip the follow state, then mirrors the result in the local database, the
     * push topic subscription, the signed-in user's followingCount and the row's followerCount.
     */
    private fun toggleFollow(context: Context, user: UserInfo, position: Int) {
        val listener: ApiClient.ResponseCallback =
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(w: ApiClient.ApiResult?) {
                    // The reply must be a CheckResult. A check of 0 means the user is now
                    // followed; any other value means unfollowed.
                    val result = w as ApiClient.CheckResult
                    when (result.check) {
                        0 -> {
                            mApp.chatDatabase.insertFriend(user.userId, 1)
                            // For example, user 42 gives the topic "friend_42". Subscribing and
                            // unsubscribing build the same name, so a follow followed by an
                            // unfollow leaves no subscription behind.
                            val topic = "friend_" + user.userId
                            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                            mApp.userInfo.followingCount = mApp.userInfo.followingCount + 1
                        }

                        else -> {
                            mApp.chatDatabase.removeFriend(user.userId)
                            val topic = "friend_" + user.userId
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                            mApp.userInfo.followingCount = mApp.userInfo.followingCount - 1
                        }
                    }
                    // Saves the changed followingCount together with the rest of mApp.userInfo,
                    // after either branch.
                    mApp.userInfo.saveToPreferences(context)

                    // user is the instance taken from currentList in bind, so isCallActive and
                    // followerCount change in place on the listed object.
                    user.apply { isCallActive = result.check == 0 }

                    // A follow keeps the row and shows a dialog without a cancel button; an
                    // unfollow removes the row instead.
                    if (result.check == 0) {
                        user.apply { followerCount = followerCount + 1 }
                        val message = context.getString(ResourceIds2.dialogFollowDescription)
                        val okMessage = AlertViewModel(message)
                        okMessage.setVisible(false)
                        val dialog = DialogHelper.createDialog(context, okMessage)
                        okMessage.setTitle(context.getString(ResourceIds2.dialogFollowTitle))
                        okMessage.setOkAction{dialog.dismiss()}
                        okMessage.setCancelEnabled(false)
                        dialog.show()
                    } else {
                        user.apply { followerCount = followerCount - 1 }
                        // The list is copied because currentList is read-only. Removing the row
                        // with this user's id and submitting the copy lets DiffUtil
                        // animate only that one row away.
                        val newList = currentList.toMutableList()
                        newList.removeAll { it.userId == user.userId }
                        submitList(newList)
                    }
                    // Posted in both cases so that other screens reload their follow state.
                    sharedViewModel.followEvent.value = Event(true)
                }

                override fun onError(errorCode: Int, msg: String?) {
                    val messageId = context.resources.getIdentifier(msg, "string", context.packageName)
                    showError(context, messageId, msg)
                }
            }

        mApp.apiClient.requestSetUserFollow(context, mApp.userInfo.userId, user.userId, listener)
    }

    /**
     * Sends the remove request and, on success, drops the user's row. The local database is left
     * unchanged.
     */
    private fun removeFriend(context: Context, user: UserInfo, position: Int) {
        val listener: ApiClient.ResponseCallback =
            object : ApiClient.ResponseCallback {
                // Removal is by the user's id, so the row goes even if the list changed meanwhile.
                override fun onSuccess2(w: ApiClient.ApiResult?) {
                    val newList = currentList.toMutableList()
                    newList.removeAll { it.userId == user.userId }
                    submitList(newList)
                }

                override fun onError(errorCode: Int, msg: String?) {
                    val messageId = context.resources.getIdentifier(msg, "string", context.packageName)
                    showError(context, messageId, msg)
                }
            }

        mApp.apiClient.requestRemoveFriendBlock(context, mApp.userInfo.userId, user.userId, listener)
    }

    /**
     * Sends the same remove request as removeFriend, but also deletes the user's local blocked
     * record before dropping the row.
     */
    fun unfriend(mContext: Context, mUserInfo: UserInfo, position: Int) {
        val listener: ApiClient.ResponseCallback =
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(w: ApiClient.ApiResult?) {
                    mApp.chatDatabase.removeBlockedUser(mUserInfo.userId)
                    val newList = currentList.toMutableList()
                    newList.removeAll { it.userId == mUserInfo.userId }
                    submitList(newList)
                }

                override fun onError(errorCode: Int, msg: String?) {
                    val messageId = mContext.resources.getIdentifier(msg, "string", mContext.packageName)
                    showError(mContext, messageId, msg)
                }
            }

        mApp.apiClient.requestRemoveFriendBlock(mContext, mApp.userInfo.userId, mUserInfo.userId, listener)
    }

    /**
     * A nonzero serverErrCode is taken as a string resource id and wins. Zero falls back to msg,
     * or to an empty message when msg is null.
     */
    fun showError(mContext: Context, serverErrCode: Int, msg: String?) {
        val message = if (serverErrCode != 0) mContext.getString(serverErrCode) else msg.orEmpty()
        val okMessage = AlertViewModel(message)
        val dialog = DialogHelper.createDialog(mContext, okMessage)
        okMessage.setOkAction { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Follows baseContext through nested ContextWrappers, such as theme wrappers, until it reaches
     * an Activity. Returns null for a null context or for a chain that ends in a context that is
     * neither.
     */
    private fun findActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        return if (context is Activity) {
            context
        } else if (context is ContextWrapper) {
            val parentContext = context.baseContext
            findActivity(parentContext)
        } else {
            null
        }
    }
}
