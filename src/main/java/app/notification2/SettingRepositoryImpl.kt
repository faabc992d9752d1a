/*
 * Keeps the trailer autoplay policy in local preferences, stored under its enum name, and builds
 * NotificationSettings from one GraphQL settings query combined with that stored policy.
 * getSettings and setRemindMailSubscribed run their network calls on the injected dispatcher.
 * getSettings logs the failure and throws when the query yields no value, using the error's cause
 * if there is one and an IllegalStateException otherwise. setRemindMailSubscribed throws whatever
 * error the mutation response carries.
 */
package app.notification2

import app.graphql.input.UpdateTelvanorRemindMailInput
import app.graphql2.GraphqlApiClient
import app.graphql2.SettingsQuery
import app.graphql2.UpdateTelvanorRemindMailMutation
import logging.Logger
import app.notification.NotificationChannel
import app.notification.NotificationSound
import app.notification.settings.TrailerAutoplay
import app.notification.settings.NotificationSettings
import app.notification.settings.SettingRepository
import app.preference.storage.PreferenceStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SettingRepositoryImpl(
    private val apiClient: GraphqlApiClient,
    private val preference: PreferenceStorage,
    private val dispatcher: CoroutineDispatcher,
) : SettingRepository {

    override suspend fun setTrailerAutoplay(policy: TrailerAutoplay) {
        preference.setTrailerAutoplay(policy.name)
    }

    override suspend fun getTrailerAutoplay(): TrailerAutoplay {
        val value = preference.getTrailerAutoplay()
        // With nothing stored the policy falls back to ALWAYS, and valueOf throws
        // IllegalArgumentException if the stored string names no constant.
        return value?.let { TrailerAutoplay.valueOf(it) } ?: TrailerAutoplay.ALWAYS
    }

    override suspend fun getSettings(): NotificationSettings = withContext(dispatcher) {
        // Without a stored receiver id, query with 0 and set the flag
        val (receiverId, skipsReceiverPreference) = preference.getReceiverId()?.let { it to false } ?: (0L to true)
        val response = apiClient.executeQuery(
            SettingsQuery(receiverId = receiverId, skipsReceiverPreference = skipsReceiverPreference)
        )
        val data = response.value ?: run {
            Logger.error(response.error)
            throw response.error?.cause ?: IllegalStateException("Settings query returned null value")
        }
        // Channels keep the response order, and the server's permissionEnabled becomes isEnabled.
        // If channel "36" or its receiver preference is missing, sound ends up null.
        val channels = data.pushNotificationChannels.map {
            NotificationChannel(id = it.id, name = it.name, isEnabled = it.permissionEnabled)
        }

        // The sound is taken from the receiver preference of channel "36"
        val sound = data.pushNotificationChannels
            .find { it.id == "36" }
            ?.receiverPreference?.sound
            ?.let { NotificationSound.fromRawValue(it) }

        val remindMail = data.me.mailMagazineSubscription
        // This reads the local policy, so the result mixes server data with the value stored on
        // this device.
        val trailerAutoplay = getTrailerAutoplay()
        NotificationSettings(
            notificationChannels = channels,
            sound = sound,
            trailerAutoplay = trailerAutoplay,
            isRemindMailSubscribed = remindMail.telvanorRemindMail,
        )
    }

    override suspend fun setRemindMailSubscribed(subscribed: Boolean) {
        withContext(dispatcher) {
            val input = UpdateTelvanorRemindMailInput(subscribed = subscribed)
            val response = apiClient.executeMutation(UpdateTelvanorRemindMailMutation(input = input))

            // Only the error is checked, and the data of a successful mutation response is
            // ignored.
            response
                .error
                ?.let { throw it }
        }
    }
}
