package com.daldefen.videochat

import android.app.Application
import android.content.Context
import a8.ApiClient
import app.data.UserInfo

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
    }

    // Server part: the server address, from the "server" preferences ("domain"); its default,
    // R.string.server_domain, points at this machine. The one ApiClient is built on first use for it.
    val baseUrl: String
        get() = getSharedPreferences("server", MODE_PRIVATE).getString("domain", null) ?: getString(R.string.server_domain)

    val apiClient: ApiClient by lazy { ApiClient(this, baseUrl) }

    companion object {
        @JvmField
        val instance = this

        lateinit var context: Context

        // Server part: whether the account id was already sent with a login (ApiClient.requestLogin).
        var isAccountIdSent = false

        fun getInstance() = this
    }
}
