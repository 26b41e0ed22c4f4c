/*
 * Lists the callbacks the ONE store helper uses to report setup, product and purchase queries,
 * acknowledge and consume results, update and login needs, account recovery or activation and
 * errors.
 */
package purchase

import com.gaa.sdk.iap.IapResult
import com.gaa.sdk.iap.PurchaseData
import models.ProductItem

/** What the ONE store helper (billing.InAppHelper) reports to the shop screen. */
interface PurchaseCallbacks {
    fun onServiceAvailableForQueries()
    fun onPurchaseClientSetupFinished()
    fun onPurchasedItemsQueryFinished(items: ArrayList<ProductItem>)
    fun onAvailableItemsForPurchaseQueryFinished(items: ArrayList<ProductItem>)
    fun onPurchasedItemConfirmationQueryFinished(confirmed: Boolean)
    /**
     * iapResult carries the outcome of acknowledging that purchase.
     */
    fun onAcknowledgeFinished(purchaseData: PurchaseData, iapResult: IapResult)
    fun onConsumeFinished(purchaseData: PurchaseData, iapResult: IapResult)
    /**
     * Called when the store's client must be updated before billing can go on.
     */
    fun onNeedUpdate()
    fun onNeedLogin()
    fun onError(errorMessage: String?)
    fun onRecoverAccountSuccessful(success: Boolean)
    fun onActivateAccountSuccessful(success: Boolean)
}
