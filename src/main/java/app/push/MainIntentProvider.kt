/*
 * Implementations choose the target from the context and message alone; nothing else is passed in.
 */
package app.push

import android.content.Context
import android.content.Intent
import app.notification.NotificationMessage

/**
 * Builds the intent a tapped notification opens.
 */
interface MainIntentProvider {
    fun createMainIntent(context: Context, message: NotificationMessage): Intent
}
