/*
 * Handles the server's reply to one image upload for a given slot index. An index above 0
 * registers the returned URL through requestSetUserImageList with that index. Otherwise the URL
 * becomes userInfo.extra1, is saved, and is sent back through setUserInfo. In both cases the URL
 * is also written into codes at the same index. An error shows the localized string when the
 * message names a string resource, and the raw text when it does not.
 */
package com.daldefen.videochat.activities.assistant.fragments

import android.util.Log
import a8.ApiClient
import com.daldefen.videochat.activities.assistant.AssistantActivity

class FileUploadCallback(
    private val index: Int,
    private val fragment: SignUpFragment
) : ApiClient.ResponseCallback {

    override fun onSuccess2(result: ApiClient.ApiResult?) {
        val data = result as ApiClient.FileUrlResult
        if (index > 0) {
            fragment.mApp.apiClient.requestSetUserImageList(
                fragment.requireContext(),
                fragment.mApp.userInfo.userId,
                index,
                data.fileUrl!!,
                null
            )
        } else {
            fragment.mApp.userInfo.extra1 = data.fileUrl!!
            fragment.mApp.userInfo.saveToPreferences(fragment.requireContext())
            fragment.setUserInfo()
        }
        fragment.viewModel.codes.value?.set(
            index,
            data.fileUrl!!
        )
    }

    override fun onError(errorCode: Int, strErrorMsg: String?) {
        Log.e(fragment.TAG, "fileUpload strErrorMsg : $strErrorMsg")
        val strIdError = fragment.resources.getIdentifier(
            strErrorMsg, "string",
            fragment.requireActivity().packageName
        )
        (fragment.requireActivity() as AssistantActivity).showErrorMessage(if (strIdError != 0) fragment.getString(strIdError) else strErrorMsg.orEmpty())
    }
}
