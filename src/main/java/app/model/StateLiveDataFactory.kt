/*
 * Returns a new empty MutableLiveData on each call; RechargeViewModel lazily builds its event
 * stream from it.
 */
package app.model

import androidx.lifecycle.MutableLiveData

internal object StateLiveDataFactory : (() -> MutableLiveData<Any?>) {
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData()
    }
}
