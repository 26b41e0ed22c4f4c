/*
 * Holds the tab titles as one LiveData list, which has no value until the owner sets one.
 */
package app.tab.viewmodel

import androidx.lifecycle.MutableLiveData

/** The tab model that TabLayoutBinding's tab bars bind (TabLayoutBindingImpl): the tab titles. */
class TabViewModel {
    val tabs = MutableLiveData<ArrayList<String>>()
}
