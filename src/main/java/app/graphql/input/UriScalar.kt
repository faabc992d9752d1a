package app.graphql.input

import com.apollographql.apollo.api.CustomScalarType

/**
 * A custom type for the scalar `Uri` defined in the schema.
 */
class UriScalar {
    companion object {
        /**
         * Schema "Uri" is paired with kotlin.String, so values stay plain strings.
         */
        val type: CustomScalarType = CustomScalarType(
            "Uri",
            "kotlin.String"
        )
    }
}
