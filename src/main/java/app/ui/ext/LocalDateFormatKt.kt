/*
 * Formats a date with a DateTimeFormatter pattern, building a new formatter on every call.
 */
package app.ui.ext

import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun LocalDate.formatLocalDate(pattern: String): String {
    // Uses the default locale; an invalid pattern throws IllegalArgumentException.
    return format(DateTimeFormatter.ofPattern(pattern))
}
