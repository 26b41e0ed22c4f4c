// Stand-in for the Linphone SDK (org.linphone.core.CallParams): the media a call asks for.
package org.linphone.core;

public class CallParams {
    private boolean videoEnabled;

    public boolean isVideoEnabled() { return videoEnabled; }

    public void setVideoEnabled(boolean enabled) { videoEnabled = enabled; }
}
