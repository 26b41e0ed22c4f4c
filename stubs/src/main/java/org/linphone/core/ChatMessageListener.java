// Stand-in for the Linphone SDK (org.linphone.core.ChatMessageListener): a message's callbacks.
package org.linphone.core;

public interface ChatMessageListener {
    void onMsgStateChanged(ChatMessage message, ChatMessage.State state);
}
