/*
 * Callback for a sent conference message. On success it adds the text to the fragment's chat list
 * as an entry from the local user. On error it shows a long toast built from the returned resource
 * name.
 */
package com.daldefen.videochat.activities.voip.fragments

import a8.ApiClient
import android.widget.Toast
import com.daldefen.videochat.data.ConferenceChatInfo

class ConferenceMessageListener (private val message: String, private val fragment: ConferenceCallFragment) : ApiClient.ResponseCallback {

    public override fun onSuccess2(result: ApiClient.ApiResult?) {
        // The enter-user marker is sent like a message but never listed. Any other text becomes an
        // entry filled from mApp.userInfo: the user id as position, the nickname, and extra1 as
        // avatar URL.
        if (this.message != "#conference#enter#user") {
            val conferenceChatInfo = ConferenceChatInfo()
            conferenceChatInfo.position = this.fragment.mApp.userInfo.userId
            conferenceChatInfo.userName = this.fragment.mApp.userInfo.nickName
            conferenceChatInfo.avatarUrl = this.fragment.mApp.userInfo.extra1
            conferenceChatInfo.setLastMessage(this.message)
            this.fragment.addMessageList(conferenceChatInfo)
        }
    }

    public override fun onError(code: Int, resName: String?) {
        // resName is looked up as a string resource in the app's package. getIdentifier returns 0
        // when nothing matches, and then the raw name is shown instead (empty when null).
        val resId: Int = this.fragment.requireContext().getResources()
            .getIdentifier(resName, "string", this.fragment.requireContext().getPackageName())
        Toast.makeText(this.fragment.requireContext(), if (resId != 0) this.fragment.getString(resId) else resName.orEmpty(), Toast.LENGTH_LONG).show()
    }
}
