package app.graphql.input

import com.apollographql.apollo.api.CustomScalarType

/**
 * A custom type for the scalar `OffsetDateTime` defined in the schema.
 */
class OffsetDateTimeScalar {
    companion object {
        /**
         * Schema "OffsetDateTime" is paired with java.time.ZonedDateTime, not
         * java.time.OffsetDateTime.
         */
        val type: CustomScalarType = CustomScalarType(
            "OffsetDateTime",
            "java.time.ZonedDateTime"
        )
    }
}
