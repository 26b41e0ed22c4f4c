// Stand-in for ONE store IAP's PurchaseData (com.gaa.sdk.iap), not served; it reads the keys of its
// own JSON (productId, purchaseToken, acknowledgeState).
package com.gaa.sdk.iap;

import org.json.JSONObject;

public final class PurchaseData {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    private boolean acknowledged;

    public PurchaseData(String originalJson) { this(originalJson, ""); }

    public PurchaseData(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
        JSONObject parsed;
        try {
            parsed = new JSONObject(originalJson);
        } catch (org.json.JSONException e) {
            parsed = new JSONObject();
        }
        this.json = parsed;
        this.acknowledged = json.optInt("acknowledgeState") == 1;
    }

    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
    public String getProductId() { return json.optString("productId"); }
    public String getPurchaseToken() { return json.optString("purchaseToken"); }
    public boolean isAcknowledged() { return acknowledged; }

    void acknowledge() { acknowledged = true; }

    @Override public String toString() { return "PurchaseData: " + originalJson; }
}
