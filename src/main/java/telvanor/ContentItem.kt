/*
 * Gives a webinar session the older callers' names and time checks. Ended and upcoming compare the
 * clock's now with the live period's bounds, so at exactly the end time a session already counts
 * as ended, and at exactly the start it is no longer upcoming. Live defers to the item's own
 * period check. The comparators wrap the item's compareByStart and compareByEnd for use with
 * sortedWith.
 */
package telvanor

import app.core.Clock
import app.core.end
import app.core.start
import app.telvanor.TelvanorItem
import media.MediaSource
import media.MediaType

/** The old pickup view model's name for a webinar session. */
typealias ContentItem = TelvanorItem

/** The live has ended. */
fun ContentItem.isEnded(clock: Clock): Boolean = clock.now() >= liveDatePeriod.end

/** The live is on now. */
fun ContentItem.isLive(clock: Clock): Boolean = isInLivePeriod(clock)

/** The live has not started yet. */
fun ContentItem.isUpcoming(clock: Clock): Boolean = clock.now() < liveDatePeriod.start

/** A copy whose detail page carries the screen and stream it is opened for. */
fun ContentItem.withMedia(type: MediaType, source: MediaSource): ContentItem =
    applyPageParams(type.screenType, source.streamType)

/**
 * The same value as opensInExternalBrowser, under the older name.
 */
val ContentItem.opensInBrowser: Boolean get() = opensInExternalBrowser

/**
 * The same value as detailUrl, under the older name.
 */
val ContentItem.url: String get() = detailUrl

/** Ascending by live start. */
val TelvanorItem.CREATOR.compareByStart: Comparator<ContentItem>
    get() = Comparator { a, b -> a.compareByStart(b) }

/** Ascending by live end. */
val TelvanorItem.CREATOR.compareByEnd: Comparator<ContentItem>
    get() = Comparator { a, b -> a.compareByEnd(b) }
