/*
 * Builds the Linphone core on construction and hangs the contacts repository, notifications
 * manager and chat-row cache on it. An incoming-call listener is attached at once, but start must
 * be called before the core runs. The other methods pass straight to the core or to
 * CorePreferences. sipAddress and database are read fresh on each access.
 */
package com.daldefen.videochat.core

import android.content.Context
import android.content.Intent
import com.daldefen.videochat.activities.voip.CallActivity
import app.notifications.NotificationsManager
import contacts.ContactsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.database.ChatDatabase
import chatroom.ChatRoomViewModel2
import com.daldefen.videochat.AppApplication
import org.linphone.core.Address
import org.linphone.core.Call
import org.linphone.core.ChatRoom
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory

/**
 * Owns the Linphone Core that carries chat and calls, with the contacts and notifications built on
 * it. Created and started by AppApplication.onCreate; reached as AppApplication.coreContext.
 */
class CoreContext(val context: Context) {
    /**
     * Both config paths are null, so no config file path is handed to the core here.
     */
    val core: Core = Factory.instance().createCore(null, null, context)

    /** Scope for work of the chat and call screens that outlives them. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val contactsRepository = ContactsRepository(core)

    /**
     * Declared after contactsRepository, which it takes as an argument; Kotlin runs property
     * initialisers top to bottom, so this order must stay.
     */
    val notificationsManager = NotificationsManager(context, core, contactsRepository)

    // a call coming in opens the call screen, which answers or declines it
    private val callListener = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) {
            if (state == Call.State.IncomingReceived) {
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is
                // not an activity, such as the application context.
                context.startActivity(Intent(context, CallActivity::class.java)
                    .putExtra("conferenceId", "")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    init {
        // Attached at construction, before start, so the first incoming call already reaches the
        // listener.
        core.addListener(callListener)
    }

    fun start() {
        core.start()
    }

    fun restartCore() {
        core.stop()
        core.start()
    }

    fun onEnterForeground() {
        core.enterForeground()
    }

    fun onEnterBackground() {
        core.enterBackground()
    }

    /** The camera the core uses for video, or null. */
    fun getCurrentCamera(): String? = core.videoDevice

    /**
     * Calls the user with this id ("sip:<userId>@<domain of the default account>"); null when no
     * account is signed in.
     */
    fun startCall(userId: String, video: Boolean): Call? {
        // With no default account nothing is sent and null comes back, so callers must handle
        // null.
        if (core.defaultAccount == null) return null
        val params = core.createCallParams(null)
        params.isVideoEnabled = video
        return core.inviteAddressWithParams(core.interpretUrl(userId, false), params)
    }

    // no calibration wanted after sign-in
    fun setEchoCancellerEnabled(enabled: Boolean) {
        core.isEchoCancellerEnabled = enabled
    }

    // whether the user's location is reported (the settings' location switch)
    var locationServiceEnabled = false
        private set

    fun setLocationService(enabled: Boolean) {
        locationServiceEnabled = enabled
    }

    // the foreground-service notice, dismissed when a profile's account login falls back to the default domain
    val notifier = Notifier()

    inner class Notifier {
        // Only writes false to the foreground_service preference that
        // CorePreferences.getForegroundService reads.
        fun dismiss() = com.daldefen.videochat.AppApplication.corePreferences.setForegroundService(false)
    }

    // the core service kept in the foreground (the sign-up's background mode on the default domain)
    val serviceManager = ServiceManager()

    inner class ServiceManager {
        // Writes true to that same preference.
        fun startForeground() = com.daldefen.videochat.AppApplication.corePreferences.setForegroundService(true)
    }

    // --- the local identity, the row models of the chat list, the app's local records ---
    /** The identity of the signed-in account, "sip:<userId>@<domain>"; null before sign-in. */
    val sipAddress: Address? get() = core.defaultAccount?.params?.identityAddress

    val chatRoomRepository = ChatRoomRepository()

    /**
     * The cast fails unless the application class is AppApplication.
     */
    val database: ChatDatabase get() = (context.applicationContext as AppApplication).chatDatabase
}

/** The row models of the chat list, one per room, kept while the room lives. */
class ChatRoomRepository {
    private val rows = HashMap<ChatRoom, ChatRoomViewModel2>()

    fun getChatRoom(room: ChatRoom): ChatRoomViewModel2 = rows.getOrPut(room) { ChatRoomViewModel2(room) }

    fun removeChatRoom(room: ChatRoom) {
        // remove returns null for an unknown room, so removing a room twice, or one never fetched,
        // does nothing. A removed room gets a new row on its next getChatRoom.
        rows.remove(room)?.removeCoreListener()
    }
}
