package app.graphql.input

import X2.l_2

/**
 * A custom type for the scalar `YearMonthDay` defined in the schema.
 */
class YearMonthDayScalar {
    companion object {
        /**
         * Schema "YearMonthDay" is paired with java.time.LocalDate, a date without time.
         */
        val type: l_2 = l_2(
            "YearMonthDay",
            "java.time.LocalDate"
        )
    }
}
