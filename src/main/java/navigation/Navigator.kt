/*
 * Starts the settings screen's destinations and opens URLs for the update screens. The three
 * in-app settings each build their activity's intent with createIntent and then apply the shared
 * custom transition. Notification settings go to the system screen, chosen by API level. openUrl
 * and openPlayStore share one path through ActivityHelper.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.helper.ActivityHelper
import app.ui.activity.ActivityUrlOpener
import app.ui.ext.overrideCustomTransition
import com.m3.webinar.feature.remind_mail_setting.view.RemindMailSettingActivity
import com.m3.webinar.feature.sound_list.view.SoundListActivity
import com.m3.webinar.feature.trailer_autoplay_setting.view.TrailerAutoplaySettingActivity
import setting.navigation.SettingNavigator

/**
 * The settings screen's entries and the store page of the update screens.
 */
class Navigator : SettingNavigator, ActivityUrlOpener {
    /** The system's notification settings of this app. */
    override fun openNotificationSettings(activity: Activity) {
        // Android 8.0 (API 26) and later has a per-app notification settings screen that takes the
        // package as an extra; older versions offer only the app details screen, addressed by a
        // package: URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivity(intent)
    }

    override fun openSoundList(activity: Activity) {
        activity.startActivity(SoundListActivity.createIntent(activity))
        // The transition is applied right after startActivity, the same way as in the other two
        // settings entries.
        activity.overrideCustomTransition()
    }

    override fun openTrailerAutoplaySetting(activity: Activity) {
        activity.startActivity(TrailerAutoplaySettingActivity.createIntent(activity))
        activity.overrideCustomTransition()
    }

    override fun openRemindMailSetting(activity: Activity) {
        activity.startActivity(RemindMailSettingActivity.createIntent(activity))
        activity.overrideCustomTransition()
    }

    /** The store page in the browser (which hands it to the store app). */
    fun openPlayStore(activity: Activity, url: String) {
        ActivityHelper(activity).openUrl(url)
    }

    /**
     * The store page opener interface and the settings path end in the same method, so a change to
     * openPlayStore changes both.
     */
    override fun openUrl(activity: Activity, url: String) = openPlayStore(activity, url)
}
