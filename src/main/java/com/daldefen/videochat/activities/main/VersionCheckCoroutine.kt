/*
 * Fetches a JSON document from the given URL and asks the user to update when it reports a high
 * enough version code. The OK action opens the product page named by prodId. The cancel action
 * closes the dialog and ends the app task.
 */
package com.daldefen.videochat.activities.main

import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject
import com.daldefen.videochat.R
import app.adapters.AppUtils
import app.adapters.DialogHelper
import app.item.viewmodel.AlertViewModel

class VersionCheckCoroutine(
    private val url: String,
    private val activity: MainActivity
) {

    suspend fun invokeCoroutine(scope: CoroutineScope) {
        // checkupdate
        val response = AppUtils.fetchUrl(url)
        try {
            // A malformed body, or a missing verCd or prodId key, throws JSONException. The
            // exception is only printed, so no dialog appears.
            val json = JSONObject(response)
            val verCd = json.getInt("verCd")
            val prodId = json.getString("prodId")
            // The prompt appears only when verCd is strictly greater than 65; for example, 66
            // prompts and 65 does not.
            if (verCd > 65) {
                // Dialog creation and display are posted to the UI thread, since this code may run
                // off it.
                activity.runOnUiThread { showUpdateDialog(activity, prodId) }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun showUpdateDialog(activity: MainActivity, productId: String) {
        // 新バージョンダイアログ表示
        val errorDialogViewModel = AlertViewModel(activity.getString(R.string.app_new_version))
        MainActivity.setDialog(
            activity,
            DialogHelper.createDialog(activity, errorDialogViewModel)
        )
        // Both actions are attached to the view model after the dialog is created and stored on
        // the activity.
        errorDialogViewModel.setOkAction(ProductUpdateConfirmCallback(activity, productId))
        errorDialogViewModel.setCancelAction(UpdateDismissCallback(activity))
        if (MainActivity.getDialog(activity) != null) {
            val dialog = MainActivity.getDialog(activity)
            if (!dialog.isShowing) {
                MainActivity.getDialog(activity).show()
            }
        }
    }
}
