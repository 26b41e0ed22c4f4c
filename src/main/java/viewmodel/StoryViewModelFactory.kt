/*
 * Ignores modelClass and always returns a new PlayerController with the shown user and the reader,
 * so it must only be asked for a PlayerController or the unchecked cast fails where the result is
 * used.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.UserInfo

/** Builds the story page's PlayerController for the shown user and the reader. */
class StoryViewModelFactory(private val userInfo: UserInfo, private val reader: UserInfo) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PlayerController(userInfo, reader) as T
}
