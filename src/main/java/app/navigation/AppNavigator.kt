/*
 * Implements ContentsPresenter by sending each screen request to one of three places: an in-app
 * Activity built from that Activity's own intent factory, ActivityHelper for a URL opened outside
 * the app, or a bottom sheet fragment. Every method that starts an activity, directly or through a
 * result launcher, then calls overrideCustomTransition on the calling activity. openExternalUrl
 * and showNavigationMenu skip that call. The class holds no fields, so calls can come in any
 * order.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import contents.ContentsPresenter
import app.helper.ActivityHelper
import app.telvanor.TelvanorItem
import app.appupdate.AppUpdateItem
import app.ui.ext.overrideCustomTransition
import app.webinar.navigation_menu.NavigationMenuBottomSheetFragment
import com.m3.webinar.feature.action_history.view.ActionHistoryActivity
import com.m3.webinar.feature.force_update.view.ForceUpdateActivity
import com.m3.webinar.feature.html_content.view.HTMLContentActivity
import com.m3.webinar.feature.login.view.LoginActivity
import com.m3.webinar.feature.web.view.WebActivity
import com.m3.webinar.feature.telvanor_detail.view.TelvanorDetailActivity

/**
 * 各領域に囚われないナビゲーションを担当するクラス
 */
class AppNavigator : ContentsPresenter {
    /**
     * Hands the URL to an ActivityHelper built around the caller instead of WebActivity, and
     * applies no custom transition.
     */
    override fun openExternalUrl(activity: Activity, url: String) {
        ActivityHelper(activity).openUrl(url)
    }

    /**
     * Same URL type as openExternalUrl, but shown inside the app's WebActivity.
     */
    override fun openWebUrl(activity: Activity, url: String) {
        activity.startActivity(WebActivity.createIntent(activity, url))
        activity.overrideCustomTransition()
    }

    /**
     * The whole TelvanorItem goes into the intent, whereas openHtmlContent passes only an id string.
     */
    override fun openTelvanorDetail(activity: Activity, item: TelvanorItem) {
        activity.startActivity(TelvanorDetailActivity.newIntent(activity, item))
        activity.overrideCustomTransition()
    }

    override fun openLogin(activity: Activity) {
        activity.startActivity(LoginActivity.createIntent(activity))
        activity.overrideCustomTransition()
    }

    /**
     * Starts through the caller's launcher, so the result goes to the callback registered with it.
     * The intent gets no second argument here, while CampaignNavigator passes true.
     */
    override fun openActionHistoryForResult(activity: Activity, activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(ActionHistoryActivity.createIntent(activity))
        activity.overrideCustomTransition()
    }

    /**
     * Nothing is started as an activity, so no transition is applied. The sheet is shown under the
     * given FragmentManager with a fixed tag string.
     */
    override fun showNavigationMenu(supportFragmentManager: FragmentManager) {
        NavigationMenuBottomSheetFragment.newInstance()
            .show(supportFragmentManager, "NavigationMenuBottomSheetFragment")
    }

    override fun openHtmlContent(activity: Activity, id: String) {
        activity.startActivity(HTMLContentActivity.newIntent(activity, id))
        activity.overrideCustomTransition()
    }

    /**
     * The whole AppUpdateItem goes into the intent, as with openTelvanorDetail.
     */
    override fun openForceUpdate(activity: Activity, item: AppUpdateItem) {
        activity.startActivity(ForceUpdateActivity.createIntent(activity, item))
        activity.overrideCustomTransition()
    }
}
