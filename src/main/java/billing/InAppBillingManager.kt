/*
 * Wraps a Play Billing client for one activity: it connects on construction, lists purchasable
 * products, launches purchase flows, and sends completed purchases to the app's server before
 * consuming or acknowledging them. Control runs in a fixed order. Setup ends in queryPurchases.
 * queryProducts fills the skuDetailsList cache that launchPurchaseFlow needs. onPurchasesUpdated
 * feeds handlePurchase and then verifyPurchase. After the server replies, finalizePurchase runs.
 * Results and errors go to the PurchaseListener, and point totals are written into the
 * application's user info. The purchaseInProgress flag is shared between launchPurchaseFlow and
 * verifyPurchase, so only one verification runs per launched flow.
 */
package billing

import listener.PurchaseListener
import a8.ApiClient
import models.ProductItem
import app.resources.ResourceIds

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.shop.fragments.InAppFragment

import org.json.JSONException
import org.json.JSONObject
import org.linphone.core.tools.service.AndroidDispatcher

/**
 * Receives purchase results itself through PurchasesUpdatedListener, so it must be the listener
 * passed to the builder in init.
 */
class InAppBillingManager(
    private val activity: Activity,
    val fragment: InAppFragment,
    private val listener: PurchaseListener
) : PurchasesUpdatedListener {
    private val TAG = InAppBillingManager::class.java.simpleName
    /**
     * Same object as activity, typed as Context for Toasts and string lookups; launchPurchaseFlow
     * casts it back to Activity.
     */
    private val context: Context = activity
    private val app: AppApplication = activity.applicationContext as AppApplication
    private val resultListener: PurchaseListener = listener

    /**
     * Nullable so disconnect can drop it; after disconnect the !! calls throw, while the ?. calls
     * in queryProducts silently do nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Cache of product details filled only by queryProducts; until that callback has run it is
     * null and launchPurchaseFlow finds nothing to buy.
     */
    private var skuDetailsList: MutableList<ProductDetails>? = null
    /**
     * Guard checked and set by verifyPurchase and reset only by launchPurchaseFlow; every
     * verifyPurchase call after the first does nothing until the next launch.
     */
    private var purchaseInProgress = false

    init {
        // Pending purchases are enabled, so PENDING states can reach handlePurchase, and this
        // object receives every purchase update.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build()

        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any non-OK setup result is reported with one fixed error string, whatever the
                // actual response code.
                if(billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "[In-app purchase] Error: Subscriptions aren't supported!")
                    resultListener.onError("SUBSCRIPTION_PURCHASE_NOT_AVAILABLE")
                } else {
                    resultListener.onServiceAvailableForQueries()

                    // Existing owned purchases are checked only once the connection is ready,
                    // because queryPurchases uses the client with !!.
                    queryPurchases()
                }
            }
            override fun onBillingServiceDisconnected() {
                // A lost connection is only logged; later calls rely on the client's own
                // readiness.
                Log.e(TAG, "[In-app purchase] onServiceDisconnected!")
            }
        })
    }

    private fun handlePurchase(purchase: Purchase) {
        Log.e(TAG, "purchaseState : ${purchase.purchaseState}, handlePurchase originalJson : ${purchase.originalJson}")
        // Only PURCHASED goes on to server verification; PENDING and UNSPECIFIED_STATE are
        // reported to the listener as errors, and nothing is consumed or acknowledged for them.
        when(purchase.purchaseState) {
            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                resultListener.onError(toErrorMessage(Purchase.PurchaseState.UNSPECIFIED_STATE))
            }

            Purchase.PurchaseState.PURCHASED -> {
                verifyPurchase(purchase)
            }

            Purchase.PurchaseState.PENDING -> {
                resultListener.onError(toErrorMessage(Purchase.PurchaseState.PENDING))
            }
        }
    }

    /**
     * Maps a numeric code to a fixed error string for the listener; any value not listed, OK
     * included, yields UNKNOWN_RESPONSE_CODE.
     */
    private fun toErrorMessage(code: Int) : String {
        when(code) {
            BillingClient.BillingResponseCode.USER_CANCELED -> return "BILLING_RESPONSE_RESULT_USER_CANCELED"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> return "BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> return "BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> return "BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> return "BILLING_RESPONSE_RESULT_DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ERROR -> return "BILLING_RESPONSE_RESULT_ERROR"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> return "BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> return "BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED"

            else -> return "UNKNOWN_RESPONSE_CODE"
        }
    }

    private fun verifyPurchase(purchase: Purchase) {
        // Only the first call after launchPurchaseFlow resets the flag does any work; a second
        // purchase in the same batch is skipped.
        if(!purchaseInProgress) {
            purchaseInProgress = true

            var jobj = JSONObject()
            // A failure while building this JSON is logged and does not stop verification, since
            // the server requests below take the values directly.
            try {
                jobj.put("userId", app.userInfo.getUserId())
                jobj.put("pwd", app.userInfo.getPassword())
            } catch(e: JSONException) {
                Log.e(TAG, "JSONException : $e")
            }

            Log.e(TAG, "verifySignatureAsync userId : ${jobj.optString("userId")}")
            // If any product id contains "subs", the purchase goes to the auto-pay endpoint and
            // the method returns after that request is sent; otherwise it falls through to the
            // one-time endpoint.
            for(sku in purchase.products) {
                if(sku.contains("subs")) {
                    app.apiClient.requestBoughtHeartPointAutoPay(
                        context, app.userInfo.getUserId(), purchase.originalJson, purchase.signature, object : ApiClient.ResponseCallback {
                            override fun onSuccess2(result: ApiClient.ApiResult?) {
                                val autoPayResult = result as ApiClient.HeartPointAutoPayResult
                                // Subscriptions are acknowledged rather than consumed
                                // (isSubscription true), so they stay owned.
                                finalizePurchase(purchase, true)

                                app.userInfo.setPoint(autoPayResult.heartPoint)
                                app.userInfo.setVipLevel(autoPayResult.grade)
                                // The server's endDate is stored with setLastLogin.
                                app.userInfo.setLastLogin(autoPayResult.endDate)

                                fragment.changeUserPoint()
                                resultListener.onPurchasedItemConfirmationQueryFinished(true)
                            }

                            override fun onError(code: Int, message: String?) {
                                // On error code 999 the purchase is still finalized; on every
                                // error the user only sees a Toast, and the listener is not told.
                                if (code == 999) {
                                    finalizePurchase(purchase, true)
                                }
                                Toast.makeText(context, context.getString(ResourceIds.app_login_server_error_message), Toast.LENGTH_LONG).show()
                            }
                        }
                    )
                    return
                }
            }

            app.apiClient.requestInAppPurchase(
                context, app.userInfo.getUserId(), purchase.originalJson, purchase.signature, object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        val purchaseResult = result as ApiClient.HeartPointPurchaseResult
                        // One-time products are consumed through the default isSubscription=false
                        // path, which lets them be bought again.
                        finalizePurchase(purchase)

                        // Only the point total changes for a one-time purchase; VIP level and
                        // dates are left as they were.
                        app.userInfo.setPoint(purchaseResult.heartPoint)

                        fragment.changeUserPoint()
                        resultListener.onPurchasedItemConfirmationQueryFinished(true)
                    }

                    override fun onError(code: Int, message: String?) {
                        if (code == 999) {
                            finalizePurchase(purchase)
                        }
                        Toast.makeText(context, context.getString(ResourceIds.app_login_server_error_message), Toast.LENGTH_LONG).show()
                    }
                }
            )
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.e(TAG, "onPurchasesUpdated")
        // Only OK results with a list are handled; cancellations and other failures are dropped
        // here without calling the listener.
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for(purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Consumes when isSubscription is false and acknowledges when it is true; either result is
     * only logged, so a failed consume or acknowledge is not retried here.
     */
    fun finalizePurchase(purchase: Purchase, isSubscription: Boolean=false) {
        if(!isSubscription) {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

            billingClient!!.consumeAsync(consumeParams) { billingResult, _ ->
                Log.e(TAG, "consumePurchasedItemsAsync responseCode : ${billingResult.responseCode}")
            }
        } else {
            // Acknowledges only a PURCHASED subscription that is not yet acknowledged, so repeated
            // calls for the same purchase send nothing.
            if(purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                var acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) {billingResult ->
                    Log.e(TAG, "consumePurchasedItemsAsync Purchase acknowledged : $billingResult")
                }
            }
        }
    }

    /**
     * Safe to call more than once, because the null check makes later calls no-ops.
     */
    fun disconnect() {
        if (billingClient != null) {
            billingClient!!.endConnection()
            billingClient = null
        }
    }

    /**
     * Splits the application's product ids by the "point_" substring, queries one-time details
     * first and then, only if needed, subscription details. It reports the merged list once
     * through onAvailableItemsForPurchaseQueryFinished, or reports onError if either query fails.
     */
    fun queryProducts() {
        val items = ArrayList<ProductItem>()

        val skuList = app.getProductIdList()
        val inAppProductList = ArrayList<QueryProductDetailsParams.Product>()
        val subsProductList = ArrayList<QueryProductDetailsParams.Product>()
        var isContainSubscribeItem = false
        for(productId in skuList) {
            // For example ["point_100", "subs_month"] puts point_100 in the inapp list and
            // subs_month in the subs list, which sets isContainSubscribeItem so the second query
            // is chained.
            if(productId.contains("point_")) {
                inAppProductList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType("inapp")
                    .build())
            } else {
                isContainSubscribeItem = true
                subsProductList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType("subs")
                    .build())
            }
        }

        val inAppFlowParams = QueryProductDetailsParams.newBuilder().setProductList(inAppProductList).build()
        billingClient?.queryProductDetailsAsync(inAppFlowParams, {
            // An OK result with an empty list counts as failure here and goes to onError through
            // toErrorMessage.
            billingResult, skuDetailsList -> if(billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
            for(skuDetails in skuDetailsList) {
                // Replaces the whole cache with this result, so details from an earlier call are
                // dropped.
                this.skuDetailsList = skuDetailsList
                val productId = skuDetails.productId
                // One-time products take their price from the one-time offer; it is null if that
                // offer is absent.
                val price = skuDetails.oneTimePurchaseOfferDetails?.formattedPrice
                val title = skuDetails.title
                val description = skuDetails.description
                val type = skuDetails.productType

                val item = ProductItem(productId).setTitle(title).setDescription(description).setPrice(price).setType(type)

                var isExistSku = false
                for(skuItem in items) {
                    // An item is skipped when an already collected item has a non-empty price and
                    // its id contains the new id as a substring, for example "point_100" already
                    // present hides a later "point_10".
                    if(skuItem.getProductId().contains(item.getProductId()) && !TextUtils.isEmpty(skuItem.getPrice())) {
                        isExistSku = true
                    }
                }

                if(!isExistSku) {
                    items.add(item)
                }
            }

            // With no subscription ids, the one-time list is the final result; otherwise reporting
            // waits for the subscription query.
            if(!isContainSubscribeItem) {
                resultListener.onAvailableItemsForPurchaseQueryFinished(items)
            } else {
                val subsFlowParams = QueryProductDetailsParams.newBuilder().setProductList(subsProductList).build()
                billingClient?.queryProductDetailsAsync(subsFlowParams, {
                    billingResult, skuDetailsList -> if(billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
                    for(skuDetails in skuDetailsList) {
                        // Appends to the cache filled by the one-time query above, which is why
                        // the !! holds on this path.
                        this.skuDetailsList!!.addAll(skuDetailsList)
                        val productId = skuDetails.productId
                        // Subscription price is the first pricing phase of the first offer; it is
                        // null if either list is missing.
                        val defaultOfferDetails = skuDetails.subscriptionOfferDetails?.get(0)
                            ?.pricingPhases?.pricingPhaseList?.get(0)
                        val price = defaultOfferDetails?.formattedPrice
                        val name = skuDetails.name
                        val description = skuDetails.description
                        val type = skuDetails.productType

                        val item = ProductItem(productId).setTitle(name).setDescription(description).setPrice(price).setType(type)

                        var isExistSku = false
                        for(skuItem in items) {
                            if(skuItem.getProductId().contains(item.getProductId()) && !TextUtils.isEmpty(skuItem.getPrice())) {
                                isExistSku = true
                            }
                        }

                        if(!isExistSku) {
                            items.add(item)
                        }
                    }
                    // Reports one-time and subscription items together in a single call.
                    resultListener.onAvailableItemsForPurchaseQueryFinished(items)
                } else {
                    resultListener.onError(toErrorMessage(billingResult.responseCode))
                } })
            }
        } else {
            resultListener.onError(toErrorMessage(billingResult.responseCode))
        } })
    }

    /**
     * Linear scan of the cached details; if ids repeat, the last match wins, and it returns null
     * when the cache is null or has no match.
     */
    private fun findSkuDetails(productId: String) : ProductDetails? {
        Log.e(TAG, "inAppSkuDetailsList size : ${skuDetailsList?.size.toString()}")
        var skuDetails: ProductDetails? = null
        skuDetailsList?.let {
            for(item in it) {
                if(item.productId == productId) {
                    skuDetails = item
                }
            }
        }

        return skuDetails
    }

    fun launchPurchaseFlow(productId: String, description: String?) {
        // Readiness is only logged; the method goes on regardless.
        if(!billingClient!!.isReady) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
        }

        val skuDetails = findSkuDetails(productId)
        // With no cached details for the id, no flow is launched and the listener is not called.
        if(skuDetails != null) {
            // Clears the guard so the purchase coming back from this flow can be verified.
            purchaseInProgress = false
            val billingFlowParams: BillingFlowParams

            if(skuDetails.productType == "inapp") {
                billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(skuDetails)
                            .build()))
                    .build()
            } else {
                // Subscriptions use the first offer's token; the !! below throws if the product
                // has no offer details.
                val offerToken = skuDetails.subscriptionOfferDetails?.get(0)?.offerToken
                billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(skuDetails)
                            .setOfferToken(offerToken!!)
                            .build()))
                    .build()
            }

            // The launch result is only logged; the outcome arrives later through
            // onPurchasesUpdated.
            val billingResult = billingClient!!.launchBillingFlow(context as Activity, billingFlowParams)
            Log.e(TAG, "billingResult : $billingResult")
        }
    }

    /**
     * Runs after setup and re-checks owned purchases, so a purchase the server did not confirm
     * earlier gets another chance at verification.
     */
    fun queryPurchases() {
        val getInAppParams = QueryPurchasesParams.newBuilder().setProductType("inapp")
        val getSubsParams = QueryPurchasesParams.newBuilder().setProductType("inapp")
        billingClient!!.queryPurchasesAsync(
            getInAppParams.build()
        ) { billingResult, purchases -> if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for(purchase in purchases) {
                Log.e(TAG, "getPurchasedItemsAsync INAPP purchase : $purchase")

                if(purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Verification is posted through AndroidDispatcher.dispatchOnUIThread, since
                    // it shows Toasts and updates the fragment from the server callbacks.
                    AndroidDispatcher.dispatchOnUIThread {
                        verifyPurchase(purchase)
                    }
                }
            }
        } }

        billingClient!!.queryPurchasesAsync(
            getSubsParams.build()
        ) { billingResult, purchases -> if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for(purchase in purchases) {
                Log.e(TAG, "getPurchasedItemsAsync SUBS purchase : $purchase")

                if(purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    try {
                        // Reads productId and autoRenewing from the purchase's raw JSON; a missing
                        // key throws JSONException, which is printed and skips that purchase.
                        val obj = JSONObject(purchase.originalJson)
                        val isSubscribeItem = obj.getString("productId").contains("subs_")
                        Log.e(TAG, "getPurchasedItemsAsync SUBS productId : ${obj.getString("productId")}")
                        if(isSubscribeItem) {
                            val autoRenewing = obj.getBoolean("autoRenewing")

                            // A "subs_" product that is still auto-renewing is only logged.
                            if(autoRenewing) {
                                Log.e(TAG, "정기구독 유지중")
                            }
                            else {
                                Log.e(TAG, "정기구독 취소")
                                // Calls finalizePurchase without the subscription flag, so it goes
                                // through the consume path.
                                finalizePurchase(purchase)
                            }
                        } else {
                            Log.e(TAG, "정기구독 구입한적이 없는 사람")
                        }
                    } catch(e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        } }
    }

    companion object {

    }
}
