package app.graphql.input

import com.apollographql.apollo.api.CustomScalarType

/**
 * A custom type for the scalar `YearMonth` defined in the schema.
 */
class YearMonthScalar {
    companion object {
        /**
         * Schema "YearMonth" is paired with java.time.YearMonth, holding no day field.
         */
        val type: CustomScalarType = CustomScalarType(
            "YearMonth",
            "java.time.YearMonth"
        )
    }
}
