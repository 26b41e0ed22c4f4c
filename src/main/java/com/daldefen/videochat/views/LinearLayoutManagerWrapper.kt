/*
 * Differs from LinearLayoutManager in two ways: a layout pass that throws
 * IndexOutOfBoundsException is logged and abandoned, and predictive item animations are off.
 */
package com.daldefen.videochat.views

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that survives the RecyclerView's "Inconsistency detected" crash, which a
 * list replaced while a layout pass runs can raise: the pass is dropped and the next one draws it.
 */
class LinearLayoutManagerWrapper(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Any other exception still propagates.
            Log.e("LinearLayoutManagerWrapper", "layout pass dropped", e)
        }
    }

    /**
     * With predictive animations off, RecyclerView skips the extra pre-layout pass it runs for
     * them.
     */
    override fun supportsPredictiveItemAnimations() = false
}
