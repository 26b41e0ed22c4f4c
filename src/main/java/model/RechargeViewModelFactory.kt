/*
 * Builds the RechargeViewModel for the given UserInfo, whichever class is requested, so it must be
 * requested as RechargeViewModel.
 */
package model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.UserInfo
import app.model.RechargeViewModel

/** Makes the rating screen's RechargeViewModel for the peer of the call. */
class RechargeViewModelFactory(private val userInfo: UserInfo) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RechargeViewModel(userInfo) as T
}
