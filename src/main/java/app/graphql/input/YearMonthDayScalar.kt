package app.graphql.input

import com.apollographql.apollo.api.CustomScalarType

/**
 * A custom type for the scalar `YearMonthDay` defined in the schema.
 */
class YearMonthDayScalar {
    companion object {
        /**
         * Schema "YearMonthDay" is paired with java.time.LocalDate, a date without time.
         */
        val type: CustomScalarType = CustomScalarType(
            "YearMonthDay",
            "java.time.LocalDate"
        )
    }
}
