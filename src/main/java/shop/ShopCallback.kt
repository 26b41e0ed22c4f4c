package shop

/** The callback a RecyclerListBinding3 stores; no view of the binding reads it. */
interface ShopCallback
