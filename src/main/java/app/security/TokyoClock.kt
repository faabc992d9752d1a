/*
 * Supplies the current time as a ZonedDateTime in the Asia/Tokyo zone.
 */
package app.security

import app.core.Clock
import java.time.ZoneId
import java.time.ZonedDateTime

class TokyoClock : Clock {
    private val zone = ZoneId.of("Asia/Tokyo")
    override fun now(): ZonedDateTime {
        return ZonedDateTime.now(zone)
    }
}
