package app.graphql.input

import X2.B_2

/**
 * id, pageContext and mkep are required; wrapped fields default to B_2.a_2.b.
 */
data class WebinarEntrySingleInput(
    val id: Int,
    val needMobileRemind: B_2<Boolean?> = B_2.a_2.b,
    val pageContext: String,
    val mkep: String,
    val clientMutationId: B_2<String?> = B_2.a_2.b
)
