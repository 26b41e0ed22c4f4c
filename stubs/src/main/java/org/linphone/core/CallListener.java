// Stand-in for the Linphone SDK (org.linphone.core.CallListener): a call's callbacks.
package org.linphone.core;

/**
 * The SDK's CallListener also declares other callbacks, such as onDtmfReceived.
 */
public interface CallListener {
    void onStateChanged(Call call, Call.State state, String message);
}
