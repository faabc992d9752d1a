/*
 * These are string resource ids, not the patterns themselves, so callers must resolve them through
 * resources before formatting.
 */
package app.activity

import com.m3.webinar.R

/**
 * DATE_FORMAT and DATE_TIME_FORMAT are DateTimeFormatter patterns (a date, a date and time);
 * DATE_RANGE joins two formatted ends.
 */
object ItemStrings {
    val DATE_FORMAT = R.string.format_date
    val DATE_RANGE = R.string.format_time_range
    val DATE_TIME_FORMAT = R.string.format_date_time
}
