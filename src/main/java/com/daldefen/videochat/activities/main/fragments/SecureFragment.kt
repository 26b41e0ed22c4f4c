/*
 * Applies isSecure to the activity window's FLAG_SECURE on every resume, either setting it or
 * clearing it, so the shared window follows the current screen; a change to isSecure takes effect
 * only at the next resume.
 */
package com.daldefen.videochat.activities.main.fragments

import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.daldefen.videochat.activities.GenericFragment

/** A screen that may forbid screenshots and screen recording while it is shown. */
abstract class SecureFragment<T : ViewDataBinding> : GenericFragment<T>() {
    var isSecure = false

    override fun onResume() {
        super.onResume()
        val window = requireActivity().window
        if (isSecure) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
