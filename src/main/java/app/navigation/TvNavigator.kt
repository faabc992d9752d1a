/*
 * Implements UrlOpener by passing each link to AppNavigator: openUrl to its in-app web screen and
 * openExternalUrl to its external opener.
 */
package app.navigation

import android.app.Activity
import app.link.UrlOpener

/**
 * ピックアップ画面のナビゲーションを担当するクラス: pickups and TV videos open in the browser, other
 * pages in the app's web screen.
 */
class TvNavigator(private val appNavigator: AppNavigator = AppNavigator()) : UrlOpener {
    override fun openUrl(activity: Activity, url: String) {
        appNavigator.openWebUrl(activity, url)
    }

    override fun openExternalUrl(activity: Activity, url: String) {
        appNavigator.openExternalUrl(activity, url)
    }
}
