/*
 * Carries a store purchase from connection to acknowledgement for a shop fragment. Construction
 * builds the purchase client with this object as the purchases listener and connects at once. A
 * successful setup reports the service as available and re-registers any unacknowledged one-time
 * purchases; a failed setup goes to onFailure, which turns the result code into a login, update or
 * error callback. A purchase finished in the store flow arrives in onPurchasesUpdated, goes to
 * register for the server call and then to acknowledge. After dispose the client is null and every
 * method that uses it does nothing.
 */
package billing

import a8.ApiClient
import android.app.Activity
import android.widget.Toast
import app.resources.ResourceIds
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.shop.fragments.OneStoreInAppFragment
import com.gaa.sdk.auth.GaaSignInClient
import com.gaa.sdk.auth.SignInResult
import com.gaa.sdk.iap.AcknowledgeParams
import com.gaa.sdk.iap.IapResult
import com.gaa.sdk.iap.ProductDetailsParams
import com.gaa.sdk.iap.PurchaseClient
import com.gaa.sdk.iap.PurchaseClientStateListener
import com.gaa.sdk.iap.PurchaseData
import com.gaa.sdk.iap.PurchaseFlowParams
import com.gaa.sdk.iap.PurchasesUpdatedListener
import models.ProductItem
import purchase.PurchaseCallbacks

/**
 * The ONE store side of the shop, as InAppBillingManager is the Play side: connects the purchase
 * client (asking for a login or the payment module when the store wants them), lists the products
 * of getProductIdList() ("point_" ids one-time, the rest "auto" subscriptions), buys one, has the
 * server register a bought purchase (setOneStoreInAppPurchasePoint / boughtOneStoreHeartPointAutoPay)
 * and then acknowledges it.
 */
class InAppHelper(
    private val activity: Activity,
    private val callbacks: PurchaseCallbacks,
    private val fragment: OneStoreInAppFragment
) : PurchasesUpdatedListener {
    /**
     * The application context must be an AppApplication, because register reads its apiClient and
     * userInfo and queryItems reads its product id list.
     */
    private val app = activity.applicationContext as AppApplication
    /**
     * This is built before init runs, because Kotlin runs initializers in declaration order.
     * Moving init above this line would make connect() see null and skip the connection.
     */
    private var purchaseClient: PurchaseClient? = PurchaseClient.newBuilder(activity).setListener(this).build()

    init {
        connect()
    }

    private fun connect() {
        purchaseClient?.startConnection(object : PurchaseClientStateListener {
            override fun onSetupFinished(iapResult: IapResult) {
                if (iapResult.isSuccess()) {
                    callbacks.onServiceAvailableForQueries()
                    queryPurchases()
                } else {
                    onFailure(iapResult)
                }
            }

            // Nothing is done when the connection drops; calling connect() again, as
            // installPaymentModule does, sets it up anew.
            override fun onServiceDisconnected() {}
        })
    }

    /**
     * Example: RESULT_NEED_UPDATE leads to callbacks.onNeedUpdate(). Any code other than the two
     * named here passes the result's message to onError.
     */
    private fun onFailure(iapResult: IapResult) = when (iapResult.responseCode) {
        PurchaseClient.ResponseCode.RESULT_NEED_LOGIN -> callbacks.onNeedLogin()
        PurchaseClient.ResponseCode.RESULT_NEED_UPDATE -> callbacks.onNeedUpdate()
        else -> callbacks.onError(iapResult.message)
    }

    fun checkLogin(listener: (SignInResult) -> Unit) {
        GaaSignInClient.getSignInClient(activity).launchSignInFlow(activity) { listener(it) }
    }

    fun checkPaymentModule(listener: (IapResult) -> Unit) {
        // If dispose has already run, the flow is not launched and listener is never called.
        purchaseClient?.launchUpdateOrInstallFlow(activity) { listener(it) }
    }

    /** With the payment module in place: connects again, then runs [done]. */
    fun installPaymentModule(done: () -> Unit) {
        // done is called as soon as connect() returns, not from onSetupFinished, so it cannot rely
        // on the new connection having succeeded.
        connect()
        done()
    }

    fun setupPurchaseClient(listener: (IapResult, String?) -> Unit) {
        purchaseClient?.getStoreInfoAsync { result, storeCode -> listener(result, storeCode) }
    }

    fun queryItems() {
        // Asks for details of every id in the app's list in a single request, one-time products
        // and subscriptions alike.
        val params = ProductDetailsParams.newBuilder().setProductIdList(app.getProductIdList())
            .setProductType(PurchaseClient.ProductType.ALL).build()
        purchaseClient?.queryProductDetailsAsync(params) { result, details ->
            if (result.isSuccess()) {
                // Each detail becomes a ProductItem, and amount is set to the same price string as
                // price.
                callbacks.onAvailableItemsForPurchaseQueryFinished(ArrayList(details.map {
                    ProductItem(it.productId).setTitle(it.title).setPrice(it.price).setType(it.type)
                        .apply { amount = it.price }
                }))
            } else {
                callbacks.onError(result.message)
            }
        }
    }

    /**
     * Only one-time products are checked on connect; subscription purchases are re-registered only
     * when refreshPurchases is called with another type.
     */
    fun queryPurchases() = refreshPurchases(PurchaseClient.ProductType.INAPP)

    /** Purchases of [productType] the store holds: those not yet acknowledged are registered again. */
    fun refreshPurchases(productType: String) {
        purchaseClient?.queryPurchasesAsync(productType) { result, purchases ->
            if (result.isSuccess()) {
                // A purchase is acknowledged only after the server accepts it. Anything still
                // unacknowledged here, for example after a failed server call, therefore goes
                // through register again.
                purchases.filter { !it.isAcknowledged }.forEach { register(it) }
                // Only one-time queries report back. They report every returned purchase,
                // acknowledged or not, as a bare ProductItem of its id.
                if (productType == PurchaseClient.ProductType.INAPP) {
                    callbacks.onPurchasedItemsQueryFinished(ArrayList(purchases.map { ProductItem(it.productId) }))
                }
            }
        }
    }

    fun purchase(productId: String, devPayload: String) {
        // Example: "point_500" contains "point_" and is bought as INAPP, while "vip_month" does
        // not and is bought as AUTO. register uses the same test to pick the server call.
        val type = if (productId.contains("point_")) PurchaseClient.ProductType.INAPP else PurchaseClient.ProductType.AUTO
        val result = purchaseClient?.launchPurchaseFlow(activity, PurchaseFlowParams.newBuilder()
            .setProductId(productId).setProductType(type).setDeveloperPayload(devPayload).build())
        // A null result means the client was disposed, and nothing happens. A launch that fails at
        // once goes to onFailure; the outcome of a launched flow arrives in onPurchasesUpdated.
        if (result != null && !result.isSuccess()) onFailure(result)
    }

    override fun onPurchasesUpdated(iapResult: IapResult, purchases: List<PurchaseData>?) {
        // A success that comes with a null list is also handled as a failure.
        if (iapResult.isSuccess() && purchases != null) {
            purchases.forEach { register(it) }
        } else {
            onFailure(iapResult)
        }
    }

    private fun register(purchase: PurchaseData) {
        val callback = object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                // An AUTO purchase's answer also carries a grade and an end date, which are stored
                // as VIP level and last login. Any other answer is cast to
                // HeartPointPurchaseResult, so a point purchase must be answered with that type.
                if (result is ApiClient.HeartPointAutoPayResult) {
                    app.userInfo.setPoint(result.heartPoint)
                    app.userInfo.setVipLevel(result.grade)
                    app.userInfo.setLastLogin(result.endDate)
                } else {
                    app.userInfo.setPoint((result as ApiClient.HeartPointPurchaseResult).heartPoint)
                }
                // Acknowledging only after the server has stored the purchase leaves a purchase
                // whose registration failed unacknowledged, so the next refreshPurchases sends it
                // again.
                acknowledge(purchase)
                fragment.changeUserPoint()
                callbacks.onPurchasedItemConfirmationQueryFinished(true)
            }

            override fun onError(code: Int, message: String?) {
                // 999: the server has this purchase already; it is still acknowledged.
                if (code == 999) acknowledge(purchase)
                // Every error, 999 included, shows the same long toast, and
                // onPurchasedItemConfirmationQueryFinished is not called on this path.
                Toast.makeText(activity, activity.getString(ResourceIds.app_login_server_error_message), Toast.LENGTH_LONG).show()
            }
        }
        if (purchase.productId.contains("point_")) {
            app.apiClient.requestOneStorePurchase(activity, app.userInfo.userId, purchase.originalJson, purchase.signature, callback)
        } else {
            app.apiClient.requestBoughtOneStoreHeartPointAutoPay(activity, app.userInfo.userId, purchase.originalJson, purchase.signature, callback)
        }
    }

    private fun acknowledge(purchase: PurchaseData) {
        purchaseClient?.acknowledgeAsync(AcknowledgeParams.newBuilder().setPurchaseData(purchase).build()) { result, data ->
            callbacks.onAcknowledgeFinished(data, result)
        }
    }

    fun dispose() {
        // After this every call on the client is skipped, so the object cannot connect again and a
        // new InAppHelper is needed.
        purchaseClient?.endConnection()
        purchaseClient = null
    }
}
