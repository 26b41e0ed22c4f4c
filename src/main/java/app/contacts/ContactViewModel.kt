package app.contacts

/** The contact model that MarqueeRowBinding's rows bind. */
class ContactViewModel
