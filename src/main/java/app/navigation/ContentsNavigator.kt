/*
 * Implements LoginPresenter for the login flow. Any URL and the fixed password reset page go to
 * WebActivity, and openContents goes to ContentsActivity. Every method calls
 * overrideCustomTransition after its start.
 */
package app.navigation

import android.app.Activity
import login.LoginPresenter
import app.ui.ext.overrideCustomTransition
import com.m3.webinar.feature.contents.view.ContentsActivity
import com.m3.webinar.feature.web.view.WebActivity

/**
 * コンテンツ一覧画面へ遷移するためのクラス
 */
class ContentsNavigator : LoginPresenter {
    override fun openWebUrl(activity: Activity, url: String) {
        activity.startActivity(WebActivity.createIntent(activity, url))
        activity.overrideCustomTransition()
    }

    override fun openPasswordReset(activity: Activity) {
        activity.startActivity(
            WebActivity.createIntent(activity, PASSWORD_RESET_URL)
        )
        activity.overrideCustomTransition()
    }

    /**
     * No intent flags are added here, so any back stack handling depends on
     * ContentsActivity.createIntent or the caller.
     */
    override fun openContents(activity: Activity) {
        activity.startActivity(ContentsActivity.createIntent(activity))
        activity.overrideCustomTransition()
    }

    companion object {
        private const val PASSWORD_RESET_URL = "https://accounts.provider.example/password_reset"
    }
}
