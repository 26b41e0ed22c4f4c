package app.contact

/** The contact status a RelativeLayoutBinding holds; the binding reads nothing of it. */
class ContactStatus
