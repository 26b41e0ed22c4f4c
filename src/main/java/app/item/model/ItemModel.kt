package app.item.model

/** The model a CheckableItemBinding holds; the binding reads nothing of it. */
class ItemModel
