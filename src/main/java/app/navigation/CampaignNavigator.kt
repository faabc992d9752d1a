/*
 * Implements CampaignNavigation. Campaign URLs and the fixed campaign list page open in
 * WebActivity, while action history starts through the caller's result launcher. Each method calls
 * overrideCustomTransition right after its start.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.campaign.CampaignNavigation
import app.ui.ext.overrideCustomTransition
import com.m3.webinar.feature.action_history.view.ActionHistoryActivity
import com.m3.webinar.feature.web.view.WebActivity

/**
 * キャンペーン領域のナビゲーションを担当するクラス
 */
class CampaignNavigator : CampaignNavigation {
    override fun openUrl(activity: Activity, url: String) {
        activity.startActivity(WebActivity.createIntent(activity, url))
        activity.overrideCustomTransition()
    }

    override fun openActionHistoryForResult(activity: Activity, activityResultLauncher: ActivityResultLauncher<Intent>) {
        // Passes true as the second createIntent argument, a form AppNavigator does not use. The
        // result returns to the launcher's registered callback.
        activityResultLauncher.launch(ActionHistoryActivity.createIntent(activity, true))
        activity.overrideCustomTransition()
    }

    override fun openCampaignList(activity: Activity) {
        // Takes the same path as openUrl, with the URL fixed by CAMPAIGN_LIST_URL.
        activity.startActivity(
            WebActivity.createIntent(activity, CAMPAIGN_LIST_URL)
        )
        activity.overrideCustomTransition()
    }

    companion object {
        private const val CAMPAIGN_LIST_URL =
            "https://portal.provider.example/sp/custompagepart/sp_campaignList_01_limited/campaignList.htm"
    }
}
