/*
 * Implements ActivityHandler by starting LoginActivity from the given activity and then calling
 * overrideCustomTransition. The class holds no state.
 */
package app.navigation

import android.app.Activity
import app.activity.callback.ActivityHandler
import app.ui.ext.overrideCustomTransition
import com.m3.webinar.feature.login.view.LoginActivity

/**
 * ログイン画面への遷移を行うクラス
 */
class LoginNavigator : ActivityHandler {
    override fun openLogin(activity: Activity) {
        activity.startActivity(LoginActivity.createIntent(activity))
        activity.overrideCustomTransition()
    }
}
