package app.graphql.input

import com.apollographql.apollo.api.Optional

/**
 * receiverId is required; clientMutationId defaults to Optional.Absent when omitted.
 */
data class DeletePushNotificationReceiverInput(
    val receiverId: Long,
    val clientMutationId: Optional<String?> = Optional.Absent
)
