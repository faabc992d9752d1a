/*
 * Implements MainIntentProvider by wrapping MainActivity's intent for a NotificationMessage with
 * task flags.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.notification.NotificationMessage
import app.push.MainIntentProvider
import com.m3.webinar.ui.view.MainActivity

class MainIntentFactory : MainIntentProvider {
    /**
     * NEW_TASK lets the intent start from a non-Activity context. Together with CLEAR_TASK, it
     * clears any existing task so that MainActivity becomes the task's root.
     */
    override fun createMainIntent(context: Context, message: NotificationMessage): Intent {
        return MainActivity.createIntent(context, message)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
