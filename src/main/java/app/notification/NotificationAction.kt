/*
 * Sealed set of notification state-update actions; each carries one new value, either the category
 * list or a flag.
 */
package app.notification

import app.core.Action

sealed class NotificationAction : Action{
    data class UpdateNotificationCategories(val categories: List<NotificationCategory>): NotificationAction()
    data class UpdateIsPostNotificationsPermissionRequested(val isRequested: Boolean): NotificationAction()
    data class UpdateIsNotificationOffMessageClosed(val isClosed: Boolean): NotificationAction()
}
