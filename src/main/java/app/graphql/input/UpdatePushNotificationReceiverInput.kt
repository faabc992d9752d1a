package app.graphql.input

import com.apollographql.apollo.api.Optional

/**
 * receiverId and channelId are required; sound and clientMutationId default to Optional.Absent.
 */
data class UpdatePushNotificationReceiverInput(
    val receiverId: Long,
    val channelId: String,
    val sound: Optional<String?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent
)
