// Stand-in for the Linphone SDK (org.linphone.core.tools.service.CoreManager): the Core the app
// started first, until it stops (cores started later, e.g. for the other side in a test, do not
// replace it).
package org.linphone.core.tools.service;

import org.linphone.core.Core;

public final class CoreManager {
    private static CoreManager instance;
    private final Core core;
    private String pushToken;

    private CoreManager(Core core) { this.core = core; }

    /** Called by Core.start(). */
    public static synchronized void onCoreStarted(Core core) {
        if (instance == null) instance = new CoreManager(core);
    }

    /** Called by Core.stop(). */
    public static synchronized void onCoreStopped(Core core) {
        if (instance != null && instance.core == core) instance = null;
    }

    public static synchronized boolean isReady() { return instance != null; }

    public static synchronized CoreManager instance() { return instance; }

    public Core getCore() { return core; }

    public void setPushToken(String token) { pushToken = token; }
}
