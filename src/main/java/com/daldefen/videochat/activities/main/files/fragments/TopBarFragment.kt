/*
 * Shows the content's name in a plain TextView. setContent may come before or after the view
 * exists, because the content is kept and applied both when the view is created and directly when
 * the view is already there.
 */
package com.daldefen.videochat.activities.main.files.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.linphone.core.Content

/** The file viewers' top bar: the name of the content shown. */
class TopBarFragment : Fragment() {
    private var name: TextView? = null
    private var content: Content? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).also { name = it; it.text = content?.name }

    fun setContent(content: Content) {
        this.content = content
        name?.text = content.name
    }
}
