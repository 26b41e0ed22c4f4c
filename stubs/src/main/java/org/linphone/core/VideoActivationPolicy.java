// Stand-in for the Linphone SDK (org.linphone.core.VideoActivationPolicy).
package org.linphone.core;

/**
 * The SDK's policy also has an automatically-accept flag.
 */
public class VideoActivationPolicy {
    private boolean automaticallyInitiate;

    public boolean getAutomaticallyInitiate() { return automaticallyInitiate; }

    public void setAutomaticallyInitiate(boolean value) { automaticallyInitiate = value; }
}
