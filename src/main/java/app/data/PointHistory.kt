package app.data

/** A row of the point, coin or purchase history (ApiClient getPointList/getCashList/getPurchaseHistory). */
data class PointHistory(
    var regDate: Long = 0,
    var status: Int = 0,
    var nickname: String? = "",
    var point: Int = 0,
    var total: Int = 0,
    var historyType: Int = 0
)

/** PointHistoryFragment's name for the same history row. */
typealias HistoryInfo = PointHistory
