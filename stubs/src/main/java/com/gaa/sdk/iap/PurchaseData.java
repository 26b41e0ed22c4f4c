// Stand-in for ONE store IAP's PurchaseData (com.gaa.sdk.iap), not served; the app only passes it on.
package com.gaa.sdk.iap;

public final class PurchaseData {
    private final String originalJson;

    public PurchaseData(String originalJson) { this.originalJson = originalJson; }

    @Override public String toString() { return "PurchaseData: " + originalJson; }
}
