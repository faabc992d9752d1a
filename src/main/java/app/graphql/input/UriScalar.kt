package app.graphql.input

import X2.l_2

/**
 * A custom type for the scalar `Uri` defined in the schema.
 */
class UriScalar {
    companion object {
        /**
         * Schema "Uri" is paired with kotlin.String, so values stay plain strings.
         */
        val type: l_2 = l_2(
            "Uri",
            "kotlin.String"
        )
    }
}
