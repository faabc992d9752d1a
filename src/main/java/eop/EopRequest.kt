package eop

import analytics.EventTracker

/**
 * One tracking event, sent through the event tracker.
 */
fun interface EopRequest {
    fun sendTo(tracker: EventTracker)
}
