/*
 * Title bar whose view is a bare TextView kept in titleView, so setTitle takes effect only after
 * onCreateView has run.
 */
package com.daldefen.videochat.activities.assistant.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The assistant screens' title bar. */
class TopBarFragment : Fragment() {
    private var titleView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { titleView = it }

    fun setTitle(title: String) {
        // Before the view exists, the title is dropped rather than kept for later.
        titleView?.text = title
    }
}
