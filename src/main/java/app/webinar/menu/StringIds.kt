/*
 * Each value is an R.string id, not text; callers resolve it through resources before using it as
 * a pattern.
 */
package app.webinar.menu

import com.m3.webinar.R

/**
 * Strings of the home rows; format_date and format_time are DateTimeFormatter patterns.
 */
object StringIds {
    val format_date = R.string.format_date
    val format_time = R.string.format_time
    val format_time_range = R.string.format_time_range
    val switch_on = R.string.switch_on
    val switch_off = R.string.switch_off
}
