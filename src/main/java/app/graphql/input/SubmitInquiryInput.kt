package app.graphql.input

import com.apollographql.apollo.api.Optional

/**
 * message is required, non-null String; clientMutationId defaults to Optional.Absent.
 */
data class SubmitInquiryInput(
    val message: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
