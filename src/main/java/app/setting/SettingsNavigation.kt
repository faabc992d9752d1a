/*
 * Each entry is its own method taking the host Activity, so implementations can start screens or
 * act from it; none return a result.
 */
package app.setting

import android.app.Activity

/**
 * Where the navigation menu's entries lead.
 */
interface SettingsNavigation {
    fun clearCache(activity: Activity)

    fun openSettings(activity: Activity)

    fun openHelp(activity: Activity)

    fun resetUserData(activity: Activity)

    fun openAbout(activity: Activity)

    fun openTelvanorAttention(activity: Activity)

    fun openContact(activity: Activity)

    fun openAccount(activity: Activity)

    fun openPortalApp(activity: Activity)
}
