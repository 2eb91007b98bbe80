package com.talravan.helper

import android.content.Context
import androidx.annotation.StringRes
import com.talravan.App
import com.talravan.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.Period
import org.joda.time.PeriodType

object TimestampHelper {
    /**
     * Returns SimpleDateFormat for a given pattern
     *
     * @param dateFormat The pattern to format to
     * @param utc: If true, API format, default application locale if false
     */
    fun getSimpleDateFormat(@StringRes dateFormat: Int, utc: Boolean = false): SimpleDateFormat {
        val context = App.context
        // API formats use the default locale plus UTC; display formats use the first configured
        // locale in local time.
        return SimpleDateFormat(context.getString(dateFormat), if (utc) Locale.getDefault() else getCurrentLocale(context)).apply {
            if (utc) {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }
    }

    fun getDateFormatFromApi(dateString: String): Date? {
        // Parsed in English so month and day names from the API match whatever the device locale.
        return SimpleDateFormat(App.context.getString(R.string.timestamp_last_modified_http_header), Locale.ENGLISH).parse(dateString)
    }

    fun getDate(timestamp: Long, @StringRes dateFormat: Int, utc: Boolean = false): String? {
        try {
            val sdf = getSimpleDateFormat(dateFormat, utc)
            // Timestamps are in seconds; Date takes milliseconds.
            val date = Date(timestamp * 1000)
            return sdf.format(date)
        } catch (e: Exception) {
        }

        // Any formatting failure gives null.
        return null
    }

    fun getAgo(timestamp: Long): String {
        // Years, months, days and time only, so weeks come from days; e.g. 15 days gives 2 weeks.
        val period = Period(timestamp * 1000, System.currentTimeMillis(), PeriodType.yearMonthDayTime())

        val nbYears = period.years
        val nbMonths = period.months
        val nbWeeks = period.days / 7
        val nbDays = period.days
        val nbHours = period.hours
        val nbMinutes = period.minutes

        return when {
            nbYears > 0 -> nbYears.toString() + " " + App.getQuantityString(R.plurals.year, nbYears)
            nbMonths > 0 -> nbMonths.toString() + " " + App.getQuantityString(R.plurals.month, nbMonths)
            nbWeeks > 0 -> nbWeeks.toString() + " " + App.getQuantityString(R.plurals.week, nbWeeks)
            nbDays > 0 -> nbDays.toString() + " " + App.getQuantityString(R.plurals.day, nbDays)
            nbHours > 0 -> nbHours.toString() + " " + App.getQuantityString(R.plurals.hour, nbHours)
            nbMinutes > 0 -> nbMinutes.toString() + " " + App.getQuantityString(R.plurals.minute, nbMinutes)
            else -> 1.toString() + " " + App.getQuantityString(R.plurals.minute, 1)
        }
    }

    fun getCurrentLocale(context: Context): Locale {
        return context.resources.configuration.locales.get(0)
    }

    /**
     * This function compares 2 dates with the SimpleDateFormat given pattern
     *
     * @param dateFormat    Pattern to display. for example: Pattern to display time "HH:mm"
     * @param timestamp1    Timestamp to compare withs
     * @param timestamp2    Timestamp to compare withs, nullable
     */
    fun isTimestampEqual(@StringRes dateFormat: Int, timestamp1: Long, timestamp2: Long? = null): Boolean {
        try {
            val sdf: DateFormat = getSimpleDateFormat(dateFormat)
            val t1 = sdf.format(Date(timestamp1 * 1000))
            // Without a second timestamp, compares against now.
            val t2 = sdf.format(Date(timestamp2?.let { it * 1000 } ?: System.currentTimeMillis()))
            // Equal when both render the same text, e.g. same day for a day pattern.
            return t1 == t2
        } catch (e: Exception) {
        }

        // Any formatting failure counts as not equal.
        return false
    }

    /**
     * This function return true if current time is more than a time to live
     *
     * @param ttl Expiration time to live
     */
    fun isTimestampExpired(timestamp: Long?, ttl: Long): Boolean {
        // timestamp and ttl are in milliseconds; a null timestamp is treated as 0, so it is
        // expired for any ttl below the current time.
        return (System.currentTimeMillis() - (timestamp ?: 0) > ttl)
    }

    fun isToday(ttl: Long): Boolean {
        // Takes milliseconds, unlike getDate, and compares the formatted day with today.
        return getDate(System.currentTimeMillis() / 1000, R.string.timestamp_day_format).equals(getDate(ttl / 1000, R.string.timestamp_day_format))
    }

    fun getFeatureNonActivableString(ttl: Long, nextAt: Long, @StringRes ttlBaseString: Int): String {
        return when {
            // A non-positive ttl shows the error string.
            ttl <= 0L -> App.getString(R.string.error)
            // Neither today nor tomorrow shows the calendar day.
            !isToday(nextAt) && !isToday(nextAt - TimeUnit.DAYS.toMillis(1L)) -> App.getString(ttlBaseString, App.getString(R.string.ttl_other_day,
                                                                                                                getDate(nextAt / 1000, R.string.timestamp_day_format)))
            isToday(nextAt) -> App.getString(ttlBaseString, App.getString(R.string.ttl_today, getDate(nextAt / 1000, R.string.timestamp_hour_format)))
            else -> App.getString(ttlBaseString, App.getString(R.string.ttl_tomorrow))
        }
    }

    /**
     * @return The total time in String ('1:13')
     * @param milliseconds The total time in ms
     */
    fun getMinutesAndSeconds(milliseconds: Int): String {
        val totalSecs = TimeUnit.MILLISECONDS.toSeconds(milliseconds.toLong())
        val minutes = TimeUnit.SECONDS.toMinutes(totalSecs)
        // E.g. 73000 ms gives 73 s, so "1:13".
        val seconds = totalSecs % 60
        return "$minutes:" + if (seconds < 10) "0$seconds" else seconds
    }

    /**
     * Return a string of the duration as you want to display it
     *
     * @param seconds The duration
     */
    fun getHourOrMinutesFromSecondTtl(seconds: Long?): String {
        return getHourOrMinutesFromMilliSecondTtl(seconds?.let { it * 1000 })
    }

    fun getHourOrMinutesFromMilliSecondTtl(milliseconds: Long?): String {
        milliseconds?.let {
            val diffInMin = milliseconds / 60000
            // Whole hours show as hours, e.g. 7200000 ms gives "2 hours"; 5400000 ms gives "90
            // minutes".
            return if (diffInMin % 60 == 0L) {
                val diffHour = diffInMin / 60
                "${diffHour.toInt()} " + App.getQuantityString(R.plurals.hour, diffHour.toInt())
            } else {
                "$diffInMin " + App.getQuantityString(R.plurals.minute, diffInMin.toInt())
            }
        }

        // Null input gives an empty string.
        return ""
    }
}
