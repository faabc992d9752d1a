/*
 * Implements LicenseAndPolicyNavigation. The license list opens the Google Play services OSS
 * licenses screen, and the usage agreement and privacy policy are fixed URLs shown in WebActivity.
 * Every method calls overrideCustomTransition after its start.
 */
package app.navigation

import android.app.Activity
import app.about.LicenseAndPolicyNavigation
import app.ui.ext.overrideCustomTransition
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.m3.webinar.feature.web.view.WebActivity

/**
 * ライセンス、利用規約、プライバシーポリシー画面への遷移を行うクラス
 */
class LicenseAndPolicyNavigator : LicenseAndPolicyNavigation {
    override fun openLicenses(activity: Activity) {
        // Builds a plain explicit Intent by class, written with the fully qualified
        // android.content.Intent name because Intent is not imported in this file.
        activity.startActivity(android.content.Intent(activity, OssLicensesMenuActivity::class.java))
        activity.overrideCustomTransition()
    }

    override fun openUsageAgreement(activity: Activity) {
        activity.startActivity(WebActivity.createIntent(activity, USAGE_AGREEMENT_URL))
        activity.overrideCustomTransition()
    }

    override fun openPrivacyPolicy(activity: Activity) {
        activity.startActivity(WebActivity.createIntent(activity, PRIVACY_POLICY_URL))
        activity.overrideCustomTransition()
    }

    companion object {
        private const val USAGE_AGREEMENT_URL = "https://www.provider.example/open/help/usageAgreement.shtml"
        private const val PRIVACY_POLICY_URL = "https://corporate.provider.example/application_privacy/"
    }
}
