/*
 * Formats with a pattern parsed on each call, keeping the value's own zone; a bad pattern throws
 * IllegalArgumentException.
 */
package app.ui.ext

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun ZonedDateTime.formatZonedDateTime(pattern: String): String {
    return format(DateTimeFormatter.ofPattern(pattern))
}
