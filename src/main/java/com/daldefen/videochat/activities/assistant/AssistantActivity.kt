/*
 * Hosts the sign-in and sign-up screens. onCreate builds the assistant graph's NavHostFragment
 * once, and the screens report errors through showErrorMessage or showErrorResource as a long
 * snackbar over the container.
 */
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
        // the assistant screens (assistant_nav_graph) in the activity's container
        if (savedInstanceState == null) {
            val host = androidx.navigation.fragment.NavHostFragment.create(R.navigation.assistant_nav_graph)
            // commitNow makes the host exist when onCreate returns. setPrimaryNavigationFragment
            // lets the host take back presses first.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, host).setPrimaryNavigationFragment(host).commitNow()
        }
    }

    fun showErrorMessage(message: String) {
        Snackbar.make(findViewById<View>(R.id.fragment_container)!!, message, Snackbar.LENGTH_LONG).show()
    }

    // showErrorMessage with a string resource
    fun showErrorResource(resId: Int) = showErrorMessage(getString(resId))
}
