package app.presenter

/** The presenter a ListItemBinding3 holds; the binding reads nothing of it. */
class ItemPresenter
