/*
 * Writes each observed background-mode value into the core preferences, using one shared instance
 * as the observer.
 */
package com.daldefen.videochat.activities.assistant.fragments

import com.daldefen.videochat.AppApplication

class EnabledSettingObserver private constructor() : (Boolean?) -> Unit {
    companion object {
        val instance = EnabledSettingObserver()
    }
    override fun invoke(v: Boolean?) {
        AppApplication.corePreferences.setBackgroundModeEnabled(v!!)
    }
}
