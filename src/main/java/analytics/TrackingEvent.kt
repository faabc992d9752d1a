package analytics

import app.core.AppInfo
import java.time.ZonedDateTime

/**
 * One event for the event log; the last three fields are the same for every event of the app.
 */
data class TrackingEvent(
    val time: ZonedDateTime,
    val user: String,
    val page: ScreenKey,
    val action: EventAction,
    val contents: String,
    val extraParameters: Map<String, Any>,
    val userAgent: String = AppInfo.userAgent,
    val service: String = "webinar",
    val pageType: String = "app",
)
