// Stand-in for Google Play Billing's QueryProductDetailsParams, not served.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    public static final class Product {
        final String productId;
        final String productType;
        private Product(Builder b) { productId = b.productId; productType = b.productType; }
        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String productId;
            private String productType;
            public Builder setProductId(String productId) { this.productId = productId; return this; }
            public Builder setProductType(String productType) { this.productType = productType; return this; }
            /**
             * Builds with a missing id or type here, where Play Billing's build() throws.
             */
            public Product build() { return new Product(this); }
        }
    }

    final List<Product> productList;
    private QueryProductDetailsParams(List<Product> productList) { this.productList = productList; }
    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final List<Product> productList = new ArrayList<>();
        public Builder setProductList(List<Product> productList) {
            this.productList.clear();
            this.productList.addAll(productList);
            return this;
        }
        public QueryProductDetailsParams build() { return new QueryProductDetailsParams(productList); }
    }
}
