// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (a SAM interface), not served.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
