/*
 * Formats a room's last-update time as the clock time for today and as the date on other days; the
 * today test is handed to CurrencyFormatterHolder's shared instance.
 */
package utils

import app.adapters.CurrencyFormatterHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StringUtil {
    /** Time of a room's last update: the hour today, the date on other days; [inSeconds] for linphone times. */
    fun formatLastUpdate(time: Long, inSeconds: Boolean): String {
        // Seconds become milliseconds for Date, e.g. 90 gives 90000. isToday still gets the raw
        // time together with the flag.
        val millis = if (inSeconds) time * 1000 else time
        return SimpleDateFormat(if (isToday(time, inSeconds)) "HH:mm" else "yyyy/MM/dd", Locale.getDefault()).format(Date(millis))
    }

    // whether a time (of the check-in, FormatUtil.isValidUser) falls on today
    fun isToday(time: Long, inSeconds: Boolean): Boolean = CurrencyFormatterHolder.instance.isToday(time, inSeconds)
}
