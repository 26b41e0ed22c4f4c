package app.contacts

/** The list model that ContactListBinding's lists bind. */
class ContactListModel
