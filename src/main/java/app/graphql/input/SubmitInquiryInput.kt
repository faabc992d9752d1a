package app.graphql.input

import X2.B_2

/**
 * message is required, non-null String; clientMutationId defaults to B_2.a_2.b.
 */
data class SubmitInquiryInput(
    val message: String,
    val clientMutationId: B_2<String?> = B_2.a_2.b
)
