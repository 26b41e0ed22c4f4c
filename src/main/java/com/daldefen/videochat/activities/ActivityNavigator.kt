package com.daldefen.videochat.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.main.MainActivity

/** Navigation between the screens: the main graph. */
object ActivityNavigator {

    fun goBack(fragment: Fragment) {
        fragment.findNavController().popBackStack()
    }

    fun navigateToConferenceList(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.conferenceFragment)
    }

    fun showHome(activity: MainActivity) {
        activity.goToHome()
    }

    /** The follow or like lists; args carry "follow_type" and "userInfo". */
    fun openFollowList(fragment: Fragment, args: Bundle) {
        fragment.findNavController().navigate(R.id.friendFragment, args)
    }

    // signin: the assistant screens (assistant_nav_graph)
    fun navigateToRegistration(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.signUpFragment)
    }

    fun goToWelcome(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.welcomeFragment)
    }

    /** No calibration screen in the assistant graph: the assistant ends, as when none is needed. */
    fun navigateToEchoCancellerCalibration(fragment: Fragment) {
        fragment.requireActivity().finish()
    }
}
