/*
 * Implements the vod Navigator by forwarding detail, in-app web and external browser requests,
 * each with its activity, to one AppNavigator, a new one unless given.
 */
package app.navigation

import android.app.Activity
import app.telvanor.TelvanorItem
import vod.Navigator

/**
 * 見逃し配信画面のナビゲーションを担当するクラス
 */
class VodNavigator(private val appNavigator: AppNavigator = AppNavigator()) : Navigator {
    override fun openTelvanorDetail(activity: Activity, item: TelvanorItem) {
        appNavigator.openTelvanorDetail(activity, item)
    }

    override fun openWeb(activity: Activity, url: String) {
        appNavigator.openWebUrl(activity, url)
    }

    override fun openExternalBrowser(activity: Activity, url: String) {
        appNavigator.openExternalUrl(activity, url)
    }
}
