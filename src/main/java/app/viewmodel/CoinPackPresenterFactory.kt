/*
 * create ignores modelClass and always returns a CoinPackPresenter whose MediatorLiveData already
 * holds the user. Because the cast is unchecked, asking for any other class fails only where the
 * result is used.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.UserInfo

/** Makes the gift dialog's CoinPackPresenter for the user the gift goes to. */
class CoinPackPresenterFactory(private val userInfo: UserInfo) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CoinPackPresenter(MediatorLiveData<UserInfo>().apply { value = userInfo }) as T
}
