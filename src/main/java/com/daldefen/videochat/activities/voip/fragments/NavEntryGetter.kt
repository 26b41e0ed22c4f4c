/*
 * On each call, finds the fragment's NavController and returns the back-stack entry for the given
 * graph id. getBackStackEntry throws IllegalArgumentException when that id is not on the back
 * stack.
 */
package com.daldefen.videochat.activities.voip.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

class NavEntryGetter(private val fragment: Fragment, private val navGraphId: Int) : Function0<NavBackStackEntry> {

    public override fun invoke(): NavBackStackEntry {
        val navController: NavController = this.fragment.findNavController()
        val entry: NavBackStackEntry = navController.getBackStackEntry(this.navGraphId)
        return entry
    }

}
