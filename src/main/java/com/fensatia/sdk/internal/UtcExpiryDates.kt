/*
 * Supplies dates computed on UTC calendars. valueOf gives the current moment, and AppMultifactor
 * gives the moment six months after a given millisecond timestamp. Both methods obtain their
 * calendar from utcCalendar.
 */
package com.fensatia.sdk.internal

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class UtcExpiryDates : getApplicationWindowToken {

    companion object {
        private var tickA = 1
        private var tickB = 0

        init {
            val i = tickA + 69
            tickB = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    override fun valueOf(): Date {
        val i = tickB + 87
        tickA = i % 128
        if (i % 2 == 0) {
            utcCalendar().time
            throw NullPointerException()
        }
        return utcCalendar().time
    }

    // Six months after the given timestamp, in UTC.
    override fun AppMultifactor(expiry: addListener): Date {
        val i = tickA + 1
        tickB = i % 128

        val instance2 = utcCalendar()

        // getNameValues is read as milliseconds since the epoch and replaces the calendar's
        // current time.
        instance2.timeInMillis = expiry.getNameValues
        // Calendar clamps the result to the last day of the month, so 31 August plus six months
        // becomes 28 February, or 29 February in a leap year.
        instance2.add(Calendar.MONTH, 6)
        val time = instance2.time

        val i3 = tickA + 109
        tickB = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return time
    }

    private fun utcCalendar(): Calendar {
        val i = tickA + 99
        tickB = i % 128
        // Each call builds a new calendar set to the current time, so callers never share or
        // change a common instance.
        val instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val i3 = tickB + 29
        tickA = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return instance
    }
}
