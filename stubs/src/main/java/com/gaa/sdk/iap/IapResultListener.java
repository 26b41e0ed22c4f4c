// Stand-in for ONE store IAP's IapResultListener (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

public interface IapResultListener {
    void onResponse(IapResult iapResult);
}
