package app.activity

import com.m3.webinar.R

/**
 * TODAY and NO_DATE are DateTimeFormatter patterns (a date, a date and time); DATE_RANGE joins
 * two formatted ends.
 */
object ItemStrings {
    val TODAY = R.string.format_date
    val DATE_RANGE = R.string.format_time_range
    val NO_DATE = R.string.format_date_time
}
