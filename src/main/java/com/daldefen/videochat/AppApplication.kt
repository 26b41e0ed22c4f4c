/*
 * Application subclass that starts the app-wide services in a fixed order in onCreate: the static
 * context, Firebase, the saved user, the core preferences, then the started core context and a
 * foreground tracker. Activities and fragments reach everything else through this object: the
 * ApiClient and ChatDatabase, built lazily, the host activities and call state that screens set
 * and read, and the fixed type codes that server requests, pushes and the notification inbox
 * share. The companion keeps the Context, core context and preferences as process-wide statics.
 * These are lateinit, so code that can run before onCreate ends should test hasCoreContext first.
 */
package com.daldefen.videochat

import android.app.Application
import android.content.Context
import a8.ApiClient
import app.data.UserInfo
import app.adapters.ForegroundTracker
import com.daldefen.videochat.core.CoreContext
import com.daldefen.videochat.core.CorePreferences
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.activities.voip.CallActivity

/**
 * The application: holds the signed-in user, loaded from the "UserInfo" preferences at start.
 */
class AppApplication : Application() {

    /** The signed-in user; userId stays -1 until an account is created or signed in. */
    lateinit var userInfo: UserInfo

    override fun onCreate() {
        super.onCreate()
        // Assigned before any service is built, so constructors that read AppApplication.context
        // during the following steps find it set.
        context = this
        // The default FirebaseApp from values/google_services.xml, as firebase-common's init provider makes it.
        com.google.firebase.FirebaseApp.initializeApp(this)
        // userInfo is lateinit and assigned here, so reading it before this line throws.
        userInfo = UserInfo.Companion.load(this)
        // the core context (chat and calls) starts before any activity runs.
        corePreferences = CorePreferences(this)
        // corePreferences is assigned on the line before, because CoreContext is built after it
        // and reading the lateinit field any earlier would throw.
        coreContext = CoreContext(this)
        // Started before onCreate returns, so the core exists before the first activity registers
        // listeners on it, as MainActivity does.
        coreContext.start()
        // Registered before any activity exists, so the tracker sees the lifecycle of every
        // activity in the process.
        registerActivityLifecycleCallbacks(ForegroundTracker())
    }

    // Server part: the server address, from the "server" preferences ("domain"); its default,
    // R.string.server_domain, points at this machine. The one ApiClient is built on first use for it.
    val baseUrl: String
        get() = getSharedPreferences("server", MODE_PRIVATE).getString("domain", null) ?: getString(R.string.server_domain)

    // The list type the server's follow and like list requests take: 0 = mine, 1 = towards me.
    fun getFollowingType() = 0
    fun getFollowerType() = 1
    fun getLikeType() = 0
    fun getLikeMeType() = 1

    /**
     * baseUrl is read only once, when apiClient is first used. A later change of the "domain"
     * preference reaches code that reads baseUrl directly, such as MainActivity's version check,
     * but not this client, which lasts for the process.
     */
    val apiClient: ApiClient by lazy { ApiClient(this, baseUrl) }

    // --- the local records the chat code keeps (app.db) ---
    val chatDatabase: app.database.ChatDatabase by lazy { app.database.ChatDatabase(this) }

    /** Points charged for the first message to a peer. */
    val rate: Int get() = resources.getInteger(R.integer.chat_start_cost)

    // --- the host activities on screen, and the conference CallActivity shows ---
    var mainActivity: MainActivity? = null
    /**
     * MainActivity sets mainActivity in its onCreate and clears it in onDestroy, but only while it
     * still refers to that same instance.
     */
    var callActivity: CallActivity? = null
    var conferenceId: String? = null

    // --- the server's log id of the call on screen (getVideoLog; 0 while none) and its
    // duration in seconds ---
    private var videoLog = 0
    private var callDuration = 0
    fun getVideoLog() = videoLog
    /**
     * Plain fields of the application, so these values outlive the call screen and hold until they
     * are set again or the process ends.
     */
    fun setVideoLog(id: Int) { videoLog = id }
    fun getCallDuration() = callDuration
    fun setCallDuration(seconds: Int) { callDuration = seconds }

    // --- help-centre categories: FAQ ("type" of openMenu), inquiry form ("type" of openBack),
    // notices (the category NoticeFragment asks requestFaq for); the server's seed keeps notices in 2.
    var menuType = 0
    var backType = 0
    var categoryId = 2

    // --- the chat status whose profile is not opened (on air), and the ids blocked in this session ---
    fun getUnavailableChatStatus() = 2
    /**
     * Held in memory only, so it starts empty whenever the process starts.
     */
    val blockList = ArrayList<Int>()
    // The report type every report screen passes (ReportDialogFragment's plain user report).
    val reportType = 0

    // --- what a report targets (ReportDialogFragment): a user, a post or a comment ---
    val userReportType = 0
    val postReportType = 1
    val commentReportType = 2
    // The lists (follow_type) whose rows UserListAdapter gives a menu: following (unfollow, block),
    // followers (follow back, block), blocked (unblock); the liked lists show none.
    val adminId = 3
    /**
     * guestId and followerId share the value 4, so a follow_type of 4 matches both names.
     */
    val guestId = 4
    val followerId = 4
    val ownerId = 7
    val friendId = 5
    val blockedId = 6

    // --- the location-reporting switch the settings screen hands to the core context ---
    fun locationOn() = true
    fun locationOff() = false

    // --- the push types FirebaseMessaging tells apart (the "type" of a push), and the
    // FCM token: kept with the user and sent to the server, which takes it with a login (13) ---
    val pushTypeMessage = 1
    val pushTypeImage = 2
    val pushTypeMissingYou = 3
    val pushTypeLike = 4
    val pushTypeAskTalk = 5
    val pushTypeCloseTalk = 6
    val pushTypeGift = 7
    val pushTypeImageAccept = 8
    val pushTypeImageDeny = 9
    val pushTypeReplyQna = 10
    val pushTypeDepositAccept = 11
    val pushTypeDepositCancel = 12
    val pushTypePostReply = 13
    val pushTypePostLike = 14
    val pushTypePopularUser = 15
    val pushTypeRegister = 16
    val pushTypeConferenceInvite = 17
    val pushTypeConferenceLeave = 18
    val pushTypeConferenceChat = 19
    val pushTypeConferenceClose = 20
    val pushTypeConferenceUser = 21

    // --- the notification inbox (NotificationFragment, SelectableListAdapter). Its rows are
    // the stored pushes (pushType* above): a route's kind is the push that carries its news (the
    // photo review opens the profile form, a withdrawal's answer the refund form, a Q&A reply the
    // notice page, which lists one's inquiries); the kinds no push carries get their own numbers
    // after them. The system senders' user ids (no server user has a negative id), and the unread
    // count the inbox sets when it reads the rows and lowers when a row is first read. ---
    val followAlarmType = 22
    val visitAlarmType = 23
    val friendAlarmType = 24
    val callAlarmType = 25
    val matchAlarmType = 26
    val profileAlarmType = pushTypeImageAccept
    val photoAlarmType = pushTypeImageDeny
    val pointAlarmType = pushTypeDepositAccept
    val noticeAlarmType = pushTypeReplyQna
    val eventAlarmType = 31
    val adminSenderId = -1
    val fansNoticeId = -2
    val officialWebId = -3
    val blindDateId = -4
    val wantedId = -5
    val pickLikeId = -6
    val officialThirdId = -7
    val officialFourthId = -8
    val officialNoticeId = -9
    val officialEventId = -10
    /**
     * Has no value until the inbox first sets it, so observers get nothing before then.
     */
    val unreadAlarmCount = androidx.lifecycle.MutableLiveData<Int>()

    /**
     * Sends the whole login again so the server receives the current fcmToken along with it. A
     * missing token is sent as an empty string.
     */
    fun updatePushToken(context: Context) {
        // The user is saved before the request, so the token stays stored whatever the request's
        // outcome. No callback is passed, so nothing here reads the answer.
        userInfo.saveToPreferences(context)
        apiClient.requestLogin(context, userInfo.userId, userInfo.deviceId, userInfo.phoneNumber, userInfo.fcmToken ?: "",
            userInfo.password, 1, packageManager.getPackageInfo(packageName, 0).versionName, userInfo.partnerCode,
            userInfo.email, null)
    }

    // --- the store's product ids ("point_" ids are one-time point packs, the rest
    // subscriptions) ---
    fun getProductIdList(): List<String> = resources.getStringArray(R.array.shop_product_ids).toList()
    // --- how many hours a conference room must exist before its owner may delete it ---
    fun getDeleteLimitHours() = corePreferences.deleteLimitHours

    companion object {
        @JvmField
        val instance = this

        /**
         * Set first thing in onCreate. Any read before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        // Server part: whether the account id was already sent with a login (ApiClient.requestLogin).
        var isAccountIdSent = false

        // --- the core context behind chat and calls ---
        lateinit var coreContext: CoreContext
        /**
         * Tests the lateinit field through its property reference, instead of letting the access
         * throw.
         */
        fun hasCoreContext(): Boolean = ::coreContext.isInitialized
        lateinit var corePreferences: CorePreferences

        // --- the app-wide loading state; the post editor feeds it from its login state ---
        val stateModel = StateModel()
    }

    /**
     * A single instance lives in the companion, so every screen that observes loading sees the
     * same value.
     */
    class StateModel {
        val loading = androidx.lifecycle.MutableLiveData<Boolean>()
        /**
         * Uses LiveData.value, so it must be called on the main thread. loading has no value until
         * the first call.
         */
        fun setLoading(value: Boolean) {
            loading.value = value
        }
    }

    // --- the cost of a paid first message and the balance it is taken from, in points and
    // in the unit shown (coins for sex 0, else points) ---
    fun chatStartCost() = rate
    /**
     * Each call returns a new inner object that reads userInfo on every call, so it reflects later
     * changes to the user.
     */
    fun userProfile() = UserProfile()
    inner class UserProfile {
        fun pointBalance() = userInfo.point
        // For example, a user with sex 0 gets coinMultiplication. A user with sex 1, or any other
        // value, gets pointMultiplication.
        fun pointUnit() = if (userInfo.sex == 0) userInfo.coinMultiplication else userInfo.pointMultiplication
    }
}
