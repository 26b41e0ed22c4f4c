/*
 * Returns the default ViewModelProvider.Factory of a lazily resolved back-stack entry. The first
 * call forces the Lazy and so performs the navigation lookup.
 */
package com.daldefen.videochat.activities.voip.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryGetter(private val backStackEntry: Lazy<NavBackStackEntry>) : Function0<ViewModelProvider.Factory> {

    public override fun invoke(): ViewModelProvider.Factory {
        val entry: NavBackStackEntry = this.backStackEntry.value
        val factory: ViewModelProvider.Factory = entry.defaultViewModelProviderFactory
        return factory
    }

}
