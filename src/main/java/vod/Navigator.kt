/*
 * Each method takes the activity to start from, and the two URL methods differ only in whether the
 * page stays inside the app.
 */
package vod

import android.app.Activity
import app.telvanor.TelvanorItem

/**
 * Where the VOD tab's rows lead: a session's detail, a one-point content page, or a session that
 * opens in the browser.
 */
interface Navigator {
    fun openTelvanorDetail(activity: Activity, item: TelvanorItem)
    fun openWeb(activity: Activity, url: String)
    fun openExternalBrowser(activity: Activity, url: String)
}
