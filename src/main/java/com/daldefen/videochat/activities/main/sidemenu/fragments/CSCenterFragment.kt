/*
 * Hosts a sliding pane whose side pane holds a nested navigation host, and wires the screen's
 * buttons to open a menu, an info view, a back view or a web page in that pane through shared open
 * helpers. When the shared view model reports a layout change, the pane's slideable state is
 * copied into slidingPaneState. While the pane is slideable, a side pane left on the empty
 * destination is closed. The four web buttons differ only in the path section and title they pass,
 * and each URL joins the app's base URL, a section path and a string resource value.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.assistant.TaggedViewModel
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.PlayerControlsBindingBase
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.openBack
import com.daldefen.videochat.activities.openInfo
import com.daldefen.videochat.activities.openMenu
import com.daldefen.videochat.activities.openWebPage

class CSCenterFragment: GenericFragment<PlayerControlsBindingBase>() {
    private lateinit var viewModel: TaggedViewModel

    override fun getLayoutId(): Int {
        return ResourceIdsMain.CScenterFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        // Setup model/binding
        viewModel = ViewModelProvider(this).get(TaggedViewModel::class.java)
        binding.detailsModel = viewModel

        // Listen for pane fold/unfold events
        setUpSlidingPaneLayout(binding.slidingPanel)
        // The handler runs inside event.handle for layout change events delivered while the view
        // lifecycle owner is active.
        sharedViewModel.layoutChangedEvent.observe(viewLifecycleOwner
        ) { event ->
            event.handle {
                // If a foldable device has been folded while the side pane shows the empty destination, close it
                sharedViewModel.slidingPaneState.value = (binding.slidingPanel.isSlideable)
                if (binding.slidingPanel.isSlideable) {
                    // The nav host is looked up only while the pane is slideable; a null current
                    // destination leaves the pane open.
                    val navHostFragment = childFragmentManager.findFragmentById(ResourceIds.sidePaneNavHost) as NavHostFragment
                    val currentDestination = navHostFragment.navController.currentDestination
                    if (currentDestination != null
                        && currentDestination.id == ResourceIds.emptyDestination) {
                        Log.e(TAG, "[Chat] Foldable device has been folded, closing side pane with empty fragment")
                        binding.slidingPanel.closePane()
                    }
                }
            }
        }
        binding.closeClickListener = View.OnClickListener { goBack() }

        binding.menuClickListener = View.OnClickListener {
                val bundle = Bundle()
                // The menu and back views receive a type read from mApp at click time, under the
                // key "type".
                bundle.putInt("type", mApp.menuType)
                openMenu(bundle, binding.slidingPanel)
        }
        binding.moreClickListener = View.OnClickListener {
            openInfo(null, binding.slidingPanel)
        }
        binding.backClickListener = View.OnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", mApp.backType)
            openBack(bundle, binding.slidingPanel)
        }
        // Read once each time the view is created, so every web link built below ends with the
        // same value.
        val lanId: String = getString(ResourceIds2.app_class)


        // The settings button opens the service page: mApp.baseUrl, then "/Web/service/", then
        // lanId, with the service title; the base URL is read at click time.
        binding.settingsClickListener = View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("url", mApp.baseUrl + "/Web/service/" + lanId)
            bundle.putString("title", requireContext().getString(ResourceIds2.serviceTitle))
            openWebPage(bundle, binding.slidingPanel)
        }
        // The info button opens the privacy page, built the same way with the "/Web/privacy/"
        // section.
        binding.infoClickListener = View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("url", mApp.baseUrl + "/Web/privacy/" + lanId)
            bundle.putString("title", requireContext().getString(ResourceIds2.privacyTitle))
            openWebPage(bundle, binding.slidingPanel)
        }
        // The share button opens the location page under the "/Web/location/" section.
        binding.shareClickListener = View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("url", mApp.baseUrl + "/Web/location/" + lanId)
            bundle.putString("title", requireContext().getString(ResourceIds2.locationTitle))
            openWebPage(bundle, binding.slidingPanel)
        }
        // The retry button opens the content page under the "/Web/content/" section, with the
        // content title.
        binding.retryClickListener = View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("url", mApp.baseUrl + "/Web/content/" + lanId)
            bundle.putString("title", requireContext().getString(ResourceIds2.contentTitle))
            openWebPage(bundle, binding.slidingPanel)
        }
    }
}
