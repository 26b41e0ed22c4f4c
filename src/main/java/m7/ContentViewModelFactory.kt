/*
 * Builds a ProfileViewModel for the content, whatever class is asked for, so it must be requested
 * as that class.
 */
package m7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.linphone.core.Content

class ContentViewModelFactory(private val content: Content) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(content) as T
}
