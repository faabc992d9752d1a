package app.graphql.input

import X2.B_2

/**
 * channelId and permissionEnabled must always be supplied; neither has a default.
 */
data class UpdatePushNotificationChannelPreferenceInput(
    val channelId: String,
    val permissionEnabled: Boolean,
    val clientMutationId: B_2<String?> = B_2.a_2.b
)
