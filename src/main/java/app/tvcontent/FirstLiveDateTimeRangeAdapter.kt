package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar

object FirstLiveDateTimeRangeAdapter: X2.a_2<WebinarContentFragment.FirstLiveDateTimeRange> {
  private val RESPONSE_NAMES = listOf(
      "from",
      "to",
  )

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      WebinarContentFragment.FirstLiveDateTimeRange {
    var from: java.time.ZonedDateTime? = null
    var to: java.time.ZonedDateTime? = null
    // Reads fields by their index in RESPONSE_NAMES until no known name is left
    loop@while(true) {
      // Field order in the response doesn't matter. A repeated field overwrites the value read
      // earlier.
      when (reader.y0(RESPONSE_NAMES)) {
        0 -> from = customScalarAdapters.d<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).a(reader, customScalarAdapters)
        1 -> to = customScalarAdapters.d<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The smart cast to non-null below shows this call never returns, so a missing from fails the
    // read instead of building a partial range.
    if (from == null) {
      X2.f_2.a(reader, "from")
    }
    if (to == null) {
      X2.f_2.a(reader, "to")
    }
    return WebinarContentFragment.FirstLiveDateTimeRange(
      from = from,
      to = to
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: WebinarContentFragment.FirstLiveDateTimeRange
  ) {
    // Both fields are always written, in RESPONSE_NAMES order, since neither can be null.
    writer.O0("from")
    customScalarAdapters.d<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).b(writer, customScalarAdapters, value.from)
    writer.O0("to")
    customScalarAdapters.d<java.time.ZonedDateTime>(OffsetDateTimeScalar.type).b(writer, customScalarAdapters, value.to)
  }
}
