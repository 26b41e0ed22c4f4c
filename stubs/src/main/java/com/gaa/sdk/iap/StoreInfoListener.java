// Stand-in for ONE store IAP's StoreInfoListener (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

public interface StoreInfoListener {
    void onStoreInfoResponse(IapResult iapResult, String storeCode);
}
