package com.daldefen.videochat

import android.app.Application
import android.content.Context
import a8.ApiClient
import app.data.UserInfo
import app.adapters.ForegroundTracker
import com.daldefen.videochat.core.CoreContext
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
        context = this
        userInfo = UserInfo.Companion.load(this)
        // linphone: the core context (chat and calls) starts before any activity runs.
        coreContext = CoreContext(this)
        coreContext.start()
        registerActivityLifecycleCallbacks(ForegroundTracker())
    }

    // Server part: the one ApiClient, built on first use for the server address in the "server"
    // preferences ("domain"); its default, R.string.server_domain, points at this machine.
    val apiClient: ApiClient by lazy {
        val domain = getSharedPreferences("server", MODE_PRIVATE).getString("domain", null)
        ApiClient(this, domain ?: getString(R.string.server_domain))
    }

    // --- core: the host activities on screen, and the conference CallActivity shows ---
    var mainActivity: MainActivity? = null
    var callActivity: CallActivity? = null
    var conferenceId: String? = null

    /** Web root of the server (its pages live under /Web/): the server-address setting. */
    val baseUrl: String
        get() = getSharedPreferences("server", MODE_PRIVATE).getString("domain", null) ?: getString(R.string.server_domain)

    // The list type the server's follow and like list requests take: 0 = mine, 1 = towards me.
    fun getFollowingType() = 0
    fun getFollowerType() = 1
    fun getLikeType() = 0
    fun getLikeMeType() = 1

    companion object {
        @JvmField
        val instance = this

        lateinit var context: Context

        // Server part: whether the account id was already sent with a login (ApiClient.requestLogin).
        var isAccountIdSent = false

        fun getInstance() = this

        // --- linphone: the core context behind chat and calls, under the names callers use ---
        lateinit var coreContext: CoreContext
        val manager: CoreContext get() = coreContext
        val core: CoreContext get() = coreContext
        fun getAppContext(): CoreContext = coreContext
        fun hasCoreContext(): Boolean = ::coreContext.isInitialized
    }
}
