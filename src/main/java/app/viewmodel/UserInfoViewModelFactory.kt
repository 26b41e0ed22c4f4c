/*
 * create ignores modelClass and always returns a UserInfoViewModel whose MediatorLiveData starts
 * with the shown user as its value. Asking for any other class fails only where the result is
 * used.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.UserInfo

/** Builds the profile sheet's UserInfoViewModel around the shown user. */
class UserInfoViewModelFactory(private val mUserInfo: UserInfo) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UserInfoViewModel(MediatorLiveData(mUserInfo)) as T
}
