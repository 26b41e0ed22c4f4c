/*
 * Lists the callbacks the billing manager uses to report readiness, the products found, purchase
 * confirmation and errors.
 */
package listener

import models.ProductItem

/**
 * What the Play billing manager (billing.InAppBillingManager) reports to the shop screen.
 */
interface PurchaseListener {
    fun onServiceAvailableForQueries()
    fun onAvailableItemsForPurchaseQueryFinished(items: ArrayList<ProductItem>)
    fun onPurchasedItemConfirmationQueryFinished(itemPurchased: Boolean)
    fun onError(message: String?)
}
