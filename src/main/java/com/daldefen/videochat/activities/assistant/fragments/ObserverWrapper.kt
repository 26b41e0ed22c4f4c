/*
 * Adapts a plain function to a LiveData Observer. Equality and hash follow the wrapped function,
 * so two wrappers of the same function instance compare equal.
 */
package com.daldefen.videochat.activities.assistant.fragments

import androidx.lifecycle.Observer

class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is ObserverWrapper<*>) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
