package app.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.item.viewmodel.SelectionViewModel

/** A list whose rows can be selected for deletion; the selection state lives in [selectionViewModel]. */
abstract class BaseSelectionAdapter<T : Any>(
    val selectionViewModel: SelectionViewModel,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback)
