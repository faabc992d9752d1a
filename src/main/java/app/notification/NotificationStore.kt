/*
 * Keeps notification state in state flows that change only through actions received from the
 * dispatcher. The init block starts one collector per action type in the given scope. Each
 * collector writes its payload into one flow and logs it, and callers read the public flows.
 */
package app.notification

import app.core.EventDispatcher
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {

    /**
     * Only leading empty lists are dropped, so after categories [A] arrive, a later empty list is
     * still emitted.
     */
    private val _categories = MutableStateFlow<List<NotificationCategory>>(emptyList())
    // Skips the empty lists emitted before the first categories arrive
    val categories: Flow<List<NotificationCategory>> = _categories
        .dropWhile { it.isEmpty() }

    /**
     * Starts false, so collectors see false until an action sets it.
     */
    private val _messageClosed = MutableStateFlow(value = false)
    val messageClosed: Flow<Boolean> = _messageClosed

    /**
     * Null means no requested-state action has reached this store yet, which is distinct from
     * false.
     */
    private val _permissionRequested = MutableStateFlow<Boolean?>(null)
    val permissionRequested: Flow<Boolean?> = _permissionRequested

    init {
        dispatcher
            .observe<NotificationAction.UpdateNotificationCategories>()
            .onEach {
                _categories.value = it.categories
                Logger.log(message = "NotificationStore update categories: ${it.categories}")
            }.launchIn(coroutineScope)

        dispatcher
            .observe<NotificationAction.UpdateIsNotificationOffMessageClosed>()
            .onEach {
                _messageClosed.value = it.isClosed
                Logger.log(message = "NotificationStore update notification off message closed: ${it.isClosed}")
            }.launchIn(coroutineScope)

        dispatcher
            .observe<NotificationAction.UpdateIsPostNotificationsPermissionRequested>()
            .onEach {
                _permissionRequested.value = it.isRequested
                Logger.log(message = "NotificationStore update requested post notifications permission: ${it.isRequested}")
            }.launchIn(coroutineScope)
    }
}
