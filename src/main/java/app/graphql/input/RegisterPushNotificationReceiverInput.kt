package app.graphql.input

import com.apollographql.apollo.api.Optional

/**
 * Only deviceToken is required; both wrapped fields default to Optional.Absent.
 */
data class RegisterPushNotificationReceiverInput(
    val deviceToken: String,
    val isDevelopment: Optional<Boolean?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent
)
