package eop

import analytics.EventTracker

/**
 * The older view models' name for the event tracker they send their requests through.
 */
typealias EopRepository = EventTracker

fun EopRepository.send(eopRequest: EopRequest) = eopRequest.sendTo(this)
