package com.m3.webinar.ui.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.mainui.MainViewModel
import app.notification.NotificationMessage
import com.m3.webinar.R

/**
 * The task root: it shows the splash screen and hands the link or push message it was started
 * with to the view model, which routes it once the contents screen is open.
 */
class MainActivity : HiltMainActivity(R.layout.activity_main) {

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on the first creation: a recreated activity would route the same link again.
        if (savedInstanceState == null) {
            viewModel.onCreate(intent, notificationMessage(intent))
        }
    }

    private fun notificationMessage(intent: Intent): NotificationMessage? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_NOTIFICATION_MESSAGE, NotificationMessage::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_NOTIFICATION_MESSAGE)
        }

    companion object {
        private const val EXTRA_NOTIFICATION_MESSAGE = "notification_message"

        /**
         * Opens the app from a tapped push notification.
         */
        fun createIntent(context: Context, message: NotificationMessage): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_NOTIFICATION_MESSAGE, message)
    }
}
