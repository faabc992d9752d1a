/*
 * Converts a first-live date-time range between JSON and
 * WebinarContentFragment.FirstLiveDateTimeRange. Both bounds are decoded and encoded by the
 * adapter that CustomScalarAdapters holds for OffsetDateTimeScalar.type. Neither method opens or
 * closes the JSON object itself.
 */
package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object FirstLiveDateTimeRangeAdapter: Adapter<WebinarContentFragment.FirstLiveDateTimeRange> {
  /**
   * Order matters: selectName returns an index into this list, so 0 means from and 1 means to.
   */
  private val RESPONSE_NAMES = listOf(
      "from",
      "to",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarContentFragment.FirstLiveDateTimeRange {
    var from: java.time.ZonedDateTime? = null
    var to: java.time.ZonedDateTime? = null
    // Reads fields by their index in RESPONSE_NAMES until no known name is left
    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> from = customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).fromJson(reader, customScalarAdapters)
        1 -> to = customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField throws, so both bounds are required and are known to be non-null when the
    // constructor runs.
    if (from == null) {
      missingField(reader, "from")
    }
    if (to == null) {
      missingField(reader, "to")
    }
    return WebinarContentFragment.FirstLiveDateTimeRange(
      from = from,
      to = to
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarContentFragment.FirstLiveDateTimeRange
  ) {
    // Writes from then to, matching the read order, though the reader accepts them in either
    // order.
    writer.name("from")
    customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).toJson(writer, customScalarAdapters, value.from)
    writer.name("to")
    customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).toJson(writer, customScalarAdapters, value.to)
  }
}
