// Stand-in for Google Play Billing's Purchase (com.android.billingclient.api), not served; it reads
// the keys of its own JSON (productId, purchaseToken, purchaseState, acknowledged).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import org.json.JSONObject;

public final class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
        private PurchaseState() {}
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    private boolean acknowledged;

    public Purchase(String originalJson, String signature) throws org.json.JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
        this.acknowledged = json.optBoolean("acknowledged");
    }

    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
    public int getPurchaseState() { return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE); }
    public String getPurchaseToken() { return json.optString("purchaseToken"); }
    public List<String> getProducts() { return Collections.singletonList(json.optString("productId")); }
    public boolean isAcknowledged() { return acknowledged; }

    /**
     * Changes this object in place, whereas Play Billing's Purchase has no such method and only
     * reads the flag from its JSON.
     */
    void acknowledge() { acknowledged = true; }

    @Override public String toString() { return "Purchase. Json: " + originalJson; }
}
