package contents

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import app.appupdate.AppUpdateItem
import app.telvanor.TelvanorItem

/**
 * Where the contents screen's actions lead.
 */
interface ContentsPresenter {
    fun openExternalUrl(activity: Activity, url: String)
    fun openWebUrl(activity: Activity, url: String)
    fun openTelvanorDetail(activity: Activity, item: TelvanorItem)
    fun openLogin(activity: Activity)
    fun openActionHistoryForResult(activity: Activity, activityResultLauncher: ActivityResultLauncher<Intent>)
    fun showNavigationMenu(supportFragmentManager: FragmentManager)
    fun openHtmlContent(activity: Activity, id: String)
    fun openForceUpdate(activity: Activity, item: AppUpdateItem)
}
