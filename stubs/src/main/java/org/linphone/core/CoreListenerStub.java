// Stand-in for the Linphone SDK (org.linphone.core.CoreListenerStub): CoreListener doing nothing.
package org.linphone.core;

public class CoreListenerStub implements CoreListener {
    @Override public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) { }
    @Override public void onQrcodeFound(Core core, String result) { }
    @Override public void onCallStateChanged(Core core, Call call, Call.State state, String message) { }
    @Override public void onMessageReceived(Core core, ChatRoom chatRoom, ChatMessage message) { }
    @Override public void onAuthenticationRequested(Core core, AuthInfo authInfo, AuthMethod method) { }
}
