package utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object StringUtil {
    /** Time of a room's last update: the hour today, the date on other days; [inSeconds] for linphone times. */
    fun formatLastUpdate(time: Long, inSeconds: Boolean): String {
        val millis = if (inSeconds) time * 1000 else time
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
        return SimpleDateFormat(if (today) "HH:mm" else "yyyy/MM/dd", Locale.getDefault()).format(Date(millis))
    }

    // signin2: whether a time (of the check-in, FormatUtil.isValidUser) falls on today
    fun isToday(time: Long, inSeconds: Boolean): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = if (inSeconds) time * 1000 else time }
        val now = Calendar.getInstance()
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }
}
