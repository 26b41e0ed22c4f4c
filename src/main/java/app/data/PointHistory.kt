package app.data

/** A row of the point, coin or purchase history (ApiClient getPointList/getCashList/getPurchaseHistory). */
data class PointHistory(
    var id: Int = 0,
    var regDate: Long = 0,
    var type: Int = 0,
    var nickname: String? = "",
    var points: Int = 0,
    var total: Int = 0,
    var kind: Int = 0
)
