/*
 * Computes figures shown on profiles from raw user fields and coordinates; age is delegated to
 * AppUtils.
 */
package app.adapters

import android.location.Location
import app.data.UserInfo

/** Profile figures FormatUtil shows: age from a birth date, distance between two places, rating, place. */
object GeoUtil {
    fun calculateAge(year: Int, month: Int, day: Int): Int = AppUtils.calculateAge(year, month, day)

    /** Metres between two points. */
    fun calculateDistance(lat1: Float, lng1: Float, lat2: Float, lng2: Float): Float {
        val result = FloatArray(1)
        // distanceBetween writes the distance in metres into result[0]; the float inputs are
        // widened to double first.
        Location.distanceBetween(lat1.toDouble(), lng1.toDouble(), lat2.toDouble(), lng2.toDouble(), result)
        return result[0]
    }

    /** The user's average call rating. */
    fun calculateScore(userInfo: UserInfo): Double =
        if (userInfo.ratingCount > 0) userInfo.rating.toDouble() / userInfo.ratingCount else 0.0

    /** Where the user is: the city the server knows. */
    fun getLabel(userInfo: UserInfo): String = userInfo.cityName ?: ""
}
