/*
 * Keeps this device's push-notification receiver in sync with a GraphQL backend, using a receiver
 * id held in PreferenceStorage as shared state. requestNotificationPermission gets an FCM token,
 * registers it and stores the returned id. updateReceiverSound and refreshCategories do nothing
 * until that id exists, and refreshCategories deletes the receiver and clears the id so the next
 * request registers again. getCategories maps backend channels to NotificationCategory values.
 * Every API call runs inside withContext on the injected dispatcher, while the flag accessors read
 * or write preferences directly.
 */
package app.notification2

import app.graphql.input.DeletePushNotificationReceiverInput
import app.graphql.input.RegisterPushNotificationReceiverInput
import app.graphql.input.UpdatePushNotificationChannelPreferenceInput
import app.graphql.input.UpdatePushNotificationReceiverInput
import app.graphql2.DeletePushNotificationReceiverMutation
import app.graphql2.GraphqlApiClient
import app.graphql2.PushNotificationChannelsQuery
import app.graphql2.RegisterPushNotificationReceiverMutation
import app.graphql2.UpdatePushNotificationChannelPreferenceMutation
import app.graphql2.UpdatePushNotificationReceiverMutation
import app.core.AppInfo
import logging.Logger
import app.notification.NotificationCategory
import app.notification.NotificationRepository
import app.notification.NotificationSound
import app.preference.storage.PreferenceStorage
import com.apollographql.apollo.api.Optional
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class NotificationRepositoryImpl(
    private val apiClient: GraphqlApiClient,
    private val preference: PreferenceStorage,
    private val dispatcher: CoroutineDispatcher,
) : NotificationRepository {
    override suspend fun updateReceiverSound(
        channelId: String,
        sound: NotificationSound,
    ): Unit = withContext(dispatcher) {
        // Without a stored receiver there is nothing to update on the server, so the call returns
        // quietly instead of failing.
        val receiverId = preference.getReceiverId()
            ?: return@withContext

        val input = UpdatePushNotificationReceiverInput(
            receiverId = receiverId,
            channelId = channelId,
            sound = Optional.present("${sound.rawValue}.mp3"),
        )

        // A failed mutation is rethrown to the caller, unlike getCategories, which only logs.
        apiClient.executeMutation(UpdatePushNotificationReceiverMutation(input))
            .exceptionOrNull()
            ?.let { throw it }
    }

    override suspend fun isNotificationOffMessageClosed(): Boolean {
        return preference.getIsNotificationOffMessageClosed()
    }

    override suspend fun getCategories(): List<NotificationCategory> = withContext(dispatcher) {
        val receiverId = preference.getReceiverId()
        // With no stored id, receiverId 0 is sent and skipsReceiverPreference is true; with a
        // stored id of 42, 42 is sent and the flag is false.
        val result = apiClient.executeQuery(
            PushNotificationChannelsQuery(
                receiverId = receiverId ?: 0,
                skipsReceiverPreference = receiverId == null,
            )
        )

        // Errors are logged, not thrown; getOrNull below then gives null, so the caller receives
        // an empty list.
        if (result.exceptionOrNull() != null) {
            Logger.error(result.exceptionOrNull()!!)
        }

        return@withContext result.getOrNull()?.pushNotificationChannels
            ?.map {
                NotificationCategory(
                    categoryId = it.id,
                    title = it.name,
                    description = it.description,
                    enabled = it.permissionEnabled,
                    sound = it.receiverPreference?.sound?.let { value -> NotificationSound.fromRawValue(value) },
                )
            }
            ?: emptyList()
    }

    override suspend fun refreshCategories() = withContext(dispatcher) {
        val receiverId = preference.getReceiverId() ?: return@withContext

        // A failed delete is only logged, and the stored id is cleared regardless.
        apiClient.executeMutation(
            DeletePushNotificationReceiverMutation(
                input = DeletePushNotificationReceiverInput(receiverId = receiverId),
            )
        ).apply {
            if (exceptionOrNull() != null) {
                Logger.error(exceptionOrNull()!!)
            }
        }

        preference.deleteReceiverId()
    }

    override suspend fun requestNotificationPermission(): Unit = withContext(dispatcher) {
        // A stored id means this device is already registered, so the method returns early rather
        // than registering a second receiver.
        preference.getReceiverId()
            ?.also { Logger.info("receiverId: ${preference.getReceiverId()}") }
            ?.let { return@withContext }

        // await suspends until the FCM token task finishes, and a failed task throws here.
        val token = FirebaseMessaging.getInstance().token.await()
        Logger.info("""Register fcm token: "${token}"""")

        val result = apiClient.executeMutation(
            mutation = RegisterPushNotificationReceiverMutation(
                input = RegisterPushNotificationReceiverInput(
                    deviceToken = token,
                    isDevelopment = Optional.present(!AppInfo.isSupported),
                )
            )
        ).map { it.payload.receiverId }

        // The id is saved only on success; on failure nothing is stored and the error propagates,
        // so a later call will try to register again.
        result.getOrNull()?.let { preference.setReceiverId(it) }
        result.exceptionOrNull()?.let { throw it }
    }

    override suspend fun setChannelPermissionEnabled(
        channelId: String,
        permissionEnabled: Boolean,
    ): Unit = withContext(dispatcher) {
        // This call does not need a stored receiver id, and any error is rethrown.
        apiClient.executeMutation(
            mutation = UpdatePushNotificationChannelPreferenceMutation(
                input = UpdatePushNotificationChannelPreferenceInput(
                    channelId = channelId,
                    permissionEnabled = permissionEnabled,
                )
            )
        ).exceptionOrNull()
            ?.let { throw it }
    }

    /**
     * Reads only the local flag, with no dispatcher switch.
     */
    override suspend fun isPermissionRequested(): Boolean {
        return preference.getIsPostNotificationsPermissionRequested()
    }

    override suspend fun setPermissionRequested(permissionRequested: Boolean) {
        preference.setIsRequestedPostNotificationsPermission(permissionRequested)
    }

    override suspend fun setNotificationOffMessageClosed(closed: Boolean) {
        preference.setIsNotificationOffMessageClosed(closed)
    }
}
