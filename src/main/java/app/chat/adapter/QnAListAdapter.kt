/*
 * Reuses NoticeAdapter's rows for CenterInfo items: setItems hands the list to updateItems, and
 * textOf gives each row its answer as text.
 */
package app.chat.adapter

import adapters.NoticeAdapter
import app.data.CenterInfo
import app.item.viewmodel.SharedViewModel

/** The Q&A rows: each question with its answer. */
class QnAListAdapter : NoticeAdapter() {
    private var sharedViewModel: SharedViewModel? = null

    fun setSharedViewModel(viewModel: SharedViewModel) {
        sharedViewModel = viewModel
    }

    fun setItems(list: List<CenterInfo>) = updateItems(list)

    override fun textOf(item: CenterInfo) = item.answer
}
