/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each changed value to it.
 */
package com.daldefen.videochat.activities.voip.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    public override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Two observers count as equal when the other is both an Observer and a FunctionAdapter
     * wrapping an equal function. A separately created wrapper of the same function therefore
     * matches, and hashCode uses the same delegate so equal wrappers hash alike.
     */
    public override fun equals(other: Any?): Boolean {
        val isEqual: Boolean
        if (other !is Observer<*> || other !is FunctionAdapter) {
            isEqual = false
        } else {
            isEqual = this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return isEqual
    }

    public override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    public override fun onChanged(value: T) {
        this.function.invoke(value)
    }
}
