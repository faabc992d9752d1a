/*
 * Converts one webinar content object between JSON and WebinarContentFragment. Its 24 fields are
 * plain scalars, URI and date-time custom scalars, four date-time range objects, the userStatus
 * and recommendedHqmr objects and a programs list. fromJson fills one nullable temporary per field
 * in whatever order the names arrive, then checks the 17 required ones top to bottom and builds
 * the fragment. toJson writes every field back in RESPONSE_FIELDS order. Nested objects go through
 * their own adapters wrapped in obj(), and optional ones also in nullable(), so each nested
 * adapter applies its own required-field rules inside its object.
 */
package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar
import app.graphql.input.UriScalar
import java.time.ZonedDateTime
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Holds only the fixed RESPONSE_FIELDS list, so neither fromJson nor toJson keeps state between
 * calls.
 */
object WebinarContentFragmentAdapter : Adapter<WebinarContentFragment> {
    /**
     * Each position is the branch number in fromJson, so adding or moving a name means renumbering the
     * when. toJson writes in this same order.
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
     * Builds one WebinarContentFragment. Fields may arrive in any order, and presence is checked only after
     * the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebinarContentFragment {
        // The wire name is id, but the value lands in contentId.
        var contentId: Int? = null
        // contentsProviderNameText on the wire becomes contentsProviderName here.
        var contentsProviderName: String? = null
        // Every temporary starts null so the checks after the loop can tell an absent field from a
        // present one.
        var longTitle: String? = null
        var liveOpenDateTime: ZonedDateTime? = null
        var liveDateTimeRange: WebinarContentFragment.LiveDateTimeRange? = null
        // The three optional ranges end as null both when their name is absent and when the JSON
        // value is null.
        var firstLiveDateTimeRange: WebinarContentFragment.FirstLiveDateTimeRange? = null
        var secondLiveDateTimeRange: WebinarContentFragment.SecondLiveDateTimeRange? = null
        var vodDateTimeRange: WebinarContentFragment.VodDateTimeRange? = null
        // Flags and counts are held as nullable boxes, so an absent isChasingPlaybackPossible or
        // viewUserCount differs from false or zero until the checks run.
        var isChasingPlaybackPossible: Boolean? = null
        var headShotImageUrl: String? = null
        var detailUrl: String? = null
        var viewUserCount: Int? = null
        var seminarStatus: String? = null
        var priority: String? = null
        var userStatus: WebinarContentFragment.UserStatus? = null
        var recommendedHqmr: WebinarContentFragment.RecommendedHqmr? = null
        // Holds the parsed Program objects, each read by ProgramAdapter inside its own braces.
        var programs: List<WebinarContentFragment.Program>? = null
        var isProfit: Boolean? = null
        var isPrioritized: Boolean? = null
        var opensInExternalBrowser: Boolean? = null
        // note is the only plain text field that may end up null; the trailer URLs below may too.
        var note: String? = null
        var conferenceTrailerPcUrl: String? = null
        var conferenceTrailerSpUrl: String? = null
        var isEntryAllEnterable: Boolean? = null

        while (true) {
            // Any index outside 0 to 23 ends the read loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                // IntAdapter, StringAdapter and BooleanAdapter accept no null, so a JSON null in
                // any field they read fails here, before the missingField checks.
                0 -> contentId = IntAdapter.fromJson(reader, customScalarAdapters)
                // If a name appears twice, the later value overwrites the earlier one, here as in
                // every branch.
                1 -> contentsProviderName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> longTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                // Uses the same OffsetDateTimeScalar adapter as VodDateTimeRangeAdapter, so the value
                // is a ZonedDateTime.
                3 -> liveOpenDateTime = customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTimeScalar.type).fromJson(reader, customScalarAdapters)
                // Unlike the other three ranges, this one is not wrapped in nullable() and is
                // required below.
                4 -> liveDateTimeRange = LiveDateTimeRangeAdapter.obj().fromJson(reader, customScalarAdapters)
                // The first, second and VOD ranges are left out of the required checks below, so
                // each may stay null.
                5 -> firstLiveDateTimeRange = FirstLiveDateTimeRangeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Second live range, read like branch 5; SecondLiveDateTimeRangeAdapter itself
                // still requires both of its ends.
                6 -> secondLiveDateTimeRange = SecondLiveDateTimeRangeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> vodDateTimeRange = VodDateTimeRangeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // This and the four other Boolean flags are all required, with no default, so a
                // missing flag fails instead of reading as false.
                8 -> isChasingPlaybackPossible = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // URIs are read as plain String through the UriScalar adapter, not as
                // java.net.URI.
                9 -> headShotImageUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
                10 -> detailUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
                // No range check: zero or a negative count passes through as sent.
                11 -> viewUserCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // seminarStatus and priority stay raw strings; nothing here maps or validates
                // their values.
                12 -> seminarStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                13 -> priority = StringAdapter.fromJson(reader, customScalarAdapters)
                // Nested object parsed by UserStatusAdapter, which runs its own required-field
                // checks.
                14 -> userStatus = UserStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                // Optional as a whole, but when present RecommendedHqmrAdapter still requires all
                // three of its strings.
                15 -> recommendedHqmr = RecommendedHqmrAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Required below, but only against null: an empty list passes.
                16 -> programs = ProgramAdapter.obj().list().fromJson(reader, customScalarAdapters)
                // isProfit, isPrioritized and opensInExternalBrowser follow the same rule as
                // branch 8.
                17 -> isProfit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                18 -> isPrioritized = BooleanAdapter.fromJson(reader, customScalarAdapters)
                19 -> opensInExternalBrowser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // note and both trailer URLs are not checked below, so each may reach the fragment
                // as null.
                20 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Same UriScalar adapter as detailUrl, but wrapped in nullable() and exempt from the
                // required check.
                21 -> conferenceTrailerPcUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).nullable().fromJson(reader, customScalarAdapters)
                // Mirrors branch 21: nullable and not checked after the loop.
                22 -> conferenceTrailerSpUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).nullable().fromJson(reader, customScalarAdapters)
                // Index 23 is the last; a new field needs index 24 both here and at the end of
                // RESPONSE_FIELDS.
                23 -> isEntryAllEnterable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields must be present
        if (contentId == null) {
            // The error uses the wire name id rather than contentId, matching the response.
            missingField(reader, "id")
        }

        if (contentsProviderName == null) {
            // Likewise reported under contentsProviderNameText, not the local name.
            missingField(reader, "contentsProviderNameText")
        }

        if (longTitle == null) {
            missingField(reader, "longTitle")
        }

        // Example: a response lacking both liveOpenDateTime and programs fails here naming
        // liveOpenDateTime, since the checks run top to bottom and missingField does not return.
        if (liveOpenDateTime == null) {
            missingField(reader, "liveOpenDateTime")
        }

        // Only this range is required, so a parsed fragment always has a live range while the
        // first, second and VOD ranges may be missing.
        if (liveDateTimeRange == null) {
            missingField(reader, "liveDateTimeRange")
        }

        if (isChasingPlaybackPossible == null) {
            missingField(reader, "isChasingPlaybackPossible")
        }

        if (headShotImageUrl == null) {
            missingField(reader, "headShotImageUrl")
        }

        if (detailUrl == null) {
            missingField(reader, "detailUrl")
        }

        if (viewUserCount == null) {
            missingField(reader, "viewUserCount")
        }

        if (seminarStatus == null) {
            missingField(reader, "seminarStatus")
        }

        if (priority == null) {
            missingField(reader, "priority")
        }

        // A failure inside userStatus already surfaced during the loop, so this fires only when
        // the name never appeared.
        if (userStatus == null) {
            missingField(reader, "userStatus")
        }

        if (programs == null) {
            missingField(reader, "programs")
        }

        if (isProfit == null) {
            missingField(reader, "isProfit")
        }

        if (isPrioritized == null) {
            missingField(reader, "isPrioritized")
        }

        if (opensInExternalBrowser == null) {
            missingField(reader, "opensInExternalBrowser")
        }

        // Checked last, so it is reported only when every other required field is present.
        if (isEntryAllEnterable == null) {
            missingField(reader, "isEntryAllEnterable")
        }

        // Seven fields have no check above: the first, second and VOD ranges, recommendedHqmr,
        // note and both trailer URLs. Each passes through as read, or null when absent.
        return WebinarContentFragment(
            id = contentId,
            contentsProviderNameText = contentsProviderName,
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
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebinarContentFragment) {
        writer.name("id")
        // Stored as contentId but written under id, mirroring the read side.
        IntAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("contentsProviderNameText")
        // Written under the wire name contentsProviderNameText, not the property name.
        StringAdapter.toJson(writer, customScalarAdapters, value.contentsProviderNameText)

        writer.name("longTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.longTitle)

        writer.name("liveOpenDateTime")
        // Goes through the same registered ZonedDateTime adapter as fromJson, so that adapter
        // alone decides the text written.
        customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTimeScalar.type).toJson(writer, customScalarAdapters, value.liveOpenDateTime)

        writer.name("liveDateTimeRange")
        // Required range, written without nullable() just as it is read.
        LiveDateTimeRangeAdapter.obj().toJson(writer, customScalarAdapters, value.liveDateTimeRange)

        writer.name("firstLiveDateTimeRange")
        // Example: with no first live range this emits the name firstLiveDateTimeRange and then
        // null; reading that back through the same nullable() adapter yields null again.
        FirstLiveDateTimeRangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstLiveDateTimeRange)

        writer.name("secondLiveDateTimeRange")
        SecondLiveDateTimeRangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondLiveDateTimeRange)

        writer.name("vodDateTimeRange")
        VodDateTimeRangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.vodDateTimeRange)

        writer.name("isChasingPlaybackPossible")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isChasingPlaybackPossible)

        writer.name("headShotImageUrl")
        // URIs go back out as the plain strings they were read as, through the UriScalar adapter.
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.headShotImageUrl)

        writer.name("detailUrl")
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.detailUrl)

        writer.name("viewUserCount")
        // The count goes back as the Int that was read; nothing recomputes it.
        IntAdapter.toJson(writer, customScalarAdapters, value.viewUserCount)

        writer.name("seminarStatus")
        // Raw strings out, matching the unvalidated read.
        StringAdapter.toJson(writer, customScalarAdapters, value.seminarStatus)

        writer.name("priority")
        StringAdapter.toJson(writer, customScalarAdapters, value.priority)

        writer.name("userStatus")
        // obj() supplies the braces around userStatus, and UserStatusAdapter writes its fields
        // inside them.
        UserStatusAdapter.obj().toJson(writer, customScalarAdapters, value.userStatus)

        writer.name("recommendedHqmr")
        // An absent recommendedHqmr is written as null; a present one writes all three strings.
        RecommendedHqmrAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedHqmr)

        writer.name("programs")
        // Written as an array in list order; an empty list writes an empty array.
        ProgramAdapter.obj().list().toJson(writer, customScalarAdapters, value.programs)

        writer.name("isProfit")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isProfit)

        writer.name("isPrioritized")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrioritized)

        writer.name("opensInExternalBrowser")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.opensInExternalBrowser)

        writer.name("note")
        // NullableStringAdapter writes a null itself, so note needs no nullable() wrapper.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)

        writer.name("conferenceTrailerPcUrl")
        // Both trailer URLs use the UriScalar adapter wrapped in nullable(), matching branches 21
        // and 22 of fromJson.
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).nullable().toJson(writer, customScalarAdapters, value.conferenceTrailerPcUrl)

        writer.name("conferenceTrailerSpUrl")
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).nullable().toJson(writer, customScalarAdapters, value.conferenceTrailerSpUrl)

        writer.name("isEntryAllEnterable")
        // Last of the 24 entries; whatever order the input used, a read then write always produces
        // this fixed order.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEntryAllEnterable)
    }
}
