/*
 * Holds the decoded fields of a webinar content GraphQL fragment as immutable data, with nested
 * types for each structured field. The adapters in this package build the LiveDateTimeRange,
 * FirstLiveDateTimeRange and Program values from JSON.
 */
package app.tvcontent

import java.time.ZonedDateTime
import com.apollographql.apollo.api.Fragment

/**
 * Nullable properties such as firstLiveDateTimeRange, vodDateTimeRange, recommendedHqmr and note
 * may be null, while the rest, including liveDateTimeRange, are always present once constructed.
 */
data class WebinarContentFragment(
    val id: Int,
    val contentsProviderNameText: String,
    val longTitle: String,
    val liveOpenDateTime: ZonedDateTime,
    val liveDateTimeRange: LiveDateTimeRange,
    val firstLiveDateTimeRange: FirstLiveDateTimeRange?,
    val secondLiveDateTimeRange: SecondLiveDateTimeRange?,
    val vodDateTimeRange: VodDateTimeRange?,
    val isChasingPlaybackPossible: Boolean,
    val headShotImageUrl: String,
    val detailUrl: String,
    val viewUserCount: Int,
    val seminarStatus: String,
    val priority: String,
    val userStatus: UserStatus,
    val recommendedHqmr: RecommendedHqmr?,
    val programs: List<Program>,
    val isProfit: Boolean,
    val isPrioritized: Boolean,
    val opensInExternalBrowser: Boolean,
    val note: String?,
    val conferenceTrailerPcUrl: String?,
    val conferenceTrailerSpUrl: String?,
    val isEntryAllEnterable: Boolean,
) : Fragment.Data {
    /**
     * The four range types share the same from/to shape but stay distinct types, so each needs its
     * own adapter.
     */
    data class LiveDateTimeRange(
        val from: ZonedDateTime,
        val to: ZonedDateTime,
    )
    data class FirstLiveDateTimeRange(
        val from: ZonedDateTime,
        val to: ZonedDateTime,
    )
    data class SecondLiveDateTimeRange(
        val from: ZonedDateTime,
        val to: ZonedDateTime,
    )
    data class VodDateTimeRange(
        val from: ZonedDateTime,
        val to: ZonedDateTime,
    )
    data class UserStatus(
        val isEntered: Boolean,
        val isCompleted: Boolean,
        val isCompletedVod: Boolean,
        val acquirablePoints: Int,
        val isTelvanorDetailPageConfirmed: Boolean,
    )
    data class RecommendedHqmr(
        val mrId: String,
        val mrName: String,
        val companyName: String,
    )
    /**
     * Both fields are nullable, matching ProgramAdapter, which never rejects a missing speaker
     * name or title.
     */
    data class Program(
        val speakerName: String?,
        val speakerTitle: String?,
    )
}
