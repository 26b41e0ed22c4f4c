/*
 * Shows a conference scheduling summary bound to a CallViewModel shared across the scheduling
 * navigation graph, so it sees state from the graph's other screens. onViewCreated binds the
 * model, registers observers for confirmEvent and tabEvent, and then calls load().
 */
package com.daldefen.videochat.activities.main.conference.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import viewmodel.CallViewModel
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.ImageBinding
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.main.MainActivity

class ConferenceSchedulingSummaryFragment : GenericFragment<ImageBinding>() {
    override fun getLayoutId(): Int = ResourceIdsMain.conferenceSchedulingSummaryFragment

    // 共享同一导航图上的调度流程作用域
    private val viewModel: CallViewModel by navGraphViewModels(ResourceIds.conferenceSchedulingNavGraph)

    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().lifecycleOwner = viewLifecycleOwner
        getBinding().model = viewModel

        // If confirmed is true, shows the scheduled message and goes to the conference list;
        // otherwise it navigates back.
        viewModel.confirmEvent.observe(viewLifecycleOwner) {
            it.handle {
                if (viewModel.confirmed.value == true) {
                    val activity = requireActivity() as MainActivity
                    activity.showMessage(ResourceIds2.conferenceScheduledMessage)
                    ActivityNavigator.navigateToConferenceList(this)
                } else {
                    ActivityNavigator.goBack(this)
                }
            }
        }

        // Passes each tab value to the activity's showMessage; the cast needs a MainActivity host.
        viewModel.tabEvent.observe(viewLifecycleOwner) {
            it.handle { tab ->
                (activity as MainActivity).showMessage(tab)
            }
        }
        // Runs after both observers are registered.
        viewModel.load()
    }
}
