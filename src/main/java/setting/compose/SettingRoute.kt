/*
 * Draws the settings list from the view model's flows. Three of the values start as null until
 * their flow emits, and a null value leaves its row without a second line. The push row and the
 * permission warning tell the view model first and then run the notification-settings callback.
 * The other rows run only their own callback, so navigation stays with the caller.
 */
package setting.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ext.policyResId
import app.ui.ext.soundResId
import com.m3.webinar.R
import com.m3.webinar.feature.setting.viewmodel.SettingViewModel

/**
 * The settings list: push notifications, notification sound, trailer autoplay and reminder mail,
 * each with its current value, under a bar with a back button.
 */
@Composable
fun SettingRoute(
    onClickNotificationSettings: () -> Unit,
    onClickSoundList: () -> Unit,
    onClickTrailerAutoplaySetting: () -> Unit,
    onClickRemindMailSetting: () -> Unit,
    onClickBack: () -> Unit,
    viewModel: SettingViewModel,
) {
    // The sound, autoplay and mail flows are collected with a null start, so the rows draw at once
    // and fill in when values arrive.
    val sound by viewModel.notificationState.collectAsState(initial = null)
    val trailerAutoplay by viewModel.trailerAutoplay.collectAsState(initial = null)
    val remindMailSubscribed by viewModel.remindMailSubscribed.collectAsState(initial = null)
    // Called without an initial value, which Compose allows only for a StateFlow, so the warning
    // reflects the current value from the first frame.
    val notificationPermissionRequired by viewModel.notificationPermissionRequired.collectAsState()

    // systemBarsPadding keeps the list clear of the status and navigation bars.
    Column(Modifier.fillMaxSize().background(Color.White).systemBarsPadding()) {
        Column(Modifier.fillMaxWidth().background(Color(0xFF1565C0))) {
            SettingText(stringResource(R.string.back), Color.White, Modifier.clickable(onClick = onClickBack))
            SettingText(stringResource(R.string.setting_title), Color.White)
        }
        // The warning row is shown only while permission is required, and its tap leads to the
        // same notification settings as the push row.
        if (notificationPermissionRequired) {
            SettingText(
                stringResource(R.string.row_notification_off_message),
                Color(0xFFB71C1C),
                Modifier.clickable {
                    viewModel.onClickNotificationOffMessage()
                    onClickNotificationSettings()
                },
            )
        }
        // The push row never has a value line, and its tap reaches the view model before
        // navigating.
        SettingEntry(stringResource(R.string.setting_push), null) {
            viewModel.onClickPushNotificationSetting()
            onClickNotificationSettings()
        }
        // soundResId turns the chosen sound into its label; before the first emission the row
        // shows only its title.
        SettingEntry(stringResource(R.string.setting_sound), sound?.let { stringResource(it.soundResId()) }, onClickSoundList)
        SettingEntry(
            stringResource(R.string.setting_trailer_autoplay),
            trailerAutoplay?.let { stringResource(it.policyResId()) },
            onClickTrailerAutoplaySetting,
        )
        // true and false map to the enable and disable texts, and null leaves the line out.
        SettingEntry(
            stringResource(R.string.setting_remind_mail),
            remindMailSubscribed?.let { stringResource(if (it) R.string.remind_enable else R.string.remind_disable) },
            onClickRemindMailSetting,
        )
    }
}

/**
 * The whole column is the click target, so a tap on the value line acts like a tap on the title.
 */
@Composable
private fun SettingEntry(title: String, value: String?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        SettingText(title, Color.Black)
        if (value != null) {
            SettingText(value, Color.DarkGray, Modifier.padding(start = 16.dp))
        }
    }
}

/**
 * The caller's modifier goes first, so a clickable passed in also covers the 16dp padding added
 * here.
 */
@Composable
private fun SettingText(text: String, color: Color, modifier: Modifier = Modifier) {
    BasicText(text, modifier.padding(16.dp), style = TextStyle(color = color, fontSize = 16.sp))
}
