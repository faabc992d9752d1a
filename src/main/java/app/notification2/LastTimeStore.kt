/*
 * Implements ReviewRepository by passing the last review-request time straight through to
 * PreferenceStorage and back, so the getter may return null.
 */
package app.notification2

import app.preference.storage.PreferenceStorage
import java.time.ZonedDateTime
import review.ReviewRepository

class LastTimeStore(
    private val preference: PreferenceStorage,
) : ReviewRepository {
    override suspend fun saveLastRequestedDate(time: ZonedDateTime) {
        preference.setReviewRequestedLastDate(time)
    }

    override suspend fun getLastRequestedDate(): ZonedDateTime? {
        return preference.getReviewRequestedLastDate()
    }
}
