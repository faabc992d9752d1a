/*
 * Compares calendar days using each value's own zone without converting between zones, and
 * converts a value to epoch milliseconds.
 */
package app.util

import java.time.ZonedDateTime

fun ZonedDateTime.isSameDay(t: ZonedDateTime): Boolean =
    year == t.year && month == t.month && dayOfYear == t.dayOfYear

fun ZonedDateTime.toEpochMillis(): Long = toInstant().toEpochMilli()
