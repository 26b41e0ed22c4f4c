// Stand-in for the Linphone SDK (org.linphone.core.CallListenerStub): CallListener doing nothing.
package org.linphone.core;

public class CallListenerStub implements CallListener {
    @Override public void onStateChanged(Call call, Call.State state, String message) { }
}
