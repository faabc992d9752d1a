/*
 * Hosts the settings screen: it draws edge to edge with light status bar icons, renders
 * SettingRoute in Compose, and sends each tap to the injected navigator or to finish. On every
 * resume it checks again whether notifications are blocked and passes that flag to the view model,
 * so coming back from system settings updates the screen.
 */
package com.m3.webinar.feature.setting.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowCompat
import app.ui.ext.overrideSlideTransition
import javax.inject.Inject
import setting.compose.SettingRoute
import setting.navigation.SettingNavigator
import com.m3.webinar.feature.setting.viewmodel.SettingViewModel

class SettingActivity : HiltSettingActivity() {

    /**
     * Filled by injection and read only inside click callbacks, after onCreate has run.
     */
    @Inject
    lateinit var navigator: SettingNavigator

    /**
     * Scoped to this activity, so it outlives configuration changes.
     */
    private val viewModel by viewModels<SettingViewModel>()

    override fun finish() {
        super.finish()
        // Runs after super.finish so the slide replaces the default exit animation.
        overrideSlideTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        val windowInsetsController =
            WindowCompat.getInsetsController(this.window, this.window.decorView)

        // False gives light status bar icons over the dark content drawn behind them.
        windowInsetsController.isAppearanceLightStatusBars = false

        setContent {
            SettingRoute(
                onClickNotificationSettings = { navigator.openNotificationSettings(this) },
                onClickSoundList = { navigator.openSoundList(this) },
                onClickTrailerAutoplaySetting = { navigator.openTrailerAutoplaySetting(this) },
                onClickRemindMailSetting = { navigator.openRemindMailSetting(this) },
                onClickBack = { this.finish() },
                viewModel = viewModel,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // From Android 13 on, notifications need a runtime permission that the user may have denied.
        val shouldPermission =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Below Android 13 the flag is always false, whatever the notification setting.
        viewModel.updateNotificationPermissionRequired(shouldPermission)
    }

    companion object {
        /**
         * Builds an explicit intent; the caller's context only resolves the package.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }
}
