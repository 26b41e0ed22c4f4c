package app.data

/** The points of a finished call shown on the rating screen (ApiClient getAddCallPoint). */
data class RechargeItem(
    var price: Int = 0,
    var amount: Int = 0,
    var bonus: Int = 0
)
