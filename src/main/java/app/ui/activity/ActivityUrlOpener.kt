/*
 * Declares one operation that opens a URL string from a given Activity.
 */
package app.ui.activity

import android.app.Activity

interface ActivityUrlOpener {
    fun openUrl(activity: Activity, url: String)
}
