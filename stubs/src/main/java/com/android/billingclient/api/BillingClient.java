// Stand-in for Google Play Billing's BillingClient (com.android.billingclient.api), not served. There
// is no Play Store here: setup answers BILLING_UNAVAILABLE, so nothing can be bought, unless a test
// opens a store of its own through the TEST HOOK below; even then a purchase only succeeds for a
// product the test has queued with testQueuePurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        private BillingResponseCode() {}
    }

    // ---- TEST HOOK: only tests call these; the app never does. ----
    private static boolean storeOpen;
    private static final List<ProductDetails> catalog = new ArrayList<>();
    private static final Map<String, Purchase> queued = new HashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();

    /** TEST HOOK: opens a store that lists these products (and owns nothing). */
    public static void testOpenStore(ProductDetails... products) {
        testReset();
        storeOpen = true;
        Collections.addAll(catalog, products);
    }

    /** TEST HOOK: the next purchase flow for the purchase's product completes with it. */
    public static void testQueuePurchase(Purchase purchase) {
        queued.put(purchase.getProducts().get(0), purchase);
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

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        public Builder enablePendingPurchases() { return this; }
        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        /**
         * Only the listener is checked and the context is dropped. Play Billing's build also
         * throws for a null context or when pending purchases were not enabled.
         */
        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) { return new BillingResult(code, message); }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_UNAVAILABLE, "Billing service is not connected.");
    }

    /** As Play's, the setup result comes later, on the main thread. */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = storeOpen;
        new Handler(Looper.getMainLooper()).post(() -> stateListener.onBillingSetupFinished(ready
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play Store is not available on this device.")));
    }

    public boolean isReady() { return ready; }

    public void endConnection() { ready = false; }

    private static String typeOf(String productId) {
        for (ProductDetails p : catalog) if (p.getProductId().equals(productId)) return p.getProductType();
        return null;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        // Answers on the caller's thread before returning, while Play Billing delivers the
        // response later. The same holds for queryPurchasesAsync, consumeAsync and
        // acknowledgePurchase.
        if (!ready) { l.onProductDetailsResponse(notReady(), new ArrayList<>()); return; }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.productList)
            for (ProductDetails p : catalog)
                if (p.getProductId().equals(wanted.productId) && p.getProductType().equals(wanted.productType)) found.add(p);
        l.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        if (!ready) { l.onQueryPurchasesResponse(notReady(), new ArrayList<>()); return; }
        List<Purchase> found = new ArrayList<>();
        for (Purchase p : owned) if (params.productType.equals(typeOf(p.getProducts().get(0)))) found.add(p);
        l.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found);
    }

    /** Starts the purchase flow; its outcome goes to the PurchasesUpdatedListener. Without a purchase
     *  queued by a test, the user is taken to have cancelled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The outcome reaches the PurchasesUpdatedListener before this method returns and no
        // purchase screen is shown. Play Billing reports it only after the user leaves its flow.
        if (!ready) return notReady();
        if (params.productDetailsParamsList.isEmpty()) return result(BillingResponseCode.DEVELOPER_ERROR, "No product given.");
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        if (!catalog.contains(product)) return result(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product.");
        for (Purchase p : owned)
            if (p.getProducts().get(0).equals(product.getProductId())) {
                listener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED, ""), null);
                return result(BillingResponseCode.OK, "");
            }
        Purchase purchase = queued.remove(product.getProductId());
        if (purchase == null) {
            listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User cancelled."), null);
        } else {
            owned.add(purchase);
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), list);
        }
        return result(BillingResponseCode.OK, "");
    }

    private static Purchase ownedByToken(String token) {
        for (Purchase p : owned) if (p.getPurchaseToken().equals(token)) return p;
        return null;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        if (!ready) { l.onConsumeResponse(notReady(), params.purchaseToken); return; }
        Purchase p = ownedByToken(params.purchaseToken);
        if (p != null) owned.remove(p);
        l.onConsumeResponse(result(p != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        if (!ready) { l.onAcknowledgePurchaseResponse(notReady()); return; }
        Purchase p = ownedByToken(params.purchaseToken);
        if (p != null) p.acknowledge();
        l.onAcknowledgePurchaseResponse(result(p != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""));
    }
}
