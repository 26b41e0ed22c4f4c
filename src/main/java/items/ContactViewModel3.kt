package items

/** The contact model that ItemBaseBinding's rows bind. */
class ContactViewModel3
