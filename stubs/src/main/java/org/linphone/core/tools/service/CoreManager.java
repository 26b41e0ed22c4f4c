// Stand-in for the Linphone SDK (org.linphone.core.tools.service.CoreManager): the process's started Core.
package org.linphone.core.tools.service;

import org.linphone.core.Core;

public final class CoreManager {
    private static CoreManager instance;
    private final Core core;
    private String pushToken;

    private CoreManager(Core core) { this.core = core; }

    /** Called by Core.start(): the started core becomes the managed one. */
    public static synchronized void onCoreStarted(Core core) { instance = new CoreManager(core); }

    public static synchronized boolean isReady() { return instance != null; }

    public static synchronized CoreManager instance() { return instance; }

    public Core getCore() { return core; }

    public void setPushToken(String token) { pushToken = token; }
}
