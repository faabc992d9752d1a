package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar
import app.graphql.input.UriScalar
import java.time.ZonedDateTime

object ConferenceAdapter : X2.a_2<Conference> {
    /**
     * Each position is the branch number in a(), so adding or moving a name means renumbering the
     * when. b() writes in this same order.
     */
    private val RESPONSE_FIELDS =
        listOf(
            "id",
            "contentsProviderNameText",
            "longTitle",
            "liveOpenDateTime",
            "liveDateTimeRange",
            "firstLiveDateTimeRange",
            "secondLiveDateTimeRange",
            "vodDateTimeRange",
            "isChasingPlaybackPossible",
            "headShotImageUrl",
            "detailUrl",
            "viewUserCount",
            "seminarStatus",
            "priority",
            "userStatus",
            "recommendedHqmr",
            "programs",
            "isProfit",
            "isPrioritized",
            "opensInExternalBrowser",
            "note",
            "conferenceTrailerPcUrl",
            "conferenceTrailerSpUrl",
            "isEntryAllEnterable",
        )

    /**
     * Builds one Conference. Fields may arrive in any order, and presence is checked only after
     * the loop ends.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): Conference {
        // The wire name is id, but the value lands in contentId.
        var contentId: Int? = null
        // contentsProviderNameText on the wire becomes contentsProviderName here.
        var contentsProviderName: String? = null
        var longTitle: String? = null
        var liveOpenDateTime: ZonedDateTime? = null
        var liveDateTimeRange: Conference.LiveDateTimeRange? = null
        var firstLiveDateTimeRange: Conference.FirstLiveDateTimeRange? = null
        var secondLiveDateTimeRange: Conference.SecondLiveDateTimeRange? = null
        var vodDateTimeRange: Conference.DateTimeRange? = null
        var isChasingPlaybackPossible: Boolean? = null
        var headShotImageUrl: String? = null
        var detailUrl: String? = null
        var viewUserCount: Int? = null
        var seminarStatus: String? = null
        var priority: String? = null
        var userStatus: Conference.UserStatus? = null
        var recommendedHqmr: Conference.RecommendedHqmr? = null
        var programs: List<Conference.Program>? = null
        var isProfit: Boolean? = null
        var isPrioritized: Boolean? = null
        var opensInExternalBrowser: Boolean? = null
        var note: String? = null
        var conferenceTrailerPcUrl: String? = null
        var conferenceTrailerSpUrl: String? = null
        var isEntryAllEnterable: Boolean? = null

        while (true) {
            // Any index outside 0 to 23 ends the read loop.
            when (reader.y0(RESPONSE_FIELDS)) {
                0 -> contentId = X2.b_2.b.a(reader, customScalarAdapters)
                1 -> contentsProviderName = X2.b_2.a.a(reader, customScalarAdapters)
                2 -> longTitle = X2.b_2.a.a(reader, customScalarAdapters)
                // Uses the same OffsetDateTimeScalar adapter as DateTimeRangeAdapter, so the value
                // is a ZonedDateTime.
                3 -> liveOpenDateTime = customScalarAdapters.d<ZonedDateTime>(OffsetDateTimeScalar.type).a(reader, customScalarAdapters)
                // Unlike the other three ranges, this one is not wrapped in X2.b_2.b and is
                // required below.
                4 -> liveDateTimeRange = X2.b_2.d(LiveDateTimeRangeAdapter).a(reader, customScalarAdapters)
                // The first, second and VOD ranges are left out of the required checks below, so
                // each may stay null.
                5 -> firstLiveDateTimeRange = X2.b_2.b(X2.b_2.d(FirstLiveDateTimeRangeAdapter)).a(reader, customScalarAdapters)
                6 -> secondLiveDateTimeRange = X2.b_2.b(X2.b_2.d(SecondLiveDateTimeRangeAdapter)).a(reader, customScalarAdapters)
                7 -> vodDateTimeRange = X2.b_2.b(X2.b_2.d(DateTimeRangeAdapter)).a(reader, customScalarAdapters)
                8 -> isChasingPlaybackPossible = X2.b_2.f.a(reader, customScalarAdapters)
                // URIs are read as plain String through the UriScalar adapter, not as
                // java.net.URI.
                9 -> headShotImageUrl = customScalarAdapters.d<String>(UriScalar.type).a(reader, customScalarAdapters)
                10 -> detailUrl = customScalarAdapters.d<String>(UriScalar.type).a(reader, customScalarAdapters)
                11 -> viewUserCount = X2.b_2.b.a(reader, customScalarAdapters)
                12 -> seminarStatus = X2.b_2.a.a(reader, customScalarAdapters)
                13 -> priority = X2.b_2.a.a(reader, customScalarAdapters)
                // Nested object parsed by UserStatusAdapter, which runs its own required-field
                // checks.
                14 -> userStatus = X2.b_2.d(UserStatusAdapter).a(reader, customScalarAdapters)
                15 -> recommendedHqmr = X2.b_2.b(X2.b_2.d(RecommendedHqmrAdapter)).a(reader, customScalarAdapters)
                // Required below, but only against null: an empty list passes.
                16 -> programs = X2.b_2.a(X2.b_2.d(ProgramAdapter)).a(reader, customScalarAdapters)
                17 -> isProfit = X2.b_2.f.a(reader, customScalarAdapters)
                18 -> isPrioritized = X2.b_2.f.a(reader, customScalarAdapters)
                19 -> opensInExternalBrowser = X2.b_2.f.a(reader, customScalarAdapters)
                // note and both trailer URLs are not checked below, so each may reach Conference
                // as null.
                20 -> note = X2.b_2.i.a(reader, customScalarAdapters)
                // Same UriScalar adapter as detailUrl, but wrapped in X2.b_2.b and exempt from the
                // required check.
                21 -> conferenceTrailerPcUrl = X2.b_2.b(customScalarAdapters.d<String>(UriScalar.type)).a(reader, customScalarAdapters)
                22 -> conferenceTrailerSpUrl = X2.b_2.b(customScalarAdapters.d<String>(UriScalar.type)).a(reader, customScalarAdapters)
                23 -> isEntryAllEnterable = X2.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields must be present
        if (contentId == null) {
            X2.f_2.a(reader, "id")
        }

        if (contentsProviderName == null) {
            X2.f_2.a(reader, "contentsProviderNameText")
        }

        if (longTitle == null) {
            X2.f_2.a(reader, "longTitle")
        }

        if (liveOpenDateTime == null) {
            X2.f_2.a(reader, "liveOpenDateTime")
        }

        if (liveDateTimeRange == null) {
            X2.f_2.a(reader, "liveDateTimeRange")
        }

        if (isChasingPlaybackPossible == null) {
            X2.f_2.a(reader, "isChasingPlaybackPossible")
        }

        if (headShotImageUrl == null) {
            X2.f_2.a(reader, "headShotImageUrl")
        }

        if (detailUrl == null) {
            X2.f_2.a(reader, "detailUrl")
        }

        if (viewUserCount == null) {
            X2.f_2.a(reader, "viewUserCount")
        }

        if (seminarStatus == null) {
            X2.f_2.a(reader, "seminarStatus")
        }

        if (priority == null) {
            X2.f_2.a(reader, "priority")
        }

        if (userStatus == null) {
            X2.f_2.a(reader, "userStatus")
        }

        if (programs == null) {
            X2.f_2.a(reader, "programs")
        }

        if (isProfit == null) {
            X2.f_2.a(reader, "isProfit")
        }

        if (isPrioritized == null) {
            X2.f_2.a(reader, "isPrioritized")
        }

        if (opensInExternalBrowser == null) {
            X2.f_2.a(reader, "opensInExternalBrowser")
        }

        if (isEntryAllEnterable == null) {
            X2.f_2.a(reader, "isEntryAllEnterable")
        }

        // Seven fields have no check above: the first, second and VOD ranges, recommendedHqmr,
        // note and both trailer URLs. Each passes through as read, or null when absent.
        return Conference(
            contentId = contentId,
            contentsProviderName = contentsProviderName,
            longTitle = longTitle,
            liveOpenDateTime = liveOpenDateTime,
            liveDateTimeRange = liveDateTimeRange,
            firstLiveDateTimeRange = firstLiveDateTimeRange,
            secondLiveDateTimeRange = secondLiveDateTimeRange,
            vodDateTimeRange = vodDateTimeRange,
            isChasingPlaybackPossible = isChasingPlaybackPossible,
            headShotImageUrl = headShotImageUrl,
            detailUrl = detailUrl,
            viewUserCount = viewUserCount,
            seminarStatus = seminarStatus,
            priority = priority,
            userStatus = userStatus,
            recommendedHqmr = recommendedHqmr,
            programs = programs,
            isProfit = isProfit,
            isPrioritized = isPrioritized,
            opensInExternalBrowser = opensInExternalBrowser,
            note = note,
            conferenceTrailerPcUrl = conferenceTrailerPcUrl,
            conferenceTrailerSpUrl = conferenceTrailerSpUrl,
            isEntryAllEnterable = isEntryAllEnterable,
        )
    }

    /**
     * Writes all 24 names in RESPONSE_FIELDS order, each followed by its value. Optional fields
     * still get a name entry when their value is null.
     */
    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: Conference) {
        writer.O0("id")
        // Stored as contentId but written under id, mirroring the read side.
        X2.b_2.b.b(writer, customScalarAdapters, value.contentId)

        writer.O0("contentsProviderNameText")
        // Written under the wire name contentsProviderNameText, not the property name.
        X2.b_2.a.b(writer, customScalarAdapters, value.contentsProviderName)

        writer.O0("longTitle")
        X2.b_2.a.b(writer, customScalarAdapters, value.longTitle)

        writer.O0("liveOpenDateTime")
        customScalarAdapters.d<ZonedDateTime>(OffsetDateTimeScalar.type).b(writer, customScalarAdapters, value.liveOpenDateTime)

        writer.O0("liveDateTimeRange")
        X2.b_2.d(LiveDateTimeRangeAdapter).b(writer, customScalarAdapters, value.liveDateTimeRange)

        writer.O0("firstLiveDateTimeRange")
        X2.b_2.b(X2.b_2.d(FirstLiveDateTimeRangeAdapter)).b(writer, customScalarAdapters, value.firstLiveDateTimeRange)

        writer.O0("secondLiveDateTimeRange")
        X2.b_2.b(X2.b_2.d(SecondLiveDateTimeRangeAdapter)).b(writer, customScalarAdapters, value.secondLiveDateTimeRange)

        writer.O0("vodDateTimeRange")
        X2.b_2.b(X2.b_2.d(DateTimeRangeAdapter)).b(writer, customScalarAdapters, value.vodDateTimeRange)

        writer.O0("isChasingPlaybackPossible")
        X2.b_2.f.b(writer, customScalarAdapters, value.isChasingPlaybackPossible)

        writer.O0("headShotImageUrl")
        customScalarAdapters.d<String>(UriScalar.type).b(writer, customScalarAdapters, value.headShotImageUrl)

        writer.O0("detailUrl")
        customScalarAdapters.d<String>(UriScalar.type).b(writer, customScalarAdapters, value.detailUrl)

        writer.O0("viewUserCount")
        X2.b_2.b.b(writer, customScalarAdapters, value.viewUserCount)

        writer.O0("seminarStatus")
        X2.b_2.a.b(writer, customScalarAdapters, value.seminarStatus)

        writer.O0("priority")
        X2.b_2.a.b(writer, customScalarAdapters, value.priority)

        writer.O0("userStatus")
        X2.b_2.d(UserStatusAdapter).b(writer, customScalarAdapters, value.userStatus)

        writer.O0("recommendedHqmr")
        X2.b_2.b(X2.b_2.d(RecommendedHqmrAdapter)).b(writer, customScalarAdapters, value.recommendedHqmr)

        writer.O0("programs")
        X2.b_2.a(X2.b_2.d(ProgramAdapter)).b(writer, customScalarAdapters, value.programs)

        writer.O0("isProfit")
        X2.b_2.f.b(writer, customScalarAdapters, value.isProfit)

        writer.O0("isPrioritized")
        X2.b_2.f.b(writer, customScalarAdapters, value.isPrioritized)

        writer.O0("opensInExternalBrowser")
        X2.b_2.f.b(writer, customScalarAdapters, value.opensInExternalBrowser)

        writer.O0("note")
        X2.b_2.i.b(writer, customScalarAdapters, value.note)

        writer.O0("conferenceTrailerPcUrl")
        X2.b_2.b(customScalarAdapters.d<String>(UriScalar.type)).b(writer, customScalarAdapters, value.conferenceTrailerPcUrl)

        writer.O0("conferenceTrailerSpUrl")
        X2.b_2.b(customScalarAdapters.d<String>(UriScalar.type)).b(writer, customScalarAdapters, value.conferenceTrailerSpUrl)

        writer.O0("isEntryAllEnterable")
        X2.b_2.f.b(writer, customScalarAdapters, value.isEntryAllEnterable)
    }
}
