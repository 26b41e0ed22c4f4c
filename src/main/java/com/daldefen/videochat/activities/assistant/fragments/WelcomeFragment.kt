/*
 * First assistant screen, built in code as a vertical LinearLayout of two buttons. Each button
 * navigates within the assistant graph, one to the login screen and one to the phone account
 * screen.
 */
package com.daldefen.videochat.activities.assistant.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daldefen.videochat.R

/** The assistant's first screen: sign in with Google or with a phone number. */
class WelcomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                // Each button reuses its destination's id as its view id, which gives it a stable
                // id inside this layout.
                id = R.id.loginFragment
                text = "Google"
                // findNavController resolves through this fragment's parents, so the screen must
                // sit inside the assistant graph's NavHostFragment.
                setOnClickListener { findNavController().navigate(R.id.loginFragment) }
            })
            addView(Button(context).apply {
                id = R.id.phoneAccountCreationFragment
                text = getString(R.string.assistant_phone_validation)
                setOnClickListener { findNavController().navigate(R.id.phoneAccountCreationFragment) }
            })
        }
    }
}
