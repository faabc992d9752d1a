/*
 * Implements HistoryNavigation. Every target, including action history and browsing history, is a
 * web page shown in WebActivity, and each start is followed by overrideCustomTransition.
 */
package app.navigation

import android.app.Activity
import app.history.HistoryNavigation
import app.ui.ext.overrideCustomTransition
import com.m3.webinar.feature.web.view.WebActivity

/**
 * 閲覧履歴画面/アクション履歴画面への遷移を行うクラス
 */
class HistoryNavigator : HistoryNavigation {
    override fun openUrl(activity: Activity, url: String) {
        activity.startActivity(WebActivity.createIntent(activity, url))
        activity.overrideCustomTransition()
    }

    /**
     * Action history here is the web page at ACTION_HISTORY_URL, not the ActionHistoryActivity
     * used by AppNavigator and CampaignNavigator.
     */
    override fun openActionHistory(activity: Activity) {
        activity.startActivity(WebActivity.createIntent(activity, ACTION_HISTORY_URL))
        activity.overrideCustomTransition()
    }

    /**
     * The browsing history URL carries a fixed types=Telvanor query parameter.
     */
    override fun openBrowsingHistory(activity: Activity) {
        activity.startActivity(WebActivity.createIntent(activity, BROWSING_HISTORY_URL))
        activity.overrideCustomTransition()
    }

    companion object {
        private const val ACTION_HISTORY_URL = "https://point.provider.example/action/history"
        private const val BROWSING_HISTORY_URL = "https://cdn.mypage.provider.example/sp/browsing-history?types=Telvanor"
    }
}
