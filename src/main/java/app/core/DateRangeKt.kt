/*
 * Names a Timestamp pair's ends start and end; isInRange accepts start but excludes end.
 */
package app.core

import java.time.ZonedDateTime

typealias Timestamp = ZonedDateTime

typealias DateRange = Pair<Timestamp, Timestamp>

fun DateRange.isInRange(t: Timestamp): Boolean = start <= t && t < end

val DateRange.start: Timestamp
    get() = first

val DateRange.end: Timestamp
    get() = second
