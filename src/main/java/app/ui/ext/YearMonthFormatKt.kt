/*
 * Formats with a pattern parsed on each call; an invalid pattern throws IllegalArgumentException.
 */
package app.ui.ext

import java.time.YearMonth
import java.time.format.DateTimeFormatter

fun YearMonth.formatYearMonth(pattern: String): String {
    return format(DateTimeFormatter.ofPattern(pattern))
}
