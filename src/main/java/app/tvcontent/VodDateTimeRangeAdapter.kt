/*
 * Reads and writes the VOD date-time range as two required ZonedDateTime values, from and to.
 * fromJson accepts the names in either order and keeps the later value if one repeats. It fails
 * through missingField if either is missing after the loop. It does not compare the two, so a from
 * later than to is accepted. WebinarContentFragmentAdapter uses it only through obj().nullable(),
 * so the range as a whole is optional.
 */
package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar
import java.time.ZonedDateTime
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object VodDateTimeRangeAdapter : Adapter<WebinarContentFragment.VodDateTimeRange> {
    /**
     * Index 0 is from and 1 is to, and the when below relies on this order.
     */
    private val RESPONSE_FIELDS = listOf("from", "to")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebinarContentFragment.VodDateTimeRange {
        var from: ZonedDateTime? = null
        var to: ZonedDateTime? = null

        // The loop ends on the first selectName result other than 0 or 1.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Both ends go through the scalar adapter that customScalarAdapters holds for
                // OffsetDateTimeScalar.type, yielding ZonedDateTime.
                0 -> from = customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTimeScalar.type).fromJson(reader, customScalarAdapters)
                1 -> to = customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTimeScalar.type).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields must be present
        if (from == null) {
            // from is checked before to, so a response missing both reports from.
            missingField(reader, "from")
        }

        if (to == null) {
            missingField(reader, "to")
        }

        // Both values are non-null here, since missingField does not return.
        return WebinarContentFragment.VodDateTimeRange(
            from = from,
            to = to,
        )
    }

    /**
     * Writes from before to, matching RESPONSE_FIELDS and the read side.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebinarContentFragment.VodDateTimeRange) {
        writer.name("from")
        customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTimeScalar.type).toJson(writer, customScalarAdapters, value.from)

        writer.name("to")
        customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTimeScalar.type).toJson(writer, customScalarAdapters, value.to)
    }
}
