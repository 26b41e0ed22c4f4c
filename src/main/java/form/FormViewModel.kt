/*
 * Holds a form's status and a label that is observed through LiveData.
 */
package form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.form.ItemStatus

/** A form's count and label (CountBadgeBinding on BaseFormBinding). */
class FormViewModel : ViewModel() {
    var status: ItemStatus? = null
    val label = MutableLiveData<String>()
}
