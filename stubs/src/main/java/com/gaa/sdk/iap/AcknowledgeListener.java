// Stand-in for ONE store IAP's AcknowledgeListener (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

public interface AcknowledgeListener {
    void onAcknowledgeResponse(IapResult iapResult, PurchaseData purchaseData);
}
