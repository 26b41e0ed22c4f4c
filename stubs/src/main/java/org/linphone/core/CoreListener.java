// Stand-in for the Linphone SDK (org.linphone.core.CoreListener): the Core's callbacks.
package org.linphone.core;

/**
 * The SDK's CoreListener declares many more callbacks, such as onGlobalStateChanged.
 */
public interface CoreListener {
    void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message);
    void onQrcodeFound(Core core, String result);
    void onCallStateChanged(Core core, Call call, Call.State state, String message);
    void onMessageReceived(Core core, ChatRoom chatRoom, ChatMessage message);
    void onAuthenticationRequested(Core core, AuthInfo authInfo, AuthMethod method);
}
