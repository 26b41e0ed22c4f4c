/*
 * Starts at offset 0 with more pages expected; both values are LiveData so the list can observe
 * them.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The purchase history's paging state: rows loaded so far (the next request's offset) and whether the last page came. */
class PurchaseHistoryViewModel : ViewModel() {
    val totalCount = MutableLiveData(0)
    val endReached = MutableLiveData(false)
}
