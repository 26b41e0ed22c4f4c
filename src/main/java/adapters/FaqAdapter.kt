/*
 * Shows FAQ entries in the notice rows, with the question on the first line and, by overriding
 * textOf, the answer on the second.
 */
package adapters

import app.data.CenterInfo
import app.item.viewmodel.SharedViewModel

/** The FAQ rows: each question with its answer. */
class FaqAdapter : NoticeAdapter() {
    private var sharedViewModel: SharedViewModel? = null

    fun setSharedViewModel(viewModel: SharedViewModel) {
        sharedViewModel = viewModel
    }

    override fun textOf(item: CenterInfo) = item.answer
}
