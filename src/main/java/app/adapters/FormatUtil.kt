/*
 * Turns profile and wallet values into display strings: grouped counts, one-decimal ratios, ages,
 * distances, scores and labels. One private Formatter holds the logic, and each @JvmStatic method
 * of the object forwards to it, so Java callers can use them as static methods. The money, coin,
 * point and distance formatters read the current user's multipliers, exchange rate and location
 * through the application instance captured when the object initializes. Age, distance, score and
 * label values come from GeoUtil.
 */
package app.adapters

import app.data.UserInfo
import com.daldefen.videochat.AppApplication
import java.text.DecimalFormat
import utils.StringUtil
import kotlin.math.round
import kotlin.math.roundToInt

object FormatUtil {
    private val formatter = Formatter()

    private val tag: String = formatter::class.java.simpleName
    /**
     * Read once at object initialization. getApp returns this instance, and each call reads
     * userInfo afresh, so later changes to that property are seen.
     */
    private val appInstance: AppApplication = AppApplication.instance.context.applicationContext as AppApplication

    private class Formatter {

        fun formatNumber(value: Int?): String =
            DecimalFormat("#,###").format(value ?: 0)

        /**
         * Rounds to one decimal place: 7 and 3 give 2.333, then 23.33, then 23, then "2.3". A null
         * argument throws through !!.
         */
        fun formatAverage(value: Int?, divisor: Int?): String =
            ((value!!.toDouble() / divisor!! * 10).roundToInt() / 10.0f).toString()

        fun formatDuration(userInfo: UserInfo?): String {
            // Birth is expected as year-month-day joined by "-". A missing user or birth, or a value
            // without "-", gives "".
            if (userInfo != null && userInfo.birth?.contains("-") == true) {
                val parts = userInfo.birth!!.split("-")
                // "1990-05-20" splits into 1990, 5 and 20. A birth with fewer than three parts or
                // with non-numeric parts throws here.
                val years = GeoUtil.calculateAge(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
                return years.toString()
            }
            return ""
        }

        fun formatMoney(value: Int): String {
            // Sex 0 takes the point multiplier and any other value takes the coin multiplier. The
            // exchange rate then scales the result, so 1,000 × 2 × 3 shows as "6,000".
            val multiplier = if (getApp().userInfo.sex == 0) {
                getApp().userInfo.pointMultiplication 
            } else {
                getApp().userInfo.coinMultiplication
            }
            return DecimalFormat("#,###").format(
                value * multiplier * getApp().userInfo.exchangeRate
            )
        }

        fun formatDistance(userInfo: UserInfo?): String {
            // Exact 0,0 coordinates count as an unknown location.
            if (userInfo == null || (userInfo.latitude == 0f && userInfo.longitude == 0f)) {
                return "?km"
            }
            val distance = GeoUtil.calculateDistance(
                userInfo.latitude,
                userInfo.longitude,
                getApp().userInfo.latitude,
                getApp().userInfo.longitude
            ) / 1000 // Convert to km
            // One decimal place: 12.345 becomes 123.45, rounds to 123, and shows as "12.3Km".
            // String.format uses the default locale, so the separator may be a comma.
            return String.format("%.1fKm", round(distance * 10) / 10)
        }

        fun formatScore(userInfo: UserInfo?): String =
            if (userInfo != null) GeoUtil.calculateScore(userInfo).toString() else "0.0"

        fun formatRating(userInfo: UserInfo?): String {
            // A null user or a dailyLimit of zero or less gives "0.0". Otherwise pointCap 45 with
            // dailyLimit 10 gives "4.5".
            val score = if (userInfo != null && userInfo.dailyLimit > 0) {
                val ratio = userInfo.pointCap.toDouble() / userInfo.dailyLimit
                (ratio * 10).roundToInt() / 10.0
            } else {
                0.0
            }
            return score.toString()
        }

        fun formatLabel(userInfo: UserInfo?): String =
            if (userInfo != null) GeoUtil.getLabel(userInfo) else ""

        /**
         * Any URL containing the text "null" counts as empty, even one such as ".../null.png".
         */
        fun isEmptyUrl(url: String): Boolean =
            url.contains("null") || url == ""

        fun isValidUser(mUserInfo: UserInfo): Boolean =
            StringUtil.isToday(mUserInfo.checkInTime, true)

        // the line under a profile's nickname: the age and the place, as far as they are known
        fun formatSummary(userInfo: UserInfo?): String =
            listOf(formatDuration(userInfo), formatLabel(userInfo)).filter { it.isNotEmpty() }.joinToString(" · ")

        /**
         * Unlike formatMoney, the exchange rate is not applied.
         */
        fun formatCoins(value: Int): String =
            DecimalFormat("#,###").format(value * getApp().userInfo.coinMultiplication)

        fun formatPoints(value: Int): String =
            DecimalFormat("#,###").format(value * getApp().userInfo.pointMultiplication)
    }

    @JvmStatic
    fun getApp(): AppApplication = appInstance

    /**
     * Each wrapper below only forwards to the matching Formatter method, so behaviour changes
     * belong there.
     */
    @JvmStatic
    fun formatNumber(value: Int?): String = formatter.formatNumber(value)

    @JvmStatic
    fun formatAverage(value: Int?, divisor: Int?): String = formatter.formatAverage(value, divisor)

    @JvmStatic
    fun formatDuration(userInfo: UserInfo?): String = formatter.formatDuration(userInfo)

    @JvmStatic
    fun formatMoney(value: Int): String = formatter.formatMoney(value)

    @JvmStatic
    fun formatDistance(userInfo: UserInfo?): String = formatter.formatDistance(userInfo)

    @JvmStatic
    fun formatScore(userInfo: UserInfo?): String = formatter.formatScore(userInfo)

    @JvmStatic
    fun formatRating(userInfo: UserInfo?): String = formatter.formatRating(userInfo)

    @JvmStatic
    fun formatLabel(userInfo: UserInfo?): String = formatter.formatLabel(userInfo)

    @JvmStatic
    fun isEmptyUrl(url: String): Boolean = formatter.isEmptyUrl(url)

    @JvmStatic
    fun isValidUser(mUserInfo: UserInfo): Boolean = formatter.isValidUser(mUserInfo)

    @JvmStatic
    fun formatSummary(userInfo: UserInfo?): String = formatter.formatSummary(userInfo)

    @JvmStatic
    fun formatCoins(value: Int): String = formatter.formatCoins(value)

    @JvmStatic
    fun formatPoints(value: Int): String = formatter.formatPoints(value)
}
