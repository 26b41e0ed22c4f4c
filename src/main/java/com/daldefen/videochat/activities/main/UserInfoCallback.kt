/*
 * Handles the user-detail API response. On success, it shows the returned user in a bottom sheet.
 * On error, it builds an alert dialog, stores it on the activity in place of any earlier one, and
 * shows it. The alert's OK action closes whichever dialog the activity holds when pressed.
 */
package com.daldefen.videochat.activities.main

import android.os.Bundle
import com.daldefen.videochat.activities.main.dialog.fragments.UserInfoBottomSheetFragment
import app.adapters.DialogHelper
import a8.ApiClient
import app.item.viewmodel.AlertViewModel

class UserInfoCallback(
    private val isChatRoom: Boolean,
    private val activity: MainActivity
) : ApiClient.ResponseCallback {

    override fun onSuccess2(result: ApiClient.ApiResult?) {
        // The cast assumes every successful result is a UserDetailResult; any other type throws
        // ClassCastException here.
        val r = result as ApiClient.UserDetailResult
        val bottomSheet = UserInfoBottomSheetFragment()
        val bundle = Bundle()
        bundle.putSerializable("userInfo", r.user)
        bundle.putBoolean("isChatRoom", isChatRoom)
        bottomSheet.arguments = bundle
        // The sheet receives the user under the key userInfo and the flag under isChatRoom. It is
        // added to the fragment manager with the tag profile.
        bottomSheet.show(activity.supportFragmentManager, "profile")
    }

    override fun onError(code: Int, message: String?) {
        // The error message is used as a string resource name; an unknown name gives id 0 and
        // the message is then shown as is.
        val id = activity.resources.getIdentifier(message, "string", activity.packageName)
        // Error Dialog 表示
        val errorDialogViewModel = AlertViewModel(if (id != 0) activity.getString(id) else message.orEmpty())
        // The new dialog replaces the stored one, so DismissDialogCallback later closes this
        // dialog, not an older one.
        MainActivity.setDialog(
            activity,
            DialogHelper.createDialog(activity, errorDialogViewModel)
        )
        errorDialogViewModel.setOkAction(DismissDialogCallback(activity))
        if (MainActivity.getDialog(activity) != null) {
            val dialog = MainActivity.getDialog(activity)
            if (!dialog.isShowing) {
                MainActivity.getDialog(activity).show()
            }
        }
    }
}
