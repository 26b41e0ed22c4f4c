// Stand-in for ONE store IAP's ProductDetail (com.gaa.sdk.iap), not served: a store entry a test
// lists through PurchaseClient.testOpenStore; the price is in whole won, as digits.
package com.gaa.sdk.iap;

public final class ProductDetail {
    private final String productId;
    private final String type;
    private final String title;
    private final String price;

    public ProductDetail(String productId, String type, String title, String price) {
        this.productId = productId;
        this.type = type;
        this.title = title;
        this.price = price;
    }

    public String getProductId() { return productId; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getPrice() { return price; }
}
