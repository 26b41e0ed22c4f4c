/*
 * Opens the product page for the given id. Then closes whichever dialog the activity currently
 * stores.
 */
package com.daldefen.videochat.activities.main

class ProductUpdateConfirmCallback(
    private val activity: MainActivity,
    private val productId: String
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        MainActivity.openProductPage(activity, productId)
        val dialog = MainActivity.getDialog(activity)
        dialog.dismiss()
    }
}
