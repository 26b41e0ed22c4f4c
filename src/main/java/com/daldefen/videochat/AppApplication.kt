package com.daldefen.videochat

import android.app.Application
import android.content.Context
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

    companion object {
        @JvmField
        val instance = this

        lateinit var context: Context
    }
}
