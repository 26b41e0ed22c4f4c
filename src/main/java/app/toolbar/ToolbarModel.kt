/*
 * Holds the toolbar's visibility flag and three item lists as LiveData; nothing here fills them,
 * and each ArrayList<Any> accepts items of any type.
 */
package app.toolbar

import androidx.lifecycle.MutableLiveData

/** The action button model that AbstractToolbarBinding's toolbars bind (ItemsPanelBinding): whether it shows and its three item rows. */
class ToolbarModel {
    val visibleFlag = MutableLiveData<Boolean>()
    val secondItems = MutableLiveData<ArrayList<Any>>()
    val thirdItems = MutableLiveData<ArrayList<Any>>()
    val fourthItems = MutableLiveData<ArrayList<Any>>()
}
