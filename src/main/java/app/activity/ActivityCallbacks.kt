/*
 * Every callback receives the activity it acts on plus one payload: a TelvanorItem, a message or a
 * URL.
 */
package app.activity

import android.app.Activity
import app.telvanor.TelvanorItem

/**
 * What the unreserved tab hands back to its activity: a session to open, an error or a network
 * error to show, and a page to open in the browser.
 */
interface ActivityCallbacks {
    fun openTelvanorDetail(activity: Activity, item: TelvanorItem)
    fun showError(activity: Activity, message: String)
    fun showNetworkError(activity: Activity, message: String)
    fun openExternalBrowser(activity: Activity, url: String)
}
