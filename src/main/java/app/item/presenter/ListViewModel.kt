package app.item.presenter

/** The list model that RecyclerListBinding's lists bind. */
class ListViewModel
