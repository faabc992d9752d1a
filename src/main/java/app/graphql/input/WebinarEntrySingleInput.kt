package app.graphql.input

import com.apollographql.apollo.api.Optional

/**
 * entryId, pageContext and mkep are required; wrapped fields default to Optional.Absent.
 */
data class WebinarEntrySingleInput(
    val entryId: Int,
    val needMobileRemind: Optional<Boolean?> = Optional.Absent,
    val pageContext: String,
    val mkep: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
