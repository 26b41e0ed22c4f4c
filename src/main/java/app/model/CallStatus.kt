package app.model

/** A scheduled call's status as the scheduling summary shows it (by its text). */
class CallStatus(private val text: String) {
    override fun toString() = text
}
