/*
 * Lists help-centre entries in the platform's two-line row layout. updateItems swaps in a copy of
 * the list and redraws every row. onBindViewHolder then puts the entry's question on the first
 * line and textOf on the second, which subclasses override to show another field.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.CenterInfo

/** The notice rows of the help centre: title and text of each entry. */
open class NoticeAdapter : RecyclerView.Adapter<NoticeAdapter.ViewHolder>() {
    private var items: List<CenterInfo> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)!!
        val text: TextView = view.findViewById(android.R.id.text2)!!
    }

    fun updateItems(list: List<CenterInfo>) {
        // toList makes a copy, so later changes to the caller's list do not reach the rows until
        // the next updateItems.
        items = list.toList()
        notifyDataSetChanged()
    }

    /** The second line of a row. */
    protected open fun textOf(item: CenterInfo) = item.content

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].question
        holder.text.text = textOf(items[position])
    }

    override fun getItemCount() = items.size
}
