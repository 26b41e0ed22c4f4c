/*
 * Returns the ViewModelStore of a lazily resolved back-stack entry, so ViewModels kept there live
 * as long as that entry.
 */
package com.daldefen.videochat.activities.voip.fragments

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreGetter(private val backStackEntry: Lazy<NavBackStackEntry>) : Function0<ViewModelStore> {

    public override fun invoke(): ViewModelStore {
        val entry: NavBackStackEntry = this.backStackEntry.value
        val store: ViewModelStore = entry.viewModelStore
        return store
    }

}
