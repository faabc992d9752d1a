/*
 * Maps the JSON object for a webinar's live date-time range onto
 * WebinarContentFragment.LiveDateTimeRange and back. Each bound is handled by the adapter that
 * CustomScalarAdapters returns for OffsetDateTimeScalar.type, so how the timestamp text becomes a
 * ZonedDateTime depends on what was registered there. The reader and writer must already be inside
 * the object, because neither method begins or ends it.
 */
package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LiveDateTimeRangeAdapter : Adapter<WebinarContentFragment.LiveDateTimeRange> {
    private val RESPONSE_NAMES = listOf(
        "from",
        "to",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            WebinarContentFragment.LiveDateTimeRange {
        // Both start null so that an absent key can be detected after the loop; a repeated key
        // keeps its last value.
        var from: java.time.ZonedDateTime? = null
        var to: java.time.ZonedDateTime? = null
        // Reads fields by their index in RESPONSE_NAMES until no known name is left
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> from =
                    customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type)
                        .fromJson(reader, customScalarAdapters)
                1 -> to =
                    customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type)
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing bound makes missingField throw instead of returning a half-filled range.
        if (from == null) {
            missingField(reader, "from")
        }
        if (to == null) {
            missingField(reader, "to")
        }
        return WebinarContentFragment.LiveDateTimeRange(
            from = from,
            to = to
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WebinarContentFragment.LiveDateTimeRange
    ) {
        // Only names and values are emitted here; the enclosing braces come from the caller.
        writer.name("from")
        customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type)
            .toJson(writer, customScalarAdapters, value.from)
        writer.name("to")
        customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type)
            .toJson(writer, customScalarAdapters, value.to)
    }
}
