/*
 * Formats prices, durations, relative times and dates with the device locale. The static methods
 * cover the simple cases. The nested Companion, reached through the instance and formatter fields,
 * compares days and builds date strings from a pattern or from flags. Before any Date is made,
 * millis scales time arguments to milliseconds according to inSeconds, so passing the wrong unit
 * shifts the result by a factor of 1000.
 */
package app.adapters;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Number and date formatting for the shop, point logs, posts and lists. Server times are epoch
 * seconds; where a method takes an {@code inSeconds} flag, false means epoch milliseconds.
 * Written in Java so that Java callers reach {@code Companion} and its {@code formatDate$default}.
 */
public final class CurrencyFormatterHolder {
    /**
     * One shared Companion. formatter refers to the same object, so callers may use either name.
     */
    public static final Companion instance = new Companion();
    public static final Companion formatter = instance;

    private CurrencyFormatterHolder() {
    }

    /** A price in the device's currency. */
    public static String format(int price) {
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(price);
    }

    /** A time in seconds relative to now ("5 minutes ago"). */
    public static String format(Context context, long time) {
        // Seconds are scaled to milliseconds and measured against the current clock. The minute is
        // the smallest unit shown.
        return DateUtils.getRelativeTimeSpanString(time * 1000L, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** A duration in seconds as [h:]mm:ss. */
    public static String formatAmount(int seconds) {
        // For example, 65 gives 01:05 and 3725 gives 1:02:05.
        return DateUtils.formatElapsedTime(seconds);
    }

    public static String formatCount(Context context, long time) {
        // Gives the same relative-time text as format(Context, long); the time is in seconds.
        return format(context, time);
    }

    public static final class Companion {
        private Companion() {
        }

        private static long millis(long time, boolean inSeconds) {
            return inSeconds ? time * 1000L : time;
        }

        /**
         * Moves today's calendar back by the given number of days and compares calendar dates in
         * the default time zone. 0 therefore asks for today and 1 for yesterday, whatever the
         * hour.
         */
        private static boolean isDaysAgo(long time, boolean inSeconds, int days) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_YEAR, -days);
            return sameDay(day.getTime(), new Date(millis(time, inSeconds)));
        }

        private static boolean sameDay(Date first, Date second) {
            Calendar a = Calendar.getInstance();
            a.setTime(first);
            Calendar b = Calendar.getInstance();
            b.setTime(second);
            // Compares year and day of year, not elapsed time. 23:59 and 00:01 of the next day
            // differ, while 00:10 and 23:50 of one date match.
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                    && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
        }

        public boolean isToday(long time, boolean inSeconds) {
            return isDaysAgo(time, inSeconds, 0);
        }

        public boolean isYesterday(long time, boolean inSeconds) {
            return isDaysAgo(time, inSeconds, 1);
        }

        public boolean isSameDay(Date first, Date second) {
            return sameDay(first, second);
        }

        /** Two times in seconds on the same day. */
        public boolean isSameDay(long first, long second) {
            // Both arguments must be seconds; values in milliseconds would be read as dates far in
            // the future.
            return sameDay(new Date(first * 1000L), new Date(second * 1000L));
        }

        /** A time in seconds in the pattern of string resource {@code patternId}. */
        public String formatCount(Context context, long time, int patternId) {
            return formatTitle(context, time, patternId, true);
        }

        public String formatTitle(Context context, long time, int patternId, boolean inSeconds) {
            // Builds a new SimpleDateFormat on each call from the resource's pattern, after
            // scaling the time by inSeconds.
            return new SimpleDateFormat(context.getString(patternId), Locale.getDefault())
                    .format(new Date(millis(time, inSeconds)));
        }

        /** A date with the parts its flags ask for: time of day, date, weekday, year, seconds. */
        public String formatDate(long time, boolean withTime, boolean withDate, boolean withWeekday,
                                 boolean withYear, boolean withSeconds) {
            // Parts are appended as weekday, date, then time, each followed by a space, and trim
            // drops the trailing one. Weekday, date and time without year or seconds give "EEE
            // MM-dd HH:mm". With every flag false the pattern is empty and so is the result.
            StringBuilder pattern = new StringBuilder();
            if (withWeekday) pattern.append("EEE ");
            if (withDate) pattern.append(withYear ? "yyyy-MM-dd " : "MM-dd ");
            if (withTime) pattern.append(withSeconds ? "HH:mm:ss" : "HH:mm");
            return new SimpleDateFormat(pattern.toString().trim(), Locale.getDefault())
                    .format(new Date(time));
        }

        /** Kotlin's default-argument form of {@link #formatDate}: bit n of mask defaults argument n. */
        public static String formatDate$default(Companion companion, long time, boolean withTime,
                                                boolean withDate, boolean withWeekday, boolean withYear,
                                                boolean withSeconds, int mask, Object unused) {
            // Bit 1 stands for time, which has no default. Bits 2 to 32 replace the passed values
            // with the defaults: no time of day, a date, no weekday, no year, no seconds. A call
            // with mask 62 therefore formats with "MM-dd".
            if ((mask & 2) != 0) withTime = false;
            if ((mask & 4) != 0) withDate = true;
            if ((mask & 8) != 0) withWeekday = false;
            if ((mask & 16) != 0) withYear = false;
            if ((mask & 32) != 0) withSeconds = false;
            return companion.formatDate(time, withTime, withDate, withWeekday, withYear, withSeconds);
        }
    }
}
