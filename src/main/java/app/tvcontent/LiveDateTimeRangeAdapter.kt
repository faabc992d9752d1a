package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar

object LiveDateTimeRangeAdapter : X2.a_2<WebinarContentFragment.LiveDateTimeRange> {
    private val RESPONSE_NAMES = listOf(
        "from",
        "to",
    )

    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
            WebinarContentFragment.LiveDateTimeRange {
        // Null here only means "not read yet". Both fields must be set when the loop ends.
        var from: java.time.ZonedDateTime? = null
        var to: java.time.ZonedDateTime? = null
        // Reads fields by their index in RESPONSE_NAMES until no known name is left
        loop@ while (true) {
            // Any order of from and to is accepted. The loop stops at the first index outside
            // RESPONSE_NAMES.
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> from =
                    customScalarAdapters.d<java.time.ZonedDateTime>(OffsetDateTimeScalar.type)
                        .a(reader, customScalarAdapters)
                1 -> to =
                    customScalarAdapters.d<java.time.ZonedDateTime>(OffsetDateTimeScalar.type)
                        .a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // These calls never return, since from and to are smart-cast to non-null afterwards. A
        // range with either bound absent is rejected, not defaulted.
        if (from == null) {
            X2.f_2.a(reader, "from")
        }
        if (to == null) {
            X2.f_2.a(reader, "to")
        }
        return WebinarContentFragment.LiveDateTimeRange(
            from = from,
            to = to
        )
    }

    override fun b(
        writer: b3.g_2,
        customScalarAdapters: X2.k_2,
        value: WebinarContentFragment.LiveDateTimeRange
    ) {
        writer.O0("from")
        customScalarAdapters.d<java.time.ZonedDateTime>(OffsetDateTimeScalar.type)
            .b(writer, customScalarAdapters, value.from)
        writer.O0("to")
        customScalarAdapters.d<java.time.ZonedDateTime>(OffsetDateTimeScalar.type)
            .b(writer, customScalarAdapters, value.to)
    }
}
