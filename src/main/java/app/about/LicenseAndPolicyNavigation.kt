/*
 * Each method opens one destination from the given activity and returns nothing.
 */
package app.about

import android.app.Activity

/**
 * Where the about screen's entries lead.
 */
interface LicenseAndPolicyNavigation {
    fun openLicenses(activity: Activity)

    fun openUsageAgreement(activity: Activity)

    fun openPrivacyPolicy(activity: Activity)
}
