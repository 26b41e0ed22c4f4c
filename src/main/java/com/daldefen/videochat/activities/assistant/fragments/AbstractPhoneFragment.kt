package com.daldefen.videochat.activities.assistant.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.daldefen.videochat.activities.GenericFragment
import viewmodels.PhoneAccountViewModel

/**
 * Base of the phone-number screens: with the phone-state permission the device's own number
 * fills the number field.
 */
abstract class AbstractPhoneFragment<T : ViewDataBinding> : GenericFragment<T>() {
    abstract var viewModel: PhoneAccountViewModel

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fillOwnNumber()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    protected fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 0)
        } else {
            fillOwnNumber()
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun fillOwnNumber() {
        val manager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val number = try { manager.line1Number } catch (e: SecurityException) { null }
        if (!number.isNullOrEmpty()) viewModel.phoneNumber.value = number
    }
}
