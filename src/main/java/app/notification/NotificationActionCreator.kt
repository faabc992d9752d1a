/*
 * Turns UI requests into NotificationAction events: each method launches a coroutine on the given
 * scope, works with NotificationRepository, and emits through the dispatcher. Load methods emit
 * what the repository returns, while update methods emit the new value first and persist it
 * afterwards, so listeners see the change before storage finishes.
 */
package app.notification

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

class NotificationActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val notificationRepository: NotificationRepository
) {
    fun loadAllNotificationCategories() {
        coroutineScope.launch {
            try {
                val categories = notificationRepository.getCategories()
                dispatcher.emit(NotificationAction.UpdateNotificationCategories(categories))
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    fun loadInitializeData() {
        coroutineScope.launch {
            // The two flags are emitted one after another, message-closed state before permission
            // state.
            dispatcher.emit(
                NotificationAction.UpdateIsNotificationOffMessageClosed(
                    notificationRepository.isNotificationOffMessageClosed()
                )
            )
            dispatcher.emit(
                NotificationAction.UpdateIsPostNotificationsPermissionRequested(
                    notificationRepository.isPermissionRequested()
                )
            )
        }
    }

    fun updateIsNotificationOffMessageClosed(closed: Boolean) {
        coroutineScope.launch {
            dispatcher.emit(NotificationAction.UpdateIsNotificationOffMessageClosed(closed))
            // Because persisting follows emitting, a write that throws leaves the emitted state
            // ahead of storage.
            notificationRepository.setNotificationOffMessageClosed(closed)
        }
    }

    fun updateIsPostNotificationsPermissionRequested(requested: Boolean) {
        coroutineScope.launch {
            dispatcher.emit(
                NotificationAction.UpdateIsPostNotificationsPermissionRequested(
                    requested
                )
            )
            notificationRepository.setPermissionRequested(requested)
        }
    }
}
