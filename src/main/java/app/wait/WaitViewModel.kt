/*
 * The class is open so other screens can extend it; title has no value until set, and enabled
 * starts false.
 */
package app.wait

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen that shows a text once it is ready: [title] is the text, [enabled] is true while it loads. */
open class WaitViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val enabled = MutableLiveData(false)
}
