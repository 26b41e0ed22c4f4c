// Stand-in for ONE store IAP's PurchaseClient (com.gaa.sdk.iap), not served. There is no ONE store
// app here: setup answers that the payment module must be installed, and installing it fails, so
// nothing can be bought, unless a test opens a store of its own through the TEST HOOK below; even
// then a purchase only succeeds for a product the test has queued with testQueuePurchase.
package com.gaa.sdk.iap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PurchaseClient {
    public static final class ResponseCode {
        public static final int RESULT_OK = 0;
        public static final int RESULT_USER_CANCELED = 1;
        public static final int RESULT_SERVICE_UNAVAILABLE = 2;
        public static final int RESULT_ITEM_UNAVAILABLE = 4;
        public static final int RESULT_ITEM_ALREADY_OWNED = 7;
        public static final int RESULT_ITEM_NOT_OWNED = 8;
        public static final int RESULT_NEED_LOGIN = 10;
        public static final int RESULT_NEED_UPDATE = 11;
        private ResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String AUTO = "auto";
        public static final String ALL = "all";
        private ProductType() {}
    }

    // ---- TEST HOOK: only tests call these; the app never does. ----
    private static boolean storeOpen;
    private static final List<ProductDetail> catalog = new ArrayList<>();
    private static final Map<String, PurchaseData> queued = new HashMap<>();
    private static final List<PurchaseData> owned = new ArrayList<>();

    /** TEST HOOK: opens a store (installed, signed in) that lists these products and owns nothing. */
    public static void testOpenStore(ProductDetail... products) {
        testReset();
        storeOpen = true;
        Collections.addAll(catalog, products);
    }

    /** TEST HOOK: the next purchase flow for the purchase's product completes with it. */
    public static void testQueuePurchase(PurchaseData purchase) {
        queued.put(purchase.getProductId(), purchase);
    }

    /** TEST HOOK: back to no store at all. */
    public static void testReset() {
        storeOpen = false;
        catalog.clear();
        queued.clear();
        owned.clear();
    }
    // ---- end of TEST HOOK ----

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private PurchaseClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        public PurchaseClient build() { return new PurchaseClient(listener); }
    }

    private static IapResult result(int code, String message) { return new IapResult(code, message); }

    private IapResult notReady() { return result(ResponseCode.RESULT_SERVICE_UNAVAILABLE, "ONE store is not connected."); }

    /** The setup result comes later, on the main thread. */
    public void startConnection(PurchaseClientStateListener stateListener) {
        ready = storeOpen;
        new Handler(Looper.getMainLooper()).post(() -> stateListener.onSetupFinished(ready ? result(ResponseCode.RESULT_OK, "")
                : result(ResponseCode.RESULT_NEED_UPDATE, "The ONE store payment module is not installed.")));
    }

    public void endConnection() { ready = false; }

    /** Installing or updating the payment module needs the ONE store app, which is not here. */
    public void launchUpdateOrInstallFlow(Activity activity, IapResultListener l) {
        l.onResponse(storeOpen ? result(ResponseCode.RESULT_OK, "")
                : result(ResponseCode.RESULT_SERVICE_UNAVAILABLE, "The ONE store app is not installed."));
    }

    public void getStoreInfoAsync(StoreInfoListener l) {
        if (!ready) { l.onStoreInfoResponse(notReady(), null); return; }
        l.onStoreInfoResponse(result(ResponseCode.RESULT_OK, ""), "TEST_STORE");
    }

    public void queryProductDetailsAsync(ProductDetailsParams params, ProductDetailsListener l) {
        if (!ready) { l.onProductDetailsResponse(notReady(), new ArrayList<>()); return; }
        List<ProductDetail> found = new ArrayList<>();
        for (String id : params.productIds)
            for (ProductDetail p : catalog)
                if (p.getProductId().equals(id) && (params.productType.equals(ProductType.ALL) || p.getType().equals(params.productType)))
                    found.add(p);
        l.onProductDetailsResponse(result(ResponseCode.RESULT_OK, ""), found);
    }

    private static String typeOf(String productId) {
        for (ProductDetail p : catalog) if (p.getProductId().equals(productId)) return p.getType();
        return null;
    }

    public void queryPurchasesAsync(String productType, QueryPurchasesListener l) {
        if (!ready) { l.onPurchasesResponse(notReady(), new ArrayList<>()); return; }
        List<PurchaseData> found = new ArrayList<>();
        for (PurchaseData p : owned) if (productType.equals(typeOf(p.getProductId()))) found.add(p);
        l.onPurchasesResponse(result(ResponseCode.RESULT_OK, ""), found);
    }

    /** Starts the purchase flow; its outcome goes to the PurchasesUpdatedListener. Without a purchase
     *  queued by a test, the user is taken to have cancelled. */
    public IapResult launchPurchaseFlow(Activity activity, PurchaseFlowParams params) {
        if (!ready) return notReady();
        if (typeOf(params.productId) == null) return result(ResponseCode.RESULT_ITEM_UNAVAILABLE, "Unknown product.");
        for (PurchaseData p : owned)
            if (p.getProductId().equals(params.productId)) {
                listener.onPurchasesUpdated(result(ResponseCode.RESULT_ITEM_ALREADY_OWNED, "Already owned."), null);
                return result(ResponseCode.RESULT_OK, "");
            }
        // Settles the flow before returning, with no payment screen, where the real client opens
        // ONE store's payment screen and reports the outcome later; a queued purchase serves one
        // flow only.
        PurchaseData purchase = queued.remove(params.productId);
        if (purchase == null) {
            listener.onPurchasesUpdated(result(ResponseCode.RESULT_USER_CANCELED, "User cancelled."), null);
        } else {
            owned.add(purchase);
            listener.onPurchasesUpdated(result(ResponseCode.RESULT_OK, ""), Collections.singletonList(purchase));
        }
        return result(ResponseCode.RESULT_OK, "");
    }

    public void acknowledgeAsync(AcknowledgeParams params, AcknowledgeListener l) {
        if (!ready) { l.onAcknowledgeResponse(notReady(), params.purchaseData); return; }
        boolean mine = owned.contains(params.purchaseData);
        if (mine) params.purchaseData.acknowledge();
        l.onAcknowledgeResponse(result(mine ? ResponseCode.RESULT_OK : ResponseCode.RESULT_ITEM_NOT_OWNED, mine ? "" : "Not owned."),
                params.purchaseData);
    }
}
