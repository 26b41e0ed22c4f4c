/*
 * Singleton of navigation helpers that hide which NavController a move goes through. Plain moves
 * use the calling fragment's own controller, in the main or the assistant graph. List screens with
 * a SlidingPaneLayout navigate a nested NavHostFragment. Screens opened from dialogs use the
 * activity's main_content host. The call screen's choices are AlertDialogs that hand the picked
 * item to the conference listeners. Every pane helper first navigates the inner host and then
 * opens the pane, so the detail is in place before it shows. The top-level Fragment extensions do
 * the same for the customer-service centre's sidePaneNavHost.
 */
package com.daldefen.videochat.activities

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.activities.voip.fragments.ConferenceCallFragment
import com.daldefen.videochat.activities.voip.fragments.ConferenceLayoutListener
import com.daldefen.videochat.activities.voip.fragments.UpdateLayoutListener

/** Navigation between the screens: the main graph, and the side panes of the list screens. */
object ActivityNavigator {

    /**
     * Shows [destination] in the pane's own nav host (its second child, which SlidingPaneLayout
     * wraps in a touch blocker) and opens the pane.
     */
    private fun navigateInPane(destination: Int, args: Bundle?, slidingPane: SlidingPaneLayout) {
        // SlidingPaneLayout treats its first child as the list and its second as the detail pane,
        // so index 1 is the detail.
        val detail = slidingPane.getChildAt(1)
        // Either cast throws ClassCastException if the detail is neither a FragmentContainerView
        // nor a group whose first child is one.
        val container = detail as? FragmentContainerView ?: (detail as ViewGroup).getChildAt(0) as FragmentContainerView
        val host = container.getFragment<NavHostFragment>()
        host.navController.navigate(destination, args)
        // On a wide layout where both panes already show, this changes nothing visible. On a
        // narrow one it slides the detail over the list.
        slidingPane.openPane()
    }

    fun goBack(fragment: Fragment) {
        // The result is ignored. On the graph's start destination nothing is popped and nothing
        // else happens, unlike GenericFragment.goBack, which then passes the back press to the
        // activity.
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

    fun navigateToComment(fragment: Fragment, args: Bundle?, slidingPane: SlidingPaneLayout) {
        navigateInPane(R.id.commentFragment, args, slidingPane)
    }

    fun navigateToEditProfile(fragment: Fragment, args: Bundle?, slidingPane: SlidingPaneLayout) {
        navigateInPane(R.id.editProfileFragment, args, slidingPane)
    }

    fun navigateToPointList(fragment: Fragment, args: Bundle?, slidingPane: SlidingPaneLayout) {
        navigateInPane(R.id.pointHistoryFragment, args, slidingPane)
    }

    fun navigateToNotice(fragment: Fragment, args: Bundle?, slidingPane: SlidingPaneLayout) {
        navigateInPane(R.id.noticeFragment, args, slidingPane)
    }

    /** The purchase history beside the shop, in the shop layout's own nav host (navHost or navHostFragment). */
    fun openSidePane(fragment: Fragment, args: Bundle?, slidingPane: SlidingPaneLayout) {
        // navHost is tried first, so a layout that has both ids uses navHost. If neither id is
        // found, casting null to NavHostFragment throws.
        val host = (fragment.childFragmentManager.findFragmentById(R.id.navHost)
            ?: fragment.childFragmentManager.findFragmentById(R.id.navHostFragment)) as NavHostFragment
        host.navController.navigate(R.id.purchaseHistoryFragment, args)
        slidingPane.openPane()
    }

    // the shop, opened from a chat room when the points run short
    fun navigateToPurchase(fragment: Fragment, fromChat: Boolean) {
        // The destination comes from shop(), so every caller lands in the same store screen as
        // MainActivity's point-shortage flow.
        fragment.findNavController().navigate(shop(fragment.requireContext()))
    }

    /** The shop of the store this build sells through: the ONE store when `shop_one_store` is set, else Google Play. */
    fun shop(context: Context) = if (context.resources.getBoolean(R.bool.shop_one_store)) R.id.oneStoreInAppFragment else R.id.inAppFragment

    // a user's story page (args "userInfo", "reader"), opened in the main graph from
    // wherever the caller sits (the profile sheet is a dialog outside the nav host)
    fun openChatActivity(fragment: Fragment, args: Bundle) {
        // The cast throws if main_content holds no NavHostFragment, which is the case after
        // MainActivity's signed-out start.
        val host = fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment
        host.navController.navigate(R.id.storyFragment, args)
    }

    // the assistant screens (assistant_nav_graph)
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

    // --- the call screen's options and layout picker (dialogs over the call), and the call
    // screen built again: refresh for a new layout, reload once its video went on ---
    fun openOptions(fragment: ConferenceCallFragment) {
        AlertDialog.Builder(fragment.requireContext())
            .setItems(R.array.call_option_items) { _, which ->
                if (which == 0) UpdateLayoutListener(fragment).invoke(true) else fragment.controlsViewModel.toggleVideo()
            }
            .show()
    }

    fun updateLayout(fragment: ConferenceCallFragment) {
        AlertDialog.Builder(fragment.requireContext())
            .setSingleChoiceItems(R.array.call_layouts, fragment.conferenceViewModel.layout.value ?: 0) { dialog, which ->
                dialog.dismiss()
                // which is the index of the picked entry in call_layouts. It is applied only after
                // the dialog has been dismissed.
                ConferenceLayoutListener(fragment).invoke(which)
            }
            .show()
    }

    fun refresh(fragment: Fragment) = reloadFragment(fragment)

    /** The screen made anew in place of itself; the graph's view models stay. */
    fun reloadFragment(fragment: Fragment) {
        val navController = fragment.findNavController()
        // The !! throws if the controller has no current destination yet.
        val id = navController.currentDestination!!.id
        // popUpTo the same id, inclusive, removes the current entry before the new one is added,
        // so the stack keeps a single copy. For example, [home, room] becomes [home, room'] with
        // the same arguments.
        navController.navigate(id, fragment.arguments, NavOptions.Builder().setPopUpTo(id, true).build())
    }
}

// --- the customer-service centre opens its screens in its side pane (sidePaneNavHost) ---
private fun Fragment.navigateSidePane(destination: Int, args: Bundle?, slidingPane: SlidingPaneLayout) {
    // Searched in the calling fragment's child manager, so the caller's own layout must hold
    // sidePaneNavHost. Otherwise the cast of null throws.
    val host = childFragmentManager.findFragmentById(R.id.sidePaneNavHost) as NavHostFragment
    host.navController.navigate(destination, args)
    slidingPane.openPane()
}

/** The FAQ list; args "type" is the FAQ category. */
fun Fragment.openMenu(args: Bundle?, slidingPane: SlidingPaneLayout) = navigateSidePane(R.id.faqFragment, args, slidingPane)

/** The inquiry form; args "type" is the inquiry category. */
fun Fragment.openBack(args: Bundle?, slidingPane: SlidingPaneLayout) = navigateSidePane(R.id.qnaFragment, args, slidingPane)

/** The notices. */
fun Fragment.openInfo(args: Bundle?, slidingPane: SlidingPaneLayout) = navigateSidePane(R.id.noticeFragment, args, slidingPane)

/** A web page; args "url" and "title". */
fun Fragment.openWebPage(args: Bundle?, slidingPane: SlidingPaneLayout) = navigateSidePane(R.id.webViewFragment, args, slidingPane)
