// Stand-in for Google Play Billing's PurchasesResponseListener (a SAM interface), not served.
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
