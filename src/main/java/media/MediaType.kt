/*
 * Each entry carries its ScreenType; PICKUP, the only entry, maps to PICKUP_DETAIL.
 */
package media

import app.webinar.model.ScreenType

/** The screen a detail page is opened from, as the old pickup view model names it. */
enum class MediaType(val screenType: ScreenType) {
    PICKUP(ScreenType.PICKUP_DETAIL),
}
