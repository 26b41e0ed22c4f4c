// Stand-in for the Linphone SDK (org.linphone.core.ChatMessageListenerStub): ChatMessageListener doing nothing.
package org.linphone.core;

public class ChatMessageListenerStub implements ChatMessageListener {
    @Override public void onMsgStateChanged(ChatMessage message, ChatMessage.State state) { }
}
