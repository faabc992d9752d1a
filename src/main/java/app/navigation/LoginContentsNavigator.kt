/*
 * Implements routing.Navigator with two in-app starts, LoginActivity and ContentsActivity, each
 * followed by overrideCustomTransition. The class holds no state.
 */
package app.navigation

import android.app.Activity
import routing.Navigator
import app.ui.ext.overrideCustomTransition
import com.m3.webinar.feature.contents.view.ContentsActivity
import com.m3.webinar.feature.login.view.LoginActivity

/**
 * ログイン/コンテンツ画面への遷移を行うクラス
 */
class LoginContentsNavigator : Navigator {
    override fun openLogin(activity: Activity) {
        activity.startActivity(LoginActivity.createIntent(activity))
        activity.overrideCustomTransition()
    }

    override fun openContents(activity: Activity) {
        activity.startActivity(ContentsActivity.createIntent(activity))
        activity.overrideCustomTransition()
    }
}
