package com.daldefen.videochat.activities.main

import android.content.Intent
import android.os.Bundle
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.BaseActivity
import com.daldefen.videochat.activities.assistant.AssistantActivity

/** The launcher. Without a signed-in account it opens the sign-in flow. */
class MainActivity : BaseActivity() {

    private val mApp: AppApplication
        get() = application as AppApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        if (mApp.userInfo.userId < 0) {
            startActivity(Intent(this, AssistantActivity::class.java))
        }
    }
}
