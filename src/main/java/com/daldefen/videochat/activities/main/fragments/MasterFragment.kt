/*
 * Base for list screens. It makes a SelectionViewModel scoped to the fragment once the view
 * exists, leaves deletion to subclasses, and offers a back callback that follows a
 * SlidingPaneLayout's open state.
 */
package com.daldefen.videochat.activities.main.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import app.adapter.BaseSelectionAdapter
import app.item.viewmodel.SelectionViewModel

/** A screen with a list whose rows can be selected and deleted. */
abstract class MasterFragment<T : ViewDataBinding, U : BaseSelectionAdapter<*>> : SecureFragment<T>() {
    lateinit var adapter: U
    lateinit var listSelectionViewModel: SelectionViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set only in onViewCreated, so listSelectionViewModel must not be read before the view is
        // created.
        listSelectionViewModel = ViewModelProvider(this)[SelectionViewModel::class.java]
    }

    /** Deletes the rows at these positions of the adapter. */
    abstract fun deleteItems(indexesOfItemToDelete: ArrayList<Int>)

    /** Back closes the side pane while it is slideable and open. */
    class PaneBackCallback(private val slidingPane: SlidingPaneLayout) :
        OnBackPressedCallback(slidingPane.isSlideable && slidingPane.isOpen),
        SlidingPaneLayout.PanelSlideListener {
        // Registering itself keeps isEnabled in step with the pane after the first state, which is
        // taken from isSlideable and isOpen.
        init {
            slidingPane.addPanelSlideListener(this)
        }

        override fun handleOnBackPressed() {
            slidingPane.closePane()
        }

        override fun onPanelSlide(panel: View, slideOffset: Float) {}

        override fun onPanelOpened(panel: View) {
            isEnabled = true
        }

        // With the callback disabled, back goes on to the next callback or to the activity.
        override fun onPanelClosed(panel: View) {
            isEnabled = false
        }
    }
}
