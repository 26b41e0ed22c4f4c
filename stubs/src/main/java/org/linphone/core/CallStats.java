// Stand-in for the Linphone SDK (org.linphone.core.CallStats): the statistics of one stream. No media flows
// in this stand-in, so the bandwidths stay 0.
package org.linphone.core;

public class CallStats {
    private final StreamType type;

    CallStats(StreamType type) { this.type = type; }

    public StreamType getType() { return type; }

    /** kbit/s sent. */
    public float getUploadBandwidth() { return 0f; }

    /** kbit/s received. */
    public float getDownloadBandwidth() { return 0f; }
}
