// Stand-in for ONE store IAP's AcknowledgeParams (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

public final class AcknowledgeParams {
    final PurchaseData purchaseData;

    private AcknowledgeParams(PurchaseData purchaseData) { this.purchaseData = purchaseData; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private PurchaseData purchaseData;

        public Builder setPurchaseData(PurchaseData data) { purchaseData = data; return this; }
        public AcknowledgeParams build() { return new AcknowledgeParams(purchaseData); }
    }
}
