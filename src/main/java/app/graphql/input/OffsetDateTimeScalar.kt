package app.graphql.input

import X2.l_2

/**
 * A custom type for the scalar `OffsetDateTime` defined in the schema.
 */
class OffsetDateTimeScalar {
    companion object {
        /**
         * Schema "OffsetDateTime" is paired with java.time.ZonedDateTime, not
         * java.time.OffsetDateTime.
         */
        val type: l_2 = l_2(
            "OffsetDateTime",
            "java.time.ZonedDateTime"
        )
    }
}
