/*
 * Each entry carries the StreamType it stands for; LIVE is the only entry.
 */
package media

import app.webinar.model.StreamType

/** The stream a detail page is opened for, as the old pickup view model names it. */
enum class MediaSource(val streamType: StreamType) {
    LIVE(StreamType.LIVE),
}
