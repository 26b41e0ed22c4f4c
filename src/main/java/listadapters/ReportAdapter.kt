/*
 * Lists the report reasons as single-choice rows. The checked row is the one whose position equals
 * the view model's reportTargetId. A tap writes the tapped position there and redraws every row,
 * so the previous check clears. DiffUtil compares reasons by text.
 */
package listadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import settings.SettingsViewModel

/** The report reasons of the report dialog; a tap picks the reason in the view model. */
class ReportAdapter(private val viewModel: SettingsViewModel) :
    ListAdapter<String, ReportAdapter.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
        /**
         * Two reasons with the same text count as one item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {

    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.text = getItem(position)
        /**
         * Before any pick reportTargetId is null, so no row is checked.
         */
        holder.view.isChecked = viewModel.reportTargetId.value == position
        holder.view.setOnClickListener {
            // Read at tap time, so the position is current. NO_POSITION (-1) would leave no row
            // checked.
            viewModel.reportTargetId.value = holder.bindingAdapterPosition
            // Rebinds all rows, so both the old and the new row redraw.
            notifyDataSetChanged()
        }
    }
}
