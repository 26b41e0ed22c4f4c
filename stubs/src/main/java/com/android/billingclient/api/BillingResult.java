// Stand-in for Google Play Billing's BillingResult (com.android.billingclient.api), not served.
package com.android.billingclient.api;

/**
 * Unlike Play Billing, no getDebugMessage() or newBuilder() here.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() { return responseCode; }

    @Override public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
