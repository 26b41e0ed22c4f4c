/*
 * Holds one observable list of icon resource ids, unset until one is assigned.
 */
package app.chat

import androidx.lifecycle.MutableLiveData

/** The icons a row of actions shows (ImageActionBinding on SimpleItemBinding): their drawable ids. */
class ActionPresenter {
    val iconResources = MutableLiveData<ArrayList<Int>>()
}
