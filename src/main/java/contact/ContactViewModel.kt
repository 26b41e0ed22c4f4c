package contact

/** The contact model that ProfileCardBindingBase's cards bind. */
class ContactViewModel
