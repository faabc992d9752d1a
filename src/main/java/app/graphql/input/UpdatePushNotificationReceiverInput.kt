package app.graphql.input

import X2.B_2

/**
 * receiverId and channelId are required; sound and clientMutationId default to B_2.a_2.b.
 */
data class UpdatePushNotificationReceiverInput(
    val receiverId: Long,
    val channelId: String,
    val sound: B_2<String?> = B_2.a_2.b,
    val clientMutationId: B_2<String?> = B_2.a_2.b
)
