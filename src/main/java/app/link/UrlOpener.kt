/*
 * Declares two ways to open a URL string from an Activity.
 */
package app.link

import android.app.Activity

interface UrlOpener {
    fun openUrl(activity: Activity, url: String)
    fun openExternalUrl(activity: Activity, url: String)
}
