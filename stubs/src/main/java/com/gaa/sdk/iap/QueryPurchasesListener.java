// Stand-in for ONE store IAP's QueryPurchasesListener (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

import java.util.List;

public interface QueryPurchasesListener {
    void onPurchasesResponse(IapResult iapResult, List<PurchaseData> purchases);
}
