package app.graphql.input

import X2.l_2

/**
 * A custom type for the scalar `Long` defined in the schema.
 */
class LongScalar {
    companion object {
        /**
         * The schema name "Long" is paired with the class name kotlin.Long.
         */
        val type: l_2 = l_2(
            "Long",
            "kotlin.Long"
        )
    }
}
