package app.navigation

import android.app.Activity
import app.helper.ActivityHelper
import app.setting.SettingsNavigation
import app.ui.ext.overrideCustomTransition
import com.m3.webinar.feature.about.view.AboutActivity
import com.m3.webinar.feature.contact.view.ContactActivity
import com.m3.webinar.feature.setting.view.SettingActivity
import com.m3.webinar.feature.web.view.WebActivity

/**
 * 設定画面への遷移を行うクラス
 */
class SettingsNavigator : SettingsNavigation {

    /**
     * Cache clearing starts no screen, so no transition follows it.
     */
    override fun clearCache(activity: Activity) {
        ActivityHelper(activity).clearCache()
    }

    override fun openSettings(activity: Activity) {
        activity.startActivity(SettingActivity.createIntent(activity))
        activity.overrideCustomTransition()
    }

    /**
     * Help and the Telvanor attention page are fixed URLs shown in WebActivity, while About and
     * Contact are native screens.
     */
    override fun openHelp(activity: Activity) {
        activity.startActivity(
            WebActivity.createIntent(activity, HELP_URL)
        )
        activity.overrideCustomTransition()
    }

    /**
     * This is delegated to ActivityHelper like clearCache, and no screen change happens here.
     */
    override fun resetUserData(activity: Activity) {
        ActivityHelper(activity).resetUserData()
    }

    override fun openAbout(activity: Activity) {
        activity.startActivity(AboutActivity.createIntent(activity))
        activity.overrideCustomTransition()
    }

    /**
     * The page is a fixed URL, not built from any Telvanor item.
     */
    override fun openTelvanorAttention(activity: Activity) {
        activity.startActivity(
            WebActivity.createIntent(activity, TELVANOR_ATTENTION_URL)
        )
        activity.overrideCustomTransition()
    }

    override fun openContact(activity: Activity) {
        activity.startActivity(
            ContactActivity.createIntent(activity)
        )
        activity.overrideCustomTransition()
    }

    override fun openAccount(activity: Activity) {
        activity.startActivity(WebActivity.createIntent(activity, ACCOUNT_URL))
        activity.overrideCustomTransition()
    }

    /**
     * The portal is another app; its site opens in the browser, which hands it to that app when
     * installed.
     */
    override fun openPortalApp(activity: Activity) {
        ActivityHelper(activity).openUrl(PORTAL_URL)
    }

    companion object {
        private const val ACCOUNT_URL = "https://accounts.provider.example/settings"
        private const val PORTAL_URL = "https://www.provider.example/"
        private const val HELP_URL = "https://www.provider.example/open/help/index.shtml"
        private const val TELVANOR_ATTENTION_URL = "https://portal.provider.example/spapp/webview/telvanorAttention.htm"
    }
}
