// Stand-in for ONE store IAP's PurchasesUpdatedListener (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(IapResult iapResult, List<PurchaseData> purchases);
}
