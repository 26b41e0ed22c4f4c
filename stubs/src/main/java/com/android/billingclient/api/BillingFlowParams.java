// Stand-in for Google Play Billing's BillingFlowParams, not served.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;
        private ProductDetailsParams(Builder b) { productDetails = b.productDetails; offerToken = b.offerToken; }
        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;
            public Builder setProductDetails(ProductDetails productDetails) { this.productDetails = productDetails; return this; }
            public Builder setOfferToken(String offerToken) { this.offerToken = offerToken; return this; }
            /**
             * Builds even without a ProductDetails here, where Play Billing's build() throws when
             * it is missing.
             */
            public ProductDetailsParams build() { return new ProductDetailsParams(this); }
        }
    }

    final List<ProductDetailsParams> productDetailsParamsList;
    private BillingFlowParams(List<ProductDetailsParams> list) { this.productDetailsParamsList = list; }
    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final List<ProductDetailsParams> list = new ArrayList<>();
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.list.clear();
            this.list.addAll(list);
            return this;
        }
        public BillingFlowParams build() { return new BillingFlowParams(list); }
    }
}
