/*
 * Three destinations, each opened from a given Activity: a URL and two history screens.
 */
package app.history

import android.app.Activity

/**
 * Where the action history screen's links lead.
 */
interface HistoryNavigation {
    fun openUrl(activity: Activity, url: String)

    fun openActionHistory(activity: Activity)

    fun openBrowsingHistory(activity: Activity)
}
