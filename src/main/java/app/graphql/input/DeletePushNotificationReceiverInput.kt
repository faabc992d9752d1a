package app.graphql.input

import X2.B_2

/**
 * receiverId is required; clientMutationId defaults to B_2.a_2.b when omitted.
 */
data class DeletePushNotificationReceiverInput(
    val receiverId: Long,
    val clientMutationId: B_2<String?> = B_2.a_2.b
)
