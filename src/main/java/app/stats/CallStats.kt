package app.stats

/** A call's statistics as the call screen shows them. */
class CallStats(
    val codecId: Int,
    val firstStat: Int,
    val secondStat: Int,
    val displayMode: Int,
    val summary: String
)
