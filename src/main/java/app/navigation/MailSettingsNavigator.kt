/*
 * Implements ActivityCallback so that onActivity opens the fixed mail settings page in
 * WebActivity, followed by overrideCustomTransition.
 */
package app.navigation

import android.app.Activity
import app.listeners.ActivityCallback
import app.ui.ext.overrideCustomTransition
import com.m3.webinar.feature.web.view.WebActivity

/**
 * メール設定画面への遷移を行うクラス
 */
class MailSettingsNavigator : ActivityCallback {
    /**
     * The activity only serves as the starting point, and the target URL does not depend on it.
     */
    override fun onActivity(activity: Activity) {
        activity.startActivity(WebActivity.createIntent(activity, MAIL_SETTING_URL))
        activity.overrideCustomTransition()
    }

    companion object {
        private const val MAIL_SETTING_URL = "https://accounts.provider.example/settings#mail_magazines"
    }
}
