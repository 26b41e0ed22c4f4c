// Stand-in for the Linphone SDK (org.linphone.core.Factory): creates cores and addresses.
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory instance() { return INSTANCE; }

    /** The config paths are accepted for the real signature's sake; this core keeps its state in memory. */
    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core(context);
    }

    public Address createAddress(String address) { return Address.parse(address); }

    public Content createContent() { return new Content(); }
}
