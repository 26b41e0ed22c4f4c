/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and routes each push to the
 * Linphone core, to chat-room bookkeeping, to a view model or to a system notification.
 * onMessageReceived posts notifyPushReceived to the UI thread, then hands any message whose data
 * has a "type" key to showNotification, which compares that integer with the push-type constants
 * held by AppApplication. The conference, register and unknown types stop after their own side
 * effects. The remaining types store an alarm row and build a notification whose large icon a
 * background coroutine may replace. mApp is assigned at each entry point before leaveChatRoom
 * reads it.
 */
package com.daldefen.videochat.firebase

import androidx.core.app.NotificationCompat
import kotlinx.coroutines.Dispatchers
import androidx.core.graphics.drawable.toBitmap
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDeepLinkBuilder
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.messaging
import com.google.firebase.messaging.RemoteMessage
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.activities.voip.CallActivity
import com.daldefen.videochat.data.ConferenceChatInfo
import helpers.ChatRoomHelper
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.ChatRoom2
import app.data.UserInfo
import org.linphone.core.Address
import org.linphone.core.ChatRoom
import org.linphone.core.Core
import org.linphone.core.Factory
import org.linphone.core.tools.Log
import org.linphone.core.tools.service.AndroidDispatcher
import org.linphone.core.tools.service.CoreManager
import com.daldefen.videochat.R
import app.adapters.AddressFormatter
import app.adapters.Event
import utils.ImageUtils
import app.item.viewmodel.SharedViewModel

class FirebaseMessaging : FirebaseMessagingService() {

    private val tag: String = FirebaseMessaging::class.java.simpleName
    /**
     * Passed as the first argument to notificationsManager.notify in launchNotificationCoroutine,
     * so every notification posted from this service uses this same value.
     */
    private val retryCount = 3

    /**
     * Assigned from applicationContext in onNewToken (only when the core is ready) and at the
     * start of onMessageReceived; leaveChatRoom is reached only after the latter assignment.
     */
    private lateinit var mApp: AppApplication
    /**
     * Filled by the conference-invite branch of showNotification just before joinConferenceRoom,
     * and set back to null by the task that joinConferenceRoom posts.
     */
    private var conferenceInfo: ChatRoom2? = null

    /**
     * When CoreManager is not ready the new token is only logged; it does not reach the core,
     * userInfo or updatePushToken from here.
     */
    override fun onNewToken(token: String) {
        Log.e(tag, "[Push Notification] Refreshed token")

        // If this method is called, it means that the FCM token has been refreshed and then the FCM token must be sent to the account again
        if (CoreManager.isReady()) {
            mApp = applicationContext as AppApplication
            CoreManager.instance().setPushToken(token)
            mApp.userInfo.fcmToken = token
            mApp.updatePushToken(this)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(tag, "[Push Notification] Received")
        Log.e(tag, "[Push Notification] message : ${remoteMessage.data}")

        // Set first so that leaveChatRoom, reached through showNotification, finds mApp
        // initialised.
        mApp = applicationContext as AppApplication
        // Notify Client app in case it is running
        AndroidDispatcher.dispatchOnUIThread(object : Runnable {
            override fun run() {
                notifyPushReceived()
            }
        })

        // Messages carrying a type are handled as app notifications
        if (remoteMessage.data.containsKey("type")) {
            showNotification(remoteMessage)
        }
    }

    /**
     * Uses the PUSH_RECEIVED broadcast when CoreManager is not ready or its core is null, and
     * hands the push to the core otherwise; if the manager is ready but instance() returns null,
     * nothing is done.
     */
    private fun notifyPushReceived() {
        if (!CoreManager.isReady()) {
            notifyAppPushReceivedWithoutCoreAvailable()
        } else {
            if (CoreManager.instance() != null) {
                val lc: Core? = CoreManager.instance().core
                if (lc != null) {
                    Log.e(tag, "[Push Notification] Notifying Core")
                    // Lets the running core process the push itself, so no broadcast is sent on
                    // this path.
                    lc.processPushNotification("")
                } else {
                    Log.e(tag, "[Push Notification] Notifying application")
                    notifyAppPushReceivedWithoutCoreAvailable()
                }
            }
        }
    }

    /**
     * Asks the package manager which receivers declare the PUSH_RECEIVED action and sends an
     * explicit copy only to the first one in this app's own package; receivers of other packages
     * are skipped, and when none match no broadcast goes out.
     */
    private fun notifyAppPushReceivedWithoutCoreAvailable() {
        val intent = Intent()
        intent.action = "org.linphone.core.action.PUSH_RECEIVED"
        val resolveInfo: List<ResolveInfo> = getPackageManager().queryBroadcastReceivers(intent, 0)
        for (info in resolveInfo) {
            val pkgName: String = info.activityInfo.applicationInfo.packageName
            if (getPackageName() == pkgName) {
                val app = Intent(intent)
                // Naming the component makes the broadcast explicit, which recent Android versions
                // need in order to deliver it to a manifest-declared receiver.
                app.component = ComponentName(pkgName, info.activityInfo.name)
                sendBroadcast(app)
                break
            }
        }
    }

    /**
     * On the UI thread, builds the peer "sip:" + remoteId + "@" + the SIP host string (remoteId 42
     * gives "sip:42@" followed by that host), finds the existing room whose peer address is
     * mRoomId and adds that address as a participant. When no room matches, only conferenceInfo is
     * cleared.
     */
    private fun joinConferenceRoom(mRoomId: String, remoteId: Int) {
        // Inside the object expression "this" means the Runnable, so the service is captured here
        // to reach its conferenceInfo field.
        val msg = this
        AndroidDispatcher.dispatchOnUIThread(object : Runnable {
            override fun run() {
                val peer = "sip:" + remoteId + "@" + AppApplication.coreContext.context
                    .getString(R.string.API_ACCOUNT_SIPHOST)

                val core: Core = CoreManager.instance().core
                val address: Address = core.createAddress(peer)!!

                val room = findChatRoom(mRoomId)
                if (room != null) {
                    room.addParticipant(address)
                }

                msg.conferenceInfo = null
            }
        })
    }

    /**
     * When no room matches chatId, nothing happens. Otherwise it deletes the room's history event
     * logs, dismisses its notification and informs ChatRoomHelper when a core context exists,
     * removes participants if this account is admin, deletes the room from the core, drops its
     * database row, signals MainActivity and unsubscribes from its topic.
     */
    private fun leaveChatRoom(chatId: String) {
        val chatRoom = findChatRoom(chatId.trim())
        if (chatRoom != null) {
            for (eventLog in chatRoom.getHistoryMessageEvents(0)) {
                AddressFormatter.deleteEventLog(eventLog)
            }
            if (AppApplication.hasCoreContext()) {
                AppApplication.coreContext.notificationsManager.dismissChatNotification(chatRoom)
                ChatRoomHelper.onChatRoomDeleted(AppApplication.coreContext.context, chatRoom)
            }

            val me = chatRoom.me
            // Participants are removed only when this account is the room's admin; otherwise the
            // room is deleted without touching them.
            if (me != null && me.isAdmin) {
                // Remove all participants from the group.
                chatRoom.removeParticipants(chatRoom.participants)
            }
            chatRoom.core.deleteChatRoom(chatRoom)
            // The text before the first ";" becomes newChatId, e.g. "sip:chatroom-abc@host;x=1"
            // gives "sip:chatroom-abc@host". split always returns at least one element, so
            // newChatId is never null and both null checks below always pass.
            val peerPayloads =
                chatRoom.peerAddress.asStringUriOnly().split(";").toTypedArray()
            val newChatId: String? = peerPayloads.firstOrNull()

            var deleteRoomKey: String? = null
            if (newChatId != null) {
                // Base64.DEFAULT wraps lines and ends the output with a newline, so
                // deleteConferenceRoom receives that exact string, trailing line break included.
                val encodeString: String =
                    Base64.encodeToString(newChatId.toByteArray(), Base64.DEFAULT)
                mApp.chatDatabase.deleteConferenceRoom(encodeString)
            }

            // The deletion event is posted only while MainActivity is registered on the
            // application; otherwise no view model hears of it.
            if (mApp.mainActivity != null) {
                val sharedViewModel: SharedViewModel =
                    ViewModelProvider(mApp.mainActivity!!).get(SharedViewModel::class.java)
                sharedViewModel.chatRoomDeletedEvent.postValue(Event(true))
            }

            if (newChatId != null) {
                deleteRoomKey = newChatId.split(";").toTypedArray().firstOrNull()
            }

            // Continuing the example, "sip:chatroom-abc@host" keeps "sip:chatroom-abc" before "@",
            // then the part after "sip:chatroom-" gives "abc" and the topic "android_abc". Without
            // that prefix, lastOrNull returns the whole piece unchanged.
            deleteRoomKey = deleteRoomKey.toString().split("@").toTypedArray().firstOrNull().toString()
                .split("sip:chatroom-").toTypedArray().lastOrNull().toString()
            Firebase.messaging.unsubscribeFromTopic("android_$deleteRoomKey")
        }
    }

    /**
     * Matches a room whose peer address is the trimmed remoteSipUri and whose local address is the
     * default account's identity, with an empty participant array, and returns null when nothing
     * matches.
     */
    private fun findChatRoom(remoteSipUri: String): ChatRoom? {
        val core: Core = CoreManager.instance().core
        return core.searchChatRoom(
            null,
            core.defaultAccount?.params?.identityAddress,
            Factory.instance().createAddress(remoteSipUri.trim()),
            arrayOfNulls<Address>(0)
        )
    }

    /**
     * Reads the sender, image url and time, applies the last-push and zero-sender gates to every
     * type, then builds the title and text per type before storing and posting the notification.
     */
    private fun showNotification(remoteMessage: RemoteMessage) {
        var toUser = 0
        if (remoteMessage.data["fromUser"] != null) {
            // fromUser must be numeric: toInt throws NumberFormatException otherwise and the whole
            // method is abandoned. A missing key leaves toUser at 0.
            toUser = (remoteMessage.data["fromUser"] as String).toInt()
        }
        var recipientImageUrl = ""

        if (remoteMessage.data["url"] != null) {
            recipientImageUrl = remoteMessage.data["url"] as String
        }


        if (remoteMessage.data["point"] != null) {
            var point: Int = (remoteMessage.data["point"] as String).toInt()
        }


        val formatter = DecimalFormat("#,###")

        // "time" is required: casting a missing value to String throws before any type is
        // examined, even for types that later return early.
        val now_time: String = remoteMessage.data["time"] as String


        // recipientIDNumber becomes the notification title and recipientDisplayName its text.
        var recipientIDNumber = ""
        var recipientDisplayName = ""



        val drawable: Drawable? = ContextCompat.getDrawable(this, R.mipmap.default_avatar)
        // The default avatar is the large icon unless a profile branch below replaces it.
        var bitmap: Bitmap = drawable?.toBitmap()!!

        // Both sides are compared in seconds: DAY_IN_MILLIS / 1000 is 86,400, so with lastPushTime
        // 1,000,000 and now 1,050,000 the gap of 50,000 is below it and the method returns before
        // handling any type.
        val currentTime = System.currentTimeMillis() / 1000
        if (currentTime - AppApplication.corePreferences
                .lastPushTime < android.text.format.DateUtils.DAY_IN_MILLIS / 1000
        ) {
            return
        }

        // After passing that gate, a set isPushLimited flag is cleared and taskInterval is reset
        // to 0.
        if (AppApplication.corePreferences.isPushLimited) {
            AppApplication.corePreferences.isPushLimited = false
            AppApplication.corePreferences.taskInterval = 0
        }

        // A missing or zero fromUser stops here, after the preferences were already updated.
        if (toUser == 0) {
            return
        }

        val appLayout = applicationContext as AppApplication

        // "type" is known to be present because onMessageReceived checked for it; a non-numeric
        // value throws here.
        val mType = (remoteMessage.data["type"] as String).toInt()

        if (mType == appLayout.pushTypeMessage) {
            recipientIDNumber = "[" + getString(R.string.textNewMessage) + "]"
            recipientDisplayName = remoteMessage.data["content"] as String
        } else if (mType == appLayout.pushTypeImage) {
            recipientIDNumber = "[" + getString(R.string.textNotice) + "]"
            recipientDisplayName = remoteMessage.data["title"] + getString(R.string.textPicture)
        } else if (mType == appLayout.pushTypeMissingYou) {
            recipientIDNumber = "[" + getString(R.string.textNotice) + "]"
            recipientDisplayName = java.lang.String.format(
                getString(R.string.notification_type_missing_you),
                appLayout.userInfo.nickName,
            )
        } else if (mType == appLayout.pushTypeLike) {
            // Profile pattern shared by the like, ask-talk, close-talk, gift and popular-user
            // branches: the sender's stored sessionToken is parsed as a Uri, and only if a file
            // exists at its path is it decoded as the large icon and kept as recipientImageUrl.
            val userInfo: UserInfo =
                appLayout.chatDatabase.getUserInfo(toUser)

            val profile_photo: Uri =
                Uri.parse(userInfo.sessionToken!!)
            val profilePicBool: Boolean =
                File(profile_photo.path!!).exists()

            recipientIDNumber = "[" + getString(R.string.textSendProfilePic) + "]"
            recipientDisplayName = java.lang.String.format(
                getString(R.string.notification_type_like),
                appLayout.userInfo.nickName,
            )

            if (profilePicBool) {
                bitmap = ImageUtils.getBitmapFromUri(this, Uri.parse(userInfo.sessionToken))!!
                recipientImageUrl = userInfo.sessionToken!!
            }
        } else if (mType == appLayout.pushTypeAskTalk) {
            // Same profile-picture pattern as the like branch, with the ask-talk title and text.
            val userInfo: UserInfo =
                appLayout.chatDatabase.getUserInfo(toUser)

            val profile_photo: Uri =
                Uri.parse(userInfo.sessionToken!!)
            val profilePicBool: Boolean =
                File(profile_photo.path!!).exists()

            recipientIDNumber = "[" + getString(R.string.textUserAllowTalk) + "]"
            recipientDisplayName = remoteMessage.data["title"] + getString(R.string.text_ask_talk)

            if (profilePicBool) {
                bitmap = ImageUtils.getBitmapFromUri(this, Uri.parse(userInfo.sessionToken))!!
                recipientImageUrl = userInfo.sessionToken!!
            }
        } else if (mType == appLayout.pushTypeCloseTalk) {
            // Same profile-picture pattern, with the close-talk text appended to the title.
            val userInfo: UserInfo =
                appLayout.chatDatabase.getUserInfo(toUser)

            val profile_photo: Uri =
                Uri.parse(userInfo.sessionToken!!)
            val profilePicBool: Boolean =
                File(profile_photo.path!!).exists()

            recipientIDNumber = "[" + getString(R.string.textUserAllowTalk) + "]"
            recipientDisplayName = remoteMessage.data["title"] + getString(R.string.txt_ask_close_talk)

            if (profilePicBool) {
                bitmap = ImageUtils.getBitmapFromUri(this, Uri.parse(userInfo.sessionToken))!!
                recipientImageUrl = userInfo.sessionToken!!
            }
        } else if (mType == appLayout.pushTypeGift) {
            // Same profile-picture pattern; the push's title is used as the text unchanged.
            val userInfo: UserInfo =
                appLayout.chatDatabase.getUserInfo(toUser)

            val profile_photo: Uri =
                Uri.parse(userInfo.sessionToken!!)
            val profilePicBool: Boolean =
                File(profile_photo.path!!).exists()

            recipientIDNumber = getString(R.string.call_rating_add_gift)
            recipientDisplayName = remoteMessage.data["title"] as String

            if (profilePicBool) {

                bitmap = ImageUtils.getBitmapFromUri(this, Uri.parse(userInfo.sessionToken))!!
                recipientImageUrl = userInfo.sessionToken!!
            }
        } else if (mType == appLayout.pushTypeImageAccept) {
            recipientIDNumber = "[" + getString(R.string.textNotice) + "]"
            recipientDisplayName = getString(R.string.notification_type_image_accept)
        } else if (mType == appLayout.pushTypeImageDeny) {
            recipientIDNumber = "[" + getString(R.string.textNotice) + "]"
            recipientDisplayName = getString(R.string.notification_type_image_deny)
        } else if (mType == appLayout.pushTypeReplyQna) {
            recipientIDNumber = "[" + getString(R.string.textSystemMessage) + "]"
            recipientDisplayName = getString(R.string.notification_type_reply_qna)
        } else if (mType == appLayout.pushTypeDepositAccept) {
            recipientIDNumber = "[" + getString(R.string.textNotice) + "]"
            recipientDisplayName = getString(R.string.notification_type_deposit_accept)
        } else if (mType == appLayout.pushTypeDepositCancel) {
            recipientIDNumber = "[" + getString(R.string.textNotice) + "]"
            recipientDisplayName = getString(R.string.notification_type_deposit_cancel)
        } else if (mType == appLayout.pushTypePostReply) {
            recipientIDNumber = getString(R.string.notification_post_reply)
            recipientDisplayName = remoteMessage.data["content"] as String
        } else if (mType == appLayout.pushTypePostLike) {
            recipientIDNumber = getString(R.string.notification_post_like)
            recipientDisplayName =
                String.format(getString(R.string.notification_post_like_content), remoteMessage.data["title"]!!)
        } else if (mType == appLayout.pushTypePopularUser) {
            // Same profile-picture pattern, with the title formatted into the popular-user text.
            val userInfo: UserInfo =
                appLayout.chatDatabase.getUserInfo(toUser)

            val profile_photo: Uri =
                Uri.parse(userInfo.sessionToken!!)
            val profilePicBool: Boolean =
                File(profile_photo.path!!).exists()

            recipientIDNumber = "[" + getString(R.string.textNotice) + "]"

            recipientDisplayName =
                String.format(getString(R.string.notification_popular_user), remoteMessage.data["title"]!!)

            if (profilePicBool) {
                bitmap = ImageUtils.getBitmapFromUri(this, Uri.parse(userInfo.sessionToken))!!
                recipientImageUrl = userInfo.sessionToken!!
            }
        } else if (mType == appLayout.pushTypeRegister) {
            // Re-registers the core's accounts on the UI thread when it is ready, or falls back to
            // the PUSH_RECEIVED broadcast; no alarm or notification follows.
            if (CoreManager.isReady()) {
                val lc: Core? = CoreManager.instance().core
                AndroidDispatcher.dispatchOnUIThread(object : Runnable {
                    override fun run() {
                        refreshCoreRegisters(lc)
                    }
                })
            } else {
                notifyAppPushReceivedWithoutCoreAvailable()
            }

            return
        } else if (mType == appLayout.pushTypeConferenceInvite) {
            // idx, admin_id, max_count and participant_count must all be numeric and present,
            // since they are parsed before the room or block check.
            val roomSubject = remoteMessage.data["subject"] as String?
            val roomOwenrID = (remoteMessage.data["idx"] as String).toInt()
            val thisRoomID = remoteMessage.data["room_id"] as String?
            val thisRoomAdminid = (remoteMessage.data["admin_id"] as String).toInt()
            val thisRoomMaxCount = (remoteMessage.data["max_count"] as String).toInt()
            val thisRoomParticipantCount = (remoteMessage.data["participant_count"] as String).toInt()


            var roomKey: String? = null
            // The room id up to its first ";" is the key for the block check, e.g.
            // "sip:chatroom-abc@host;x=1" gives "sip:chatroom-abc@host".
            if (thisRoomID != null) {
                roomKey = thisRoomID.split(";").toTypedArray().firstOrNull()
            }

            // The invite is acted on only when a room id is present and the sender is not blocked
            // for that room; roomKey is non-null here because split never returns an empty array.
            if (thisRoomID != null && !appLayout.chatDatabase
                    .isConferenceUserBlocked(roomKey!!, toUser)
            ) {
                conferenceInfo = ChatRoom2()
                conferenceInfo!!.id = roomOwenrID
                conferenceInfo!!.subject = roomSubject!!
                conferenceInfo!!.adminId = thisRoomAdminid
                conferenceInfo!!.maxCount = thisRoomMaxCount
                conferenceInfo!!.participantCount = thisRoomParticipantCount
                joinConferenceRoom(thisRoomID, toUser)
            }


            return

        } else if (mType == appLayout.pushTypeConferenceLeave) {


            // For leave pushes the room id arrives in "ticker" and is trimmed inside
            // leaveChatRoom.
            val thisRoomID = remoteMessage.data["ticker"] as String?

            if (thisRoomID != null) {
                leaveChatRoom(thisRoomID)
            }
            return
        } else if (mType == appLayout.pushTypeConferenceChat) {
            // Conference chat is handled only during an active call with a known conferenceId;
            // otherwise the push is dropped.
            if (appLayout.callActivity == null ||
                appLayout.conferenceId == null
            ) {
                return
            }

            // Messages from this user's own id are ignored.
            if (appLayout.userInfo.userId == toUser) {
                return
            }

            val thisRoomID: String = remoteMessage.data["ticker"] as String? ?: return


            // Only the last "_" segment of the ticker is compared, e.g. "room_7" matches
            // conferenceId "7"; a mismatch unsubscribes from "android_" plus the full ticker and
            // drops the message.
            if (thisRoomID.split("_").toTypedArray().last() != appLayout.conferenceId
            ) {
                com.google.firebase.messaging.FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic("android_" + remoteMessage.data["ticker"])
                return
            }

            // This local value shadows the conferenceInfo field, which stays untouched here.
            val conferenceInfo = ConferenceChatInfo()
            conferenceInfo.position = toUser
            conferenceInfo.userName = remoteMessage.data["title"] as String? ?: ""
            conferenceInfo.avatarUrl = recipientImageUrl
            conferenceInfo.lastMessage = remoteMessage.data["content"] as String? ?: ""
            // This content marker is replaced by the localized "joined" text with the sender's
            // name.
            if (conferenceInfo.lastMessage == "#conference#enter#user") {
                conferenceInfo.lastMessage =
                    getString(R.string.advtxt_friend_info_join, conferenceInfo.userName)
            }

            val activity: CallActivity? = appLayout.callActivity

            val viewModel = ViewModelProvider(activity!!).get(SharedViewModel::class.java)

            viewModel.conferenceMessageEvent.postValue(Event(conferenceInfo))
            return
        } else if (mType == appLayout.pushTypeConferenceClose) {
            // Same active-call, own-id and ticker checks as conference chat, but a mismatch here
            // does not unsubscribe.
            if (appLayout.callActivity == null ||
                appLayout.conferenceId == null
            ) {
                return
            }

            if (appLayout.userInfo.userId == toUser) {
                return
            }

            val ticker: String = remoteMessage.data["ticker"] as String? ?: return

            if (ticker.split("_").toTypedArray().last() != appLayout.conferenceId
            ) {
                return
            }

            val activity: CallActivity? = appLayout.callActivity


            val viewModel = ViewModelProvider(activity!!).get(SharedViewModel::class.java)
            viewModel.conferenceClosedEvent.postValue(Event(true))
            return
        } else if (mType == appLayout.pushTypeConferenceUser) {
            if (appLayout.callActivity == null ||
                appLayout.conferenceId == null
            ) {
                return
            }

            if (appLayout.userInfo.userId == toUser) {
                return
            }


            // Here the conference id is taken from "content" and compared whole, not from the
            // ticker.
            if (remoteMessage.data["content"] as String? != appLayout.conferenceId) {
                return
            }

            val activity: CallActivity? = appLayout.callActivity


            val viewModel = ViewModelProvider(activity!!).get(SharedViewModel::class.java)
            viewModel.conferenceUserEvent.postValue(Event(toUser))
            Log.e(tag, "[Push Notification] conferId : " + remoteMessage.data["content"])
            return
        } else {
            // Unrecognised types end here, so no alarm row and no notification are produced.
            return
        }

        // Stored only for the notification-bearing types; a non-numeric time throws here, before
        // any notification is built.
        appLayout.chatDatabase.insertAlarmMessage(
            toUser,
            mType,
            recipientIDNumber,
            recipientDisplayName,
            recipientImageUrl,
            now_time.toLong()
        )


        // Tapping the notification opens MainActivity at mainFragment through the navigation
        // graph.
        val pIntent: PendingIntent = NavDeepLinkBuilder(this)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.navigation_graph)
            .setDestination(R.id.mainFragment)
            .createPendingIntent()


        val channelId = getString(R.string.continuous_notification_channel_id)

        // Title, text, small icon, large icon, auto cancel, content intent, priority, time,
        // alert once, color and group of the notification
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(recipientIDNumber)
                .setContentText(recipientDisplayName)
                .setSmallIcon(R.drawable.small_icon)
                .setLargeIcon(bitmap)
                .setAutoCancel(true)
                .setContentIntent(pIntent)
                .setPriority(0)
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(this, R.color.custColor11))
                .setGroup(remoteMessage.data["type"] as String?)

        // The built notification is handed over from the UI thread to the coroutine, which may
        // replace its large icon before posting.
        AndroidDispatcher.dispatchOnUIThread {
            launchNotificationCoroutine(remoteMessage, this, builder)
        }
    }

    companion object {
        /**
         * Safe-called, so a null core makes the refresh a no-op.
         */
        private fun refreshCoreRegisters(lc: Core?) {
            lc?.refreshRegisters()
        }

        /**
         * Runs on the IO dispatcher because Glide's get() blocks until the image is fetched; when
         * the push's url starts with "https" it is loaded as a 100×100 center-cropped bitmap, and
         * a failure is logged while the earlier icon stays.
         */
        private fun launchNotificationCoroutine(
            remoteMessage: RemoteMessage,
            msg: FirebaseMessaging,
            builder: NotificationCompat.Builder
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {

                    // The push's own url is read again, not recipientImageUrl, so a local profile
                    // picture chosen earlier is replaced only when this url starts with "https";
                    // "http" or file paths are skipped.
                    if (remoteMessage.data["url"] != null && remoteMessage.data["url"]!!.startsWith("https")) {
                        val futureTarget = Glide.with(msg)
                            .asBitmap()
                            .centerCrop()
                            .override(100, 100)
                            .load(remoteMessage.data["url"])
                            .submit()
                        try {
                            builder.setLargeIcon(futureTarget.get())
                        } catch (e: Exception) {
                            Log.e(msg.tag, "[Push Notification] Image load failed: $e")
                        }
                    }

                    // Without a core context the built notification is not posted at all.
                    if (AppApplication.hasCoreContext()) {
                        AppApplication.coreContext.notificationsManager
                            .notify(msg.retryCount, builder.build(), "Chat")
                    }
                }
            }
        }
    }
}
