/*
 * Reacts to a registration success according to the processing flag. While the flag is false it
 * starts setFreeAccount, which sets the flag to true. After that it opens echo-canceller
 * calibration when required, or else disables echo cancelling and finishes the activity.
 */
package com.daldefen.videochat.activities.assistant.fragments

import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.ActivityNavigator

class FreeAccountObserver(private val fragment: SignUpFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (fragment.viewModel.processing.value == false) {
            fragment.setFreeAccount()
        } else {
            val core = AppApplication.coreContext.core
            if (core.isEchoCancellerCalibrationRequired) {
                ActivityNavigator.navigateToEchoCancellerCalibration(fragment)
            } else {
                AppApplication.coreContext.setEchoCancellerEnabled(false)
                fragment.requireActivity().finish()
            }
        }
    }
}
