package app.graphql.input

import X2.B_2

/**
 * Only deviceToken is required; both wrapped fields default to B_2.a_2.b.
 */
data class RegisterPushNotificationReceiverInput(
    val deviceToken: String,
    val isDevelopment: B_2<Boolean?> = B_2.a_2.b,
    val clientMutationId: B_2<String?> = B_2.a_2.b
)
