package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar
import java.time.ZonedDateTime

object DateTimeRangeAdapter : X2.a_2<Conference.DateTimeRange> {
    /**
     * Index 0 is from and 1 is to, and the when below relies on this order.
     */
    private val RESPONSE_FIELDS = listOf("from", "to")

    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): Conference.DateTimeRange {
        var from: ZonedDateTime? = null
        var to: ZonedDateTime? = null

        while (true) {
            when (reader.y0(RESPONSE_FIELDS)) {
                // Both ends go through the scalar adapter that customScalarAdapters holds for
                // OffsetDateTimeScalar.type, yielding ZonedDateTime.
                0 -> from = customScalarAdapters.d<ZonedDateTime>(OffsetDateTimeScalar.type).a(reader, customScalarAdapters)
                1 -> to = customScalarAdapters.d<ZonedDateTime>(OffsetDateTimeScalar.type).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields must be present
        if (from == null) {
            X2.f_2.a(reader, "from")
        }

        if (to == null) {
            X2.f_2.a(reader, "to")
        }

        return Conference.DateTimeRange(
            from = from,
            to = to,
        )
    }

    /**
     * Writes from before to, matching RESPONSE_FIELDS and the read side.
     */
    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: Conference.DateTimeRange) {
        writer.O0("from")
        customScalarAdapters.d<ZonedDateTime>(OffsetDateTimeScalar.type).b(writer, customScalarAdapters, value.from)

        writer.O0("to")
        customScalarAdapters.d<ZonedDateTime>(OffsetDateTimeScalar.type).b(writer, customScalarAdapters, value.to)
    }
}
