/*
 * Formats, compares and describes timestamps for display, with formats taken from string resources
 * through getSimpleDateFormat. getDate, getAgo and isTimestampEqual take seconds and multiply by
 * 1000, while isToday, getFeatureNonActivableString and the TTL helpers work in milliseconds.
 * getDate and isTimestampEqual swallow exceptions, returning null or false.
 */
package com.zenneto.helper

import android.content.Context
import com.zenneto.AumApp
import com.zenneto.R
import org.joda.time.Period
import org.joda.time.PeriodType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimestampHelper {

    /*
        Get simple date format from a date format string resource
     */

    fun getSimpleDateFormat(dateFormat: Int, utc: Boolean = false): SimpleDateFormat {
        val context = AumApp.context
        // UTC formats use the default locale, others the first locale of the app configuration.
        val simpleDateFormat = SimpleDateFormat(context.getString(dateFormat), if (utc) Locale.getDefault() else getCurrentLocale(context))
        if (utc)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat
    }

    fun getDateFormatFromApi(dateString: String): Date? {
        // Uses an English locale so month and day names parse whatever the device language; a bad
        // string throws ParseException to the caller.
        val parseFormat = SimpleDateFormat(AumApp.context.getString(R.string.timestamp_last_modified_http_header), Locale.ENGLISH)
        return parseFormat.parse(dateString)
    }

    fun getDate(timestamp: Long, dateFormat: Int, utc: Boolean = false): String? {
        return try {
            getSimpleDateFormat(dateFormat, utc).format(Date(timestamp * 1000))
        } catch (exception: Exception) {
            null
        }
    }

    fun getAgo(timestamp: Long): String {

        // A past timestamp gives a positive period; a future one makes every field non-positive,
        // which falls through to the "1 minute" case.
        val periodOfAge = Period(timestamp * 1000, System.currentTimeMillis(), PeriodType.yearMonthDayTime())

        val years = periodOfAge.years
        val months = periodOfAge.months
        // This period type has no weeks field, so weeks come from days: 10 days gives 1 week.
        val weeks = periodOfAge.days / 7
        val days = periodOfAge.days
        val hours = periodOfAge.hours
        val minutes = periodOfAge.minutes

        // Only the coarsest non-zero unit is shown, so 1 month and 20 days reads "1 month".
        return when {
            years > 0 -> {
                "$years ${AumApp.getQuantityString(R.plurals.year, years)}"
            }
            months > 0 -> {
                "$months ${AumApp.getQuantityString(R.plurals.month, months)}"
            }
            weeks > 0 -> {
                "$weeks ${AumApp.getQuantityString(R.plurals.week, weeks)}"
            }
            days > 0 -> {
                "$days ${AumApp.getQuantityString(R.plurals.day, days)}"
            }
            hours > 0 -> {
                "$hours ${AumApp.getQuantityString(R.plurals.hour, hours)}"
            }
            minutes > 0 -> {
                "$minutes ${AumApp.getQuantityString(R.plurals.minute, minutes)}"
            }
            else -> "1 ${AumApp.getQuantityString(R.plurals.minute, 1)}"
        }
    }

    fun getCurrentLocale(context: Context): Locale = context.resources.configuration.locales.get(0)

    /*
        Compare timestamp depending of date format (ex: year, ...)
     */

    fun isTimestampEqual(dateFormat: Int, timestamp1: Long, timestamp2: Long? = null): Boolean {
        return try {
            val simpleDateFormat = getSimpleDateFormat(dateFormat)
            // With no second timestamp the first is compared with now, and equality holds when
            // both format to the same text, e.g. the same year under a year format.
            simpleDateFormat.format(Date(timestamp1 * 1000)) == simpleDateFormat.format(Date(timestamp2?.times(1000)
                    ?: System.currentTimeMillis()))
        } catch (exception: Exception) {
            false
        }
    }

    /*
        If a given timestamp is expired or not. TTL is in milli seconds.
     */

    fun isTimestampExpired(timestamp: Long?, ttl: Long): Boolean
            = (System.currentTimeMillis() - (timestamp ?: 0)) > ttl

    /**
     * Despite its name, ttl is an instant in milliseconds, compared with now by day format.
     */
    fun isToday(ttl: Long): Boolean =
            getDate(System.currentTimeMillis() / 1000, R.string.timestamp_day_format) == getDate(ttl / 1000, R.string.timestamp_day_format)

    fun getFeatureNonActivableString(ttl: Long, nextAt: Long, ttlBaseString: Int): String {
        return when {
            // A non-positive ttl gives the error text whatever nextAt is.
            ttl <= 0 -> AumApp.getString(R.string.error)
            // Neither today nor tomorrow (a day is 86400000 ms)
            !isToday(nextAt) && !isToday(nextAt - 86400000L) -> AumApp.getString(ttlBaseString, AumApp.getString(R.string.ttl_other_day, getDate(nextAt / 1000, R.string.timestamp_day_format)))
            // Only reached for today or tomorrow; today shows the hour, anything else says
            // tomorrow.
            isToday(nextAt) -> AumApp.getString(ttlBaseString, AumApp.getString(R.string.ttl_today, getDate(nextAt / 1000, R.string.timestamp_hour_format)))
            else -> AumApp.getString(ttlBaseString, AumApp.getString(R.string.ttl_tomorrow))
        }
    }

    /**
     * 125000 ms gives 125 s and "2:05"; seconds are padded to two digits, minutes are not.
     */
    fun getMinutesAndSeconds(milliseconds: Int): String {
        val seconds = milliseconds / 1000L
        val minutes = seconds / 60
        val seconds2 = seconds % 60

        return "$minutes:${if (seconds2 < 10) { "0$seconds2" } else seconds2}"
    }

    fun getHourOrMinutesFromSecondTtl(seconds: Long?): String = getHourOrMinutesFromMilliSecondTtl(seconds?.times(1000))

    /**
     * Whole hours print as hours, any other span as total minutes: 5400000 ms gives "90 minutes",
     * 7200000 ms gives "2 hours" and 0 gives "0 hours". Null gives "".
     */
    fun getHourOrMinutesFromMilliSecondTtl(milliseconds: Long?): String {
        return if (milliseconds != null) {
            val minutes = milliseconds / 60000

            if (minutes % 60 != 0L) {
                "$minutes " + AumApp.getQuantityString(R.plurals.minute, minutes.toInt())
            } else {
                val hours = (minutes / 60).toInt()
                "$hours " + AumApp.getQuantityString(R.plurals.hour, hours)
            }
        } else ""
    }
}
