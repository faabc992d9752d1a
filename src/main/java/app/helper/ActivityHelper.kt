/*
 * Starts other apps' screens from one Activity and deletes the app's caches and stored data,
 * holding no state besides that activity.
 */
package app.helper

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebStorage
import android.webkit.WebView
import logging.Logger

/**
 * What a screen does outside itself: other apps, the browser, and the app's own stored data.
 */
class ActivityHelper(private val activity: Activity) {
    /** Opens a web page in the browser. */
    fun openUrl(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens a link of another app's scheme (intent: links included); without such an app nothing opens. */
    fun openExternalUrl(url: String) {
        val intent = if (url.startsWith("intent:")) {
            // Only a lowercase intent: prefix takes this path, and parseUri builds the whole
            // Intent, action and target included, from the link.
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error(e, "no app for $url")
        }
    }

    /** Drops the WebView and file caches. */
    fun clearCache() {
        // A new WebView is made just for this call, and clearCache(true) clears the app-wide
        // WebView cache, disk files included.
        WebView(activity).clearCache(true)
        activity.cacheDir.deleteRecursively()
    }

    /** Erases everything the app stored; the system then ends the app. */
    fun resetUserData() {
        // This runs before clearApplicationUserData because that call can end the app before
        // anything after it runs.
        WebStorage.getInstance().deleteAllData()
        activity.getSystemService(ActivityManager::class.java).clearApplicationUserData()
    }
}
