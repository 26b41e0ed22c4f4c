package app.list

/** The item an ImageTextBinding holds; the binding reads nothing of it. */
class ImageTextItem
