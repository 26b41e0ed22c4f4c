// Stand-in for Google Play Billing's PurchasesUpdatedListener (a SAM interface), not served.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
