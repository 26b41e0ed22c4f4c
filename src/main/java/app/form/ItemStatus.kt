package app.form

/** A form item's status: the string resource that tells it. */
class ItemStatus(val textRes: Int)
