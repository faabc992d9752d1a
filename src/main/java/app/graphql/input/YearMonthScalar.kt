package app.graphql.input

import X2.l_2

/**
 * A custom type for the scalar `YearMonth` defined in the schema.
 */
class YearMonthScalar {
    companion object {
        /**
         * Schema "YearMonth" is paired with java.time.YearMonth, holding no day field.
         */
        val type: l_2 = l_2(
            "YearMonth",
            "java.time.YearMonth"
        )
    }
}
