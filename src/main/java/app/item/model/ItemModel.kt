/*
 * Checkable row state: the title as LiveData, and two plain flags that start false and are read
 * when the row binds.
 */
package app.item.model

import androidx.lifecycle.MutableLiveData

/** The model a CheckableItemBinding holds: a checkable row's title and whether it is highlighted or active (CheckableItemBinding2). */
class ItemModel {
    val title = MutableLiveData<String>()
    var isHighlighted = false
    var isActive = false
}
