// Stand-in for ONE store IAP's ProductDetailsParams (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsParams {
    final List<String> productIds;
    final String productType;

    private ProductDetailsParams(List<String> productIds, String productType) {
        this.productIds = productIds;
        this.productType = productType;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<String> productIds = new ArrayList<>();
        private String productType = PurchaseClient.ProductType.ALL;

        public Builder setProductIdList(List<String> ids) { productIds = new ArrayList<>(ids); return this; }
        public Builder setProductType(String type) { productType = type; return this; }
        public ProductDetailsParams build() { return new ProductDetailsParams(productIds, productType); }
    }
}
