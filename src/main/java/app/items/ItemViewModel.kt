package app.items

/** The event handler that BaseItemBinding holds for its rows. */
class ItemViewModel
