/*
 * openActionHistoryForResult goes through the caller's ActivityResultLauncher, so that launcher
 * must be registered before use, and the result comes back to its callback.
 */
package app.campaign

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Where the campaign tab leads: a campaign's page, the action history, and the campaign list.
 */
interface CampaignNavigation {
    fun openUrl(activity: Activity, url: String)
    fun openActionHistoryForResult(activity: Activity, activityResultLauncher: ActivityResultLauncher<Intent>)
    fun openCampaignList(activity: Activity)
}
