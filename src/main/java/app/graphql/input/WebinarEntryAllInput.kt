package app.graphql.input

import X2.B_2

/**
 * pageContext and mkep are required, even though they follow a defaulted field.
 */
data class WebinarEntryAllInput(
    val needMobileRemind: B_2<Boolean?> = B_2.a_2.b,
    val pageContext: String,
    val mkep: String,
    val clientMutationId: B_2<String?> = B_2.a_2.b
)
