/*
 * Supplies a new empty MutableLiveData on each invocation, for use with lazy.
 */
package app.model

import androidx.lifecycle.MutableLiveData

internal object EventLiveDataFactory :
    (() -> MutableLiveData<Any?>) {
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData()

    }
}
