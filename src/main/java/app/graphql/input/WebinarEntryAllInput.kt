/*
 * pageContext and mkep are required; both Optional fields default to Absent, so skipping
 * needMobileRemind needs named arguments.
 */
package app.graphql.input

import com.apollographql.apollo.api.Optional

data class WebinarEntryAllInput(
    val needMobileRemind: Optional<Boolean?> = Optional.Absent,
    val pageContext: String,
    val mkep: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
