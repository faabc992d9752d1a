/*
 * Implements ActivityCallbacks for the unreserved tab, sending detail and browser requests to
 * AppNavigator and showing errors as toasts.
 */
package app.navigation

import android.app.Activity
import android.widget.Toast
import app.activity.ActivityCallbacks
import app.telvanor.TelvanorItem

/**
 * 未予約画面のナビゲーションを担当するクラス: a session's detail, its page in the browser, and the
 * tab's error messages.
 */
class UnreservedNavigator(private val appNavigator: AppNavigator = AppNavigator()) : ActivityCallbacks {
    override fun openTelvanorDetail(activity: Activity, item: TelvanorItem) {
        appNavigator.openTelvanorDetail(activity, item)
    }

    override fun showError(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    /**
     * This is shown exactly like showError, as a long toast with the message, so network failures
     * look the same to the user.
     */
    override fun showNetworkError(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun openExternalBrowser(activity: Activity, url: String) {
        appNavigator.openExternalUrl(activity, url)
    }
}
