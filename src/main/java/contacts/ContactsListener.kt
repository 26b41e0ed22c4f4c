/*
 * A single callback with no arguments, so it signals that something changed but not what.
 */
package contacts

/** Told by ContactsRepository when the contacts of the core change. */
interface ContactsListener {
    fun onContactsChanged()
}
