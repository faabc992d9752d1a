package app.graphql.input

import com.apollographql.apollo.api.CustomScalarType

/**
 * A custom type for the scalar `Long` defined in the schema.
 */
class LongScalar {
    companion object {
        /**
         * The schema name "Long" is paired with the class name kotlin.Long.
         */
        val type: CustomScalarType = CustomScalarType(
            "Long",
            "kotlin.Long"
        )
    }
}
