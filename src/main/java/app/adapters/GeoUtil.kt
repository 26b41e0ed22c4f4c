package app.adapters

import android.location.Location
import app.data.UserInfo

/** Profile math of FormatUtil: distance between users, rating average, country label. */
object GeoUtil {
    /** Metres between two points. */
    fun calculateDistance(lat1: Float, lng1: Float, lat2: Float, lng2: Float): Double {
        val result = FloatArray(1)
        Location.distanceBetween(lat1.toDouble(), lng1.toDouble(), lat2.toDouble(), lng2.toDouble(), result)
        return result[0].toDouble()
    }

    /** The user's average call rating. */
    fun calculateScore(user: UserInfo): Float =
        if (user.ratingCount > 0) user.rating.toFloat() / user.ratingCount else 0f

    /** The user's country. */
    fun getLabel(user: UserInfo): String = user.nationalName ?: ""
}
