/*
 * Single-choice list of PickerItem labels with its own selection LiveData. It copies the caller's
 * index once and marks the matching row checked. On a tap it moves the selection and rebinds the
 * old and new rows, and the caller reads the result through selectedIndex().
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.PickerItem

/**
 * The single-choice list of PickerFragment: it starts at the caller's selection and keeps its own,
 * which the dialog reads on confirm.
 */
class ItemPickerAdapter(selectItem: MutableLiveData<Int>, type: Int) :
    ListAdapter<PickerItem, ItemPickerAdapter.Holder>(Diff) {

    /**
     * Copied once, or -1 when the caller had no value; later changes on either side are not
     * synced.
     */
    private val selection = MutableLiveData(selectItem.value ?: -1)

    fun selectedIndex(): MutableLiveData<Int> = selection

    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.text = getItem(position).label
        holder.view.isChecked = position == selection.value
        holder.view.setOnClickListener {
            val previous = selection.value!!
            // Uses bindingAdapterPosition rather than the bound position, which may be stale after
            // the list changes. With row 2 selected, tapping row 5 sets 5 and rebinds rows 2 and
            // 5.
            selection.value = holder.bindingAdapterPosition
            // -1 means nothing was selected, so there is no old row to rebind.
            if (previous > -1) notifyItemChanged(previous)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    private object Diff : DiffUtil.ItemCallback<PickerItem>() {
        /**
         * Rows match by label, so DiffUtil treats two items with the same label as one item.
         */
        override fun areItemsTheSame(oldItem: PickerItem, newItem: PickerItem) = oldItem.label == newItem.label
        override fun areContentsTheSame(oldItem: PickerItem, newItem: PickerItem) = oldItem == newItem
    }
}
