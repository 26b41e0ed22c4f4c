package com.daldefen.videochat.activities.assistant

import android.os.Bundle
import android.view.View
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.BaseActivity
import com.google.android.material.snackbar.Snackbar

/** The sign-in and sign-up flow. */
class AssistantActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.assistant_activity)
    }

    fun showErrorMessage(message: String) {
        Snackbar.make(findViewById<View>(R.id.fragment_container)!!, message, Snackbar.LENGTH_LONG).show()
    }
}
