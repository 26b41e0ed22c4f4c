/*
 * Lets a LiveData value be consumed once: the first handle call runs its action, and every later
 * call is ignored.
 */
package app.adapters

/** A one-shot value posted through LiveData: [handle] runs its action only the first time. */
class Event<out T>(private val content: T) {
    private var handled = false

    fun handle(action: (T) -> Unit) {
        if (!handled) {
            handled = true
            action(content)
        }
    }
}
