/*
 * Adapts a plain function into a LiveData Observer that forwards each changed value to that
 * function.
 */
package com.daldefen.videochat.activities.main.chat.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two observers are equal when both are function adapters wrapping an equal function, and
     * hashCode uses the same delegate. Two wrappers around one lambda therefore count as one
     * observer in equality-based lookups.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
