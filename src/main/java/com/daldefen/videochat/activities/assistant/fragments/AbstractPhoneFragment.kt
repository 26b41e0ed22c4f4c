/*
 * Base for assistant screens that need the phone number. Subclasses supply a view model and call
 * checkPermissions, which requests only the phone permissions not yet granted.
 */
package com.daldefen.videochat.activities.assistant.fragments

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.daldefen.videochat.activities.GenericFragment

/** Base of the assistant screens that read the device's phone number. */
abstract class AbstractPhoneFragment<T : ViewDataBinding> : GenericFragment<T>() {

    abstract val viewModel: ViewModel

    /** Asks for the phone-state and phone-number permissions the screen lacks. */
    fun checkPermissions() {
        val missing = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS).filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        // Nothing is asked when both permissions are held. The answer reaches
        // onRequestPermissionsResult with request code 0.
        if (missing.isNotEmpty()) requestPermissions(missing.toTypedArray(), 0)
    }
}
