/*
 * Converts the second live date-time range between JSON and
 * WebinarContentFragment.SecondLiveDateTimeRange. Both ends are required and go through the
 * ZonedDateTime adapter that customScalarAdapters holds for OffsetDateTimeScalar.type, the same
 * one every date-time in these adapters uses. WebinarContentFragmentAdapter reads this object only
 * through obj().nullable(), so the whole range may be absent even though neither end may be.
 */
package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SecondLiveDateTimeRangeAdapter: Adapter<WebinarContentFragment.SecondLiveDateTimeRange> {
  private val RESPONSE_NAMES = listOf(
      "from",
      "to",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarContentFragment.SecondLiveDateTimeRange {
    var from: java.time.ZonedDateTime? = null
    var to: java.time.ZonedDateTime? = null
    // Reads fields by their index in RESPONSE_NAMES until no known name is left
    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Nothing compares from with to, so a range ending before it starts is accepted as sent.
        0 -> from = customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).fromJson(reader, customScalarAdapters)
        1 -> to = customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // from is checked first, so a response missing both names reports from.
    if (from == null) {
      missingField(reader, "from")
    }
    if (to == null) {
      missingField(reader, "to")
    }
    return WebinarContentFragment.SecondLiveDateTimeRange(
      from = from,
      to = to
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarContentFragment.SecondLiveDateTimeRange
  ) {
    writer.name("from")
    customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).toJson(writer, customScalarAdapters, value.from)
    writer.name("to")
    customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).toJson(writer, customScalarAdapters, value.to)
  }
}
