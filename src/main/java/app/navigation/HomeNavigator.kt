/*
 * Implements ActivityActions for the home tab. Browser, web screen and detail requests pass
 * straight to one AppNavigator, a new one unless given, and the notification settings Intent is
 * built here.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.telvanor.TelvanorItem
import app.webinar.menu.ActivityActions

/**
 * ホーム画面のナビゲーションを担当するクラス: where the home tab's effects lead.
 */
class HomeNavigator(private val appNavigator: AppNavigator = AppNavigator()) : ActivityActions {
    /** A session that opens in the browser. */
    override fun openExternalBrowser(activity: Activity, link: String) {
        appNavigator.openExternalUrl(activity, link)
    }

    /** A campaign's page, in the app's web screen. */
    override fun openWeb(activity: Activity, link: String) {
        appNavigator.openWebUrl(activity, link)
    }

    /** A session's detail screen. */
    override fun openTelvanorDetail(activity: Activity, item: TelvanorItem) {
        appNavigator.openTelvanorDetail(activity, item)
    }

    /** The system settings of this app's notifications, from the notifications-off banner. */
    override fun openNotificationSettings(activity: Activity) {
        // On API 26 and up this opens the app's notification settings page by package extra. Older
        // releases lack that action, so they open the app's details screen through a package: URI
        // built from the package name.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivity(intent)
    }
}
