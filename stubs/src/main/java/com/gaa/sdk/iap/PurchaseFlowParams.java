// Stand-in for ONE store IAP's PurchaseFlowParams (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

public final class PurchaseFlowParams {
    final String productId;
    final String productType;
    final String developerPayload;

    private PurchaseFlowParams(String productId, String productType, String developerPayload) {
        this.productId = productId;
        this.productType = productType;
        this.developerPayload = developerPayload;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String productId, productType, developerPayload;

        public Builder setProductId(String id) { productId = id; return this; }
        public Builder setProductType(String type) { productType = type; return this; }
        public Builder setDeveloperPayload(String payload) { developerPayload = payload; return this; }
        public PurchaseFlowParams build() { return new PurchaseFlowParams(productId, productType, developerPayload); }
    }
}
