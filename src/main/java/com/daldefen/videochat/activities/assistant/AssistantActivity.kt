package com.daldefen.videochat.activities.assistant

import android.os.Bundle
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.BaseActivity

/** The sign-in and sign-up flow. */
class AssistantActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.assistant_activity)
    }
}
