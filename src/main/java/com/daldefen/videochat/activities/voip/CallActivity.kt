/*
 * Builds its own content: a FrameLayout with the call graph's id hosts a NavHostFragment, which is
 * added only on first creation so that a recreated activity keeps the restored one. On creation it
 * registers itself and the conference id on the application and reads the peer and the free-call
 * flag. On destroy it clears both only if it is still the registered activity.
 */
package com.daldefen.videochat.activities.voip

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import app.data.UserInfo
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.BaseActivity

/**
 * The call screen. While shown it is the app's callActivity, with the conference it shows; its
 * SharedViewModel receives the conference pushes. It hosts the call graph (ConferenceCallFragment).
 * Extras: "conferenceId"; for a call placed from a profile, "userInfo" (the peer) and
 * "isNonRewardCall" (a free call, without the per-minute cost). For a call without "userInfo" the
 * peer is the stored user of the remote address.
 */
class CallActivity : BaseActivity() {

    private val mApp: AppApplication
        get() = application as AppApplication

    lateinit var peer: UserInfo
    var isNonRewardCall = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setShowWhenLocked and setTurnScreenOn exist from API 27; they let the call show over the
        // lock screen and wake the display.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        val content = FrameLayout(this)
        content.id = R.id.call_nav_graph
        setContentView(content)
        mApp.callActivity = this
        mApp.conferenceId = intent.getStringExtra("conferenceId")
        isNonRewardCall = intent.getBooleanExtra("isNonRewardCall", false)
        // Without the extra, the peer is looked up by the current call's remote username read as a
        // number; no call or a non-numeric name looks up user 0.
        @Suppress("DEPRECATION")
        peer = intent.getSerializableExtra("userInfo") as? UserInfo
            ?: mApp.chatDatabase.getUserInfo(AppApplication.coreContext.core.currentCall?.remoteAddress?.username?.toIntOrNull() ?: 0)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.call_nav_graph)
            supportFragmentManager.beginTransaction()
                .replace(content.id, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    override fun onDestroy() {
        if (mApp.callActivity == this) {
            mApp.callActivity = null
            mApp.conferenceId = null
        }
        super.onDestroy()
    }
}
