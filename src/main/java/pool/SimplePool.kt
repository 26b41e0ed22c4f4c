/*
 * Fixed-capacity LIFO pool: release pushes onto the top of the array, and acquire pops the last
 * released object, or returns null when the pool is empty.
 */
package pool

import androidx.core.util.Pools.Pool

class SimplePool(maxPoolSize: Int) : Pool<Any> {
    private val items: Array<Any?>
    private var size = 0

    init {
        if (maxPoolSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * Compares by identity, so an equal but distinct object is not treated as already pooled.
     */
    private operator fun contains(o: Any?): Boolean {
        for (i in 0 until size) if (items[i] === o) return true
        return false
    }

    override fun release(instance: Any): Boolean {
        if (instance in this) throw IllegalStateException("Already in the pool!")
        if (size < items.size) {
            items[size] = instance
            ++size
            return true
        }
        // The pool is full, so the instance is not kept.
        return false
    }

    override fun acquire(): Any? {
        var instance: Any? = null
        if (size > 0) {
            instance = items[size - 1]
            // Clears the slot so the pool keeps no reference to the object it hands out.
            items[size - 1] = null
            --size
        }
        return instance
    }
}
