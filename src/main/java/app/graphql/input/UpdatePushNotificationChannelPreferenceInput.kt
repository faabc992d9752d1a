/*
 * Holds a required channelId and permissionEnabled flag; clientMutationId defaults to
 * Optional.Absent when omitted.
 */
package app.graphql.input

import com.apollographql.apollo.api.Optional

data class UpdatePushNotificationChannelPreferenceInput(
    val channelId: String,
    val permissionEnabled: Boolean,
    val clientMutationId: Optional<String?> = Optional.Absent
)
