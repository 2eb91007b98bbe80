/*
 * Computes target instants relative to a Joda DateTime and returns the whole seconds left until
 * them, measured against the current system clock.
 */
package com.talravan.extension

import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

object DateTimeExtension {
    fun DateTime.getRemainingAimedDateTimeInSeconds(
        plusMonths: Int = 0,
        plusDays: Int = 0,
        aimingHours: Int = 0,
        aimingMinutes: Int = 0,
    ) = getRemainingTime(getAimingDateInMillis(plusMonths, plusDays, aimingHours, aimingMinutes))

    /**
     * Shifts by months and days, then clears the hour and minute while keeping seconds and
     * milliseconds, and adds the aimed time. For example, 14:35:20 with plusDays=1 and
     * aimingHours=9 gives 09:00:20 the next day.
     */
    fun DateTime.getAimingDateInMillis(
        plusMonths: Int = 0,
        plusDays: Int = 0,
        aimingHours: Int = 0,
        aimingMinutes: Int = 0,
    ) = this.plusMonths(plusMonths)
        .plusDays(plusDays)
        .minusMinutes(this.minuteOfHour)
        .minusHours(this.hourOfDay)
        .plusHours(aimingHours)
        .plusMinutes(aimingMinutes)
        .millis

    fun DateTime.futureMillisWithSecondsAdded(plusSeconds: Int) = this.plusSeconds(plusSeconds).millis

    /**
     * Returns 0 for past or present targets, so the result is never negative. Seconds are
     * truncated, so 1999 ms left yields 1.
     */
    fun getRemainingTime(aimingDateTime: Long) =
        when {
            aimingDateTime > System.currentTimeMillis() -> {
                TimeUnit.MILLISECONDS
                    .toSeconds(aimingDateTime - System.currentTimeMillis())
                    .toInt()
            }

            else -> {
                0
            }
        }
}
