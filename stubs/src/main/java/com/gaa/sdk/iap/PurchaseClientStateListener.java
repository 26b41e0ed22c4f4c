// Stand-in for ONE store IAP's PurchaseClientStateListener (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

public interface PurchaseClientStateListener {
    void onSetupFinished(IapResult iapResult);

    void onServiceDisconnected();
}
