/*
 * Starts the Play in-app update flow for an update that has already been found. It posts the call
 * to the activity's UI thread. The outcome comes back to the activity under the request code from
 * getUpdateRequestCode.
 */
package com.daldefen.videochat.activities.main

import android.content.ActivityNotFoundException
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.CoroutineScope

class AppUpdateCoroutine(
    private val activity: MainActivity,
    private val info: AppUpdateInfo
) {

    suspend fun invokeCoroutine(scope: CoroutineScope) {
        activity.runOnUiThread { launchUpdateFlow(activity, info) }
    }

    private fun launchUpdateFlow(activity: MainActivity, info: AppUpdateInfo) {
        try {
            MainActivity.getAppUpdateManager(activity).startUpdateFlowForResult(
                info, 0, activity, MainActivity.getUpdateRequestCode(activity)
            )
        } catch (e: ActivityNotFoundException) {
            // 更新画面を開けない場合は何もしない
        }
    }
}
