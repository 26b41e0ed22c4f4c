/*
 * Returns CreationExtras for a ViewModel request. The optional producer is called first, and only
 * a null or missing result falls back to the back-stack entry's default extras.
 */
package com.daldefen.videochat.activities.voip.fragments

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasGetterP(private val extrasProducer: Function0<CreationExtras>?, private val backStackEntry: Lazy<NavBackStackEntry>) : Function0<CreationExtras> {

    public override fun invoke(): CreationExtras {
        val producedExtras: CreationExtras? = this.extrasProducer?.invoke()
        val extras: CreationExtras
        val entry: NavBackStackEntry
        if (producedExtras != null) {
            extras = producedExtras
        } else {
            // The Lazy entry resolves only on this branch; when the producer already returned
            // extras, the back stack is never consulted.
            entry = this.backStackEntry.value
            extras = entry.defaultViewModelCreationExtras
        }
        return extras
    }
}
