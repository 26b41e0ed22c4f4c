/*
 * Adapts chat handling into a one-argument function: each ConferenceChatInfo it is invoked with
 * goes straight to the fragment's addMessageList.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.daldefen.videochat.data.ConferenceChatInfo

class ChatMessageListener (private val fragment: ConferenceCallFragment) : Function1<ConferenceChatInfo, Unit> {

    /**
     * 添加聊天信息
     */
    private fun addChatMessage (chatInfo: ConferenceChatInfo) {
        fragment.addMessageList(chatInfo)
    }


    override operator fun invoke(chatInfo: ConferenceChatInfo) {addChatMessage(chatInfo)}

}
