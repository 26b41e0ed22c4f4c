// Stand-in for ONE store IAP's ProductDetailsListener (com.gaa.sdk.iap), not served.
package com.gaa.sdk.iap;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetailsResponse(IapResult iapResult, List<ProductDetail> productDetails);
}
