package com.daldefen.videochat.activities.voip

import android.os.Bundle
import android.widget.FrameLayout
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.BaseActivity

/**
 * The call screen. While shown it is the app's callActivity, with the conference it shows; its
 * SharedViewModel receives the conference pushes. Extra: "conferenceId".
 */
class CallActivity : BaseActivity() {

    private val mApp: AppApplication
        get() = application as AppApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        mApp.callActivity = this
        mApp.conferenceId = intent.getStringExtra("conferenceId")
    }

    override fun onDestroy() {
        if (mApp.callActivity == this) {
            mApp.callActivity = null
            mApp.conferenceId = null
        }
        super.onDestroy()
    }
}
